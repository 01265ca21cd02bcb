/*
 * Declares two int-paged lookups by user and qyid, a send request by jsId and a delete request by
 * id.
 */
package com.bramevan.macro_ic.presenter.home.inter.member;

public interface MemberCompanyHJPresenterinter {
        void getZD(String userId, String qyid, int page);
        void getKEY(String userId, String qyid, int page);
        void sendDate(String userId,String jsId);
        void delry(String id);
}
