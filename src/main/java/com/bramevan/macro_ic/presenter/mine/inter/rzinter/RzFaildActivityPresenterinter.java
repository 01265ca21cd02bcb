/*
 * Declares giveUp, taking a creator id and a joinObjId, and giveUpJgry, taking a user key;
 * RzFaildActivityPresenterinterImp implements both.
 */
package com.bramevan.macro_ic.presenter.mine.inter.rzinter;

public interface RzFaildActivityPresenterinter {
    public void giveUp(String createUserId,String joinObjId);
    public void giveUpJgry(String userkey);

}
