/*
 * Declares a fetch request and a submit request for one join record, both keyed by user id, join
 * id and type.
 */
package com.bramevan.macro_ic.presenter.home.inter.member;

public interface MemberAuditDetailPresenterinter {
        void getDeta(String userId,String joinId,String type);
        void sendDeta(String userId,String joinId,String approve_state,String approve_remark,String source,String type);
}
