/*
 * Presenter contract that saves a vote and gets data for a hyId and a userId.
 */
package com.bramevan.macro_ic.presenter.home.inter.conference;

public interface ConferenceTouPiaoPresentinter {
    void saveDate(String hyId, String userId,String vote);
    void getDate(String hyId,String userId);

}
