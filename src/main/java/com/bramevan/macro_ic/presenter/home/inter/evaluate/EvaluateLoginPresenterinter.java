/*
 * Declares a single request taking an evaluate id, a user id and a name.
 */
package com.bramevan.macro_ic.presenter.home.inter.evaluate;

public interface EvaluateLoginPresenterinter {
    void evaluateLogin(String evaluateId, String userId, String name);
}
