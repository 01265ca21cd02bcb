// Stand-in for the app's own server (Api.BASEURL), which cannot be had here: the rows of the
// members (入会, 会员资料, 会员审核) calls.
package backend.rows;

import backend.Rows;

/**
 * Rows of the members (入会, 会员资料, 会员审核) calls.
 */
public final class MemberRows {

    private MemberRows() {
    }

    public static void register(Rows rows) {
    }
}
