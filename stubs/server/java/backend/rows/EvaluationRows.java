// Stand-in for the app's own server (Api.BASEURL), which cannot be had here: the rows of the
// two-way evaluation (双向评价) calls.
package backend.rows;

import backend.Rows;

/**
 * Rows of the two-way evaluation (双向评价) calls.
 */
public final class EvaluationRows {

    private EvaluationRows() {
    }

    public static void register(Rows rows) {
    }
}
