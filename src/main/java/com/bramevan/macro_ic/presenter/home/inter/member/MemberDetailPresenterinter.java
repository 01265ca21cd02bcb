/*
 * Declares four requests keyed by user id; sendData and giveUp take the same two arguments, userId
 * and jsId.
 */
package com.bramevan.macro_ic.presenter.home.inter.member;

public interface MemberDetailPresenterinter {
        void getDeta(String userId);//获取用户资料
        void sendData(String userId,String jsId);//撤回
        void giveUp(String userId,String jsId);//撤回接口
        void getPower(String userId);//获取用户权限表
}
