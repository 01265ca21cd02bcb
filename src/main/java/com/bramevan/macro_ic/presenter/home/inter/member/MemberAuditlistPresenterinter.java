/*
 * Declares one paged fetch by user id, with page and size as longs.
 */
package com.bramevan.macro_ic.presenter.home.inter.member;

public interface MemberAuditlistPresenterinter {
        void getDeta(String userId,long page,long size);
}
