/*
 * Declares two user-id requests, which CheckSHPresenterinterImp implements by caching their
 * results in preferences.
 */
package com.bramevan.macro_ic.presenter.home.inter.member;

public interface CheckSHPresenterinter {
        void checkDate(String userId);

        void getPower(String userId);//获取用户权限表
}
