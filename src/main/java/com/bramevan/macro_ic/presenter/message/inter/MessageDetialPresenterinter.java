/*
 * Declares three void lookups, each taking only a message id.
 */
package com.bramevan.macro_ic.presenter.message.inter;

public  interface MessageDetialPresenterinter {
    void getMessageDetial(String id);//系统消息详情
    void getMessageHyrz(String id);//会员认证
    void getMessageXmfb(String id);
}
