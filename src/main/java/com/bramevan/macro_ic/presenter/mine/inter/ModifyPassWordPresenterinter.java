/*
 * Declares a single presenter call that takes a phone number and a password.
 */
package com.bramevan.macro_ic.presenter.mine.inter;

public interface ModifyPassWordPresenterinter {
    public void modifypassword(String phone, String password);
}
