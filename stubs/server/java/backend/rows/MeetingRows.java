// Stand-in for the app's own server (Api.BASEURL), which cannot be had here: the rows of the
// meetings (会议) calls.
package backend.rows;

import backend.Rows;

/**
 * Rows of the meetings (会议) calls.
 */
public final class MeetingRows {

    private MeetingRows() {
    }

    public static void register(Rows rows) {
    }
}
