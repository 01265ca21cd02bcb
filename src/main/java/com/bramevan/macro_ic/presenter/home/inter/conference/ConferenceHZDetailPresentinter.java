/*
 * Presenter contract with two void calls, getHz and hzQj, whose arguments are all strings.
 */
package com.bramevan.macro_ic.presenter.home.inter.conference;

public interface ConferenceHZDetailPresentinter {
    void getHz(String hyId,String userId);
    void hzQj(String hzId,String userId,String qjState);
}
