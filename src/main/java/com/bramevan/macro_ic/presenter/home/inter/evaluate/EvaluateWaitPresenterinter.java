/*
 * Declares one paged request filtered by keyword, with page and size as strings.
 */
package com.bramevan.macro_ic.presenter.home.inter.evaluate;

public interface EvaluateWaitPresenterinter {
    void evaluateWait(String userId, String keyword, String page, String size);
}
