/*
 * Declares an add request carrying companyId, name, zw and type, plus a lookup by user id.
 */
package com.bramevan.macro_ic.presenter.home.inter.member;

public interface MemberContinuAddPresenterinter {
        void continuAddMember(String userId, String companyId, String name,String zw,String type);
        void getZD(String userId);
}
