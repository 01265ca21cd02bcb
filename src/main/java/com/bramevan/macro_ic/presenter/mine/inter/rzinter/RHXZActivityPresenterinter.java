/*
 * Declares three presenter calls, each taking one user id or key; RHXZActivityPresenterinterImp
 * implements them as independent requests.
 */
package com.bramevan.macro_ic.presenter.mine.inter.rzinter;

public interface RHXZActivityPresenterinter {
    public void checkDate(String userId);
    public void getPower(String userKey);
    public void checkrz(String userKey);
}
