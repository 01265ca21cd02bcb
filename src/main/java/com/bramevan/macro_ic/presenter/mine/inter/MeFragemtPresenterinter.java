/*
 * Declares five presenter calls: one load with no arguments, and four that each take a single user
 * id or user key.
 */
package com.bramevan.macro_ic.presenter.mine.inter;

public interface MeFragemtPresenterinter {
    public void loading();

    public void checkDate(String userid);

    public void checkjgry(String userKey);

    public void getPower(String userKey);

    public void checkrz(String userKey);
}
