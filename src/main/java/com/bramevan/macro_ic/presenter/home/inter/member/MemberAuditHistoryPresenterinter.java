/*
 * Declares a paged fetch whose page and size are longs, and a check request by id and type.
 */
package com.bramevan.macro_ic.presenter.home.inter.member;

public interface MemberAuditHistoryPresenterinter {
        void getDeta(String userId,long page,long size);
        void checkDeta(String id,String type);
}
