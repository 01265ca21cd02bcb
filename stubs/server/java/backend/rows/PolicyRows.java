// Stand-in for the app's own server (Api.BASEURL), which cannot be had here: the rows of the
// policies (政策法规) and the other news screens calls.
package backend.rows;

import backend.Rows;

/**
 * Rows of the policies (政策法规) and the other news screens calls.
 */
public final class PolicyRows {

    private PolicyRows() {
    }

    public static void register(Rows rows) {
    }
}
