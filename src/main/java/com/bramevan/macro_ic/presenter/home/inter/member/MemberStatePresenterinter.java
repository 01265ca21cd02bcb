/*
 * Declares three requests that all take the same pair of strings, a userId and a jsId.
 */
package com.bramevan.macro_ic.presenter.home.inter.member;

public interface MemberStatePresenterinter {
        void queryDeta(String userId,String jsId);//获取资料详情
        void sendData(String userId,String jsId);//撤回
        void giveUp(String userId,String jsId);//撤回接口
}
