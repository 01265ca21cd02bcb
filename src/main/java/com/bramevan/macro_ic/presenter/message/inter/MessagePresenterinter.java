/*
 * Declares void calls to fetch messages and system messages, read a message by name, id and type,
 * and mark one read.
 */
package com.bramevan.macro_ic.presenter.message.inter;

public interface MessagePresenterinter {
    void getMessage();
    void getSystemMessage();
    void readMessage(String messageName,String messageId,String type);//阅读消息
    void changeMessage(String id);//消息状态置为已读
}
