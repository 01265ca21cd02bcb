/*
 * Declares two int-paged lookups by user and qyid, plus add and delete requests keyed by id.
 */
package com.bramevan.macro_ic.presenter.home.inter.member;

public interface MemberRYPresenterinter {
        void getZD(String userId, String qyid, int page);
        void getKEY(String userId, String qyid, int page);
        void addry(String id, String userId);
        void delry(String id);
}
