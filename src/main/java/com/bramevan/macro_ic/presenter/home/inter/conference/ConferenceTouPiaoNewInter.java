/*
 * Presenter contract that saves a vote and fetches a paged list; page and pageSize are strings.
 */
package com.bramevan.macro_ic.presenter.home.inter.conference;

public interface ConferenceTouPiaoNewInter {
    void saveDate(String hyId, String userId,String vote,String wxAvataUrl);

    void getListDate(String hyId,String userId,String page,String pageSize);
}
