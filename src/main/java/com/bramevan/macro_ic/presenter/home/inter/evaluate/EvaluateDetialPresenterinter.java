/*
 * Declares one request keyed by an evaluate id, a user id and a type string.
 */
package com.bramevan.macro_ic.presenter.home.inter.evaluate;

public interface EvaluateDetialPresenterinter {
    void evaluatedetial(String evaluateId, String userId,String type);
}
