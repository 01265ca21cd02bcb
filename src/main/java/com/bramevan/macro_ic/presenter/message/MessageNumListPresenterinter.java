/*
 * Declares one presenter call, getCountListNum, which takes no arguments and returns nothing.
 */
package com.bramevan.macro_ic.presenter.message;


public interface MessageNumListPresenterinter {
    void getCountListNum();
}
