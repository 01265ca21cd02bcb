/*
 * Presenter contract with one void call, getData, that takes the page as a string.
 */
package com.bramevan.macro_ic.presenter.home.inter.conference;

public interface ConferenceTotalPresenterinter {
    void getData(String page);
}
