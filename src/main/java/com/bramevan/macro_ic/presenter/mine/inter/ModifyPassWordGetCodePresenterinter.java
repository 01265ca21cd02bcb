/*
 * Declares two presenter calls keyed by phone number: one alone, and one with a code.
 */
package com.bramevan.macro_ic.presenter.mine.inter;

public interface ModifyPassWordGetCodePresenterinter {
    public void getCode(String phone);

    public void checkCode(String phone, String code);
}
