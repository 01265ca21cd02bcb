/*
 * Declares login-screen presenter calls, each taking a phone number plus a password, a code or a
 * type string.
 */
package com.bramevan.macro_ic.presenter.mine.inter;

public interface LoginActivityPresenterinter {
    public void loading(String phone, String password);

    public void checkCode(String phone, String code);

    public void appSendSms(String phone, String type);
}
