/*
 * Presenter contract with one void call, getHyzl, that takes an id string.
 */
package com.bramevan.macro_ic.presenter.home.inter.conference;

public interface ConferenceHyzlPresentinter {
    void getHyzl(String id);
}
