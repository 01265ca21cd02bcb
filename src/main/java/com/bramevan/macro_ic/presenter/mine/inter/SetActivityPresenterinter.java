/*
 * Declares three presenter calls: two with no arguments, and modifyGKXX, which takes a user key.
 */
package com.bramevan.macro_ic.presenter.mine.inter;

public interface SetActivityPresenterinter {
    public void loading();
    public  void loginout();
    public  void modifyGKXX(String userkey);
}
