/*
 * Presenter contract of void calls keyed by hyId and userId strings, including sigIn.
 */
package com.bramevan.macro_ic.presenter.home.inter.conference;

public interface ConferenceDetailPresentinter {
    void getDetail(String hyId,String userId);
    void getNavigation(String userId);
    void getHyjy(String hyId);
    void sigIn(String hyId,String userId);
}
