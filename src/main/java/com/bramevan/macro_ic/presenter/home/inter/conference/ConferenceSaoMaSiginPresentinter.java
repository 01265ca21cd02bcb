/*
 * Presenter contract that checks and gets codes for a meeting and signs in with contact and
 * company details.
 */
package com.bramevan.macro_ic.presenter.home.inter.conference;

public interface ConferenceSaoMaSiginPresentinter {
    void checkCode(String meetingId,String code);
    void getCode(String meetingId,String hzId);

    void sigIn(String meetingId,String codes, String userId,String contacts, String telephone, String companyName);
    /**
     * Takes the same arguments in the same order as sigIn.
     */
    void sigInHd(String meetingId, String codes, String userId, String contacts, String telephone, String companyName);
}
