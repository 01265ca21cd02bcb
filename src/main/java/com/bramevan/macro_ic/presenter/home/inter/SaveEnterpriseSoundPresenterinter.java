/*
 * Presenter contract that submits a record with seven string fields, and gets and checks a code
 * for a phone number.
 */
package com.bramevan.macro_ic.presenter.home.inter;

public interface SaveEnterpriseSoundPresenterinter {
    void load(String userId,String title,String content,String memberId,String memberName,String classify,String isCheck);

    void getCode(String phone);

    void checkCode(String phone, String code);
}
