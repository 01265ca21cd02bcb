// Stand-in for the app's own server (Api.BASEURL), which cannot be had here: the rows of the
// activities (活动), data reports (数据上报), talents (人事人才) and complaints calls.
package backend.rows;

import backend.Rows;

/**
 * Rows of the activities (活动), data reports (数据上报), talents (人事人才) and complaints calls.
 */
public final class ActivityRows {

    private ActivityRows() {
    }

    public static void register(Rows rows) {
    }
}
