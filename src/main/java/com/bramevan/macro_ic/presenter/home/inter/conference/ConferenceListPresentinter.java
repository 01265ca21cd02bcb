/*
 * Presenter contract with one void call taking a user id, a type, and a start and end long.
 */
package com.bramevan.macro_ic.presenter.home.inter.conference;

public interface ConferenceListPresentinter {
    void getDate(String userId,String type,long timeStart1,long timeEnd1);
}
