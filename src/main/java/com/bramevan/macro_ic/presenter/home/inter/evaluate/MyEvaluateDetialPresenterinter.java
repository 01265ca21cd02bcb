/*
 * Declares two detail requests that both take a user id, an evaluate id and a stage, but in
 * different argument orders.
 */
package com.bramevan.macro_ic.presenter.home.inter.evaluate;

public interface MyEvaluateDetialPresenterinter {

        void myevaluatedetial(String evaluateId, String userId,String stage,String type);

    void beevaluatedetial(String userId, String evaluateId,String evaluseTaskId,String stage);
}
