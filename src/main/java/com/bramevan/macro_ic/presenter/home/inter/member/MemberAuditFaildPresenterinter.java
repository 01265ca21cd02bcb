/*
 * Declares one submit request for a join record that carries state, reason and beizhu strings.
 */
package com.bramevan.macro_ic.presenter.home.inter.member;

public interface MemberAuditFaildPresenterinter {
        void  sendDeta(String userId,String joinId,String state,String reason,String beizhu,String type);
}
