// Stand-in for the app's own server (Api.BASEURL), which cannot be had here: the rows of the
// economy services (经济服务), non-public news and enterprise voices (企业之声) calls.
package backend.rows;

import backend.Rows;

/**
 * Rows of the economy services (经济服务), non-public news and enterprise voices (企业之声) calls.
 */
public final class EconomyRows {

    private EconomyRows() {
    }

    public static void register(Rows rows) {
    }
}
