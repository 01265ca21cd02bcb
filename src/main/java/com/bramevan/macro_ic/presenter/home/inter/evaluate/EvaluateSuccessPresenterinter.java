/*
 * Declares a paged list request scoped by organ id and a search request keyed by item and evaluate
 * id.
 */
package com.bramevan.macro_ic.presenter.home.inter.evaluate;

public interface EvaluateSuccessPresenterinter {

    void getSuccessEvaluate(String userId, String page, String size,String organId);

    void evaluateSearch(String userId,String item, String evaluateId,String organId);
}
