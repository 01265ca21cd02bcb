/*
 * Declares one void request for a user's messages, with the page given as text.
 */
package com.bramevan.macro_ic.presenter.message.inter;

public  interface MessageListPresenterinter {
    void getMessage(String userId, String page);
}
