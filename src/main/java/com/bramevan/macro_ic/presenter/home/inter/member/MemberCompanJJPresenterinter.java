/*
 * Declares one submit request carrying userId, jsId, jj, type and from as strings.
 */
package com.bramevan.macro_ic.presenter.home.inter.member;

public interface MemberCompanJJPresenterinter {
        void sendData(String userId,String jsId,String jj,String type,String from);
}
