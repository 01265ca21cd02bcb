/*
 * Declares three list requests that share user, organ, paging and keyword parameters, all as
 * strings. The argument order differs between methods, so each call must follow its own signature.
 */
package com.bramevan.macro_ic.presenter.home.inter.evaluate;

public interface EvaluateStatePresenterinter {

    void evaluatestate(String evaluateState, String userId, String page, String size,String organId,String keyword, String id);

    void evaluateSearch(String item, String userId, String page,String evaluateType,String size, String organId, String keyword);

    void evaluateGovernment(String organId, String type, String page, String size, String keyword, String evaluateId, String indicatorType, String userId);
}
