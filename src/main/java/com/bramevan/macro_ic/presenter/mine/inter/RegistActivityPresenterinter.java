/*
 * Declares three presenter calls keyed by phone number: one alone, one with a code, and one with a
 * password.
 */
package com.bramevan.macro_ic.presenter.mine.inter;

public interface RegistActivityPresenterinter {
    public void getCode(String phone);

    public void checkCode(String phone, String code);

    public void regist(String phone, String password);
}
