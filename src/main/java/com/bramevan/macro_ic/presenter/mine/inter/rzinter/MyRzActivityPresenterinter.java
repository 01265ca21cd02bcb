/*
 * Declares checkrz and checkjgry, each taking one user id; MyRzActivityPresenterinterImp
 * implements both with separate requests.
 */
package com.bramevan.macro_ic.presenter.mine.inter.rzinter;

public interface MyRzActivityPresenterinter {
    public void checkrz(String userId);
    public void checkjgry(String userId);
}
