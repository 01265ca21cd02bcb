/*
 * Presenter contract of void calls keyed mostly by hyId, plus getsysTime with no arguments and
 * modifystate, which takes meetingId, currentUserId and meetingState.
 */
package com.bramevan.macro_ic.presenter.home.inter.conference;

public interface ConferenceManagerPresentinter {
    void getDetail(String hyId,String userId);

    void getNavigation(String type);

    void getCdxx(String hyId, String hyldId);

    /**
     * Takes hyId, hyldId and type in that order.
     */
    void getFunction(String hyId,String hyldId, String type);
    void getNews(String hyId);
    void getHyzw(String hyId);
    void getsysTime();
    void modifystate(String meetingId,String currentUserId,String meetingState);

}
