// Stand-in for the app's own server (Api.BASEURL), which cannot be had here: the rows of the
// certification (商会之友, 会员认证, 机关人员认证) calls.
package backend.rows;

import backend.Rows;

/**
 * Rows of the certification (商会之友, 会员认证, 机关人员认证) calls.
 */
public final class CertificationRows {

    private CertificationRows() {
    }

    public static void register(Rows rows) {
    }
}
