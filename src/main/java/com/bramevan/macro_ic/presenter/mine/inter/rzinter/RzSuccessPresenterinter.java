/*
 * Declares one presenter call, queryDeta, taking a user id and a joinObjId.
 */
package com.bramevan.macro_ic.presenter.mine.inter.rzinter;

public interface RzSuccessPresenterinter {
    public void queryDeta(String userId,String joinObjId);

}
