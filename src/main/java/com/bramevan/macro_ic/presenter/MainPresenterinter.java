/*
 * Declares the one request a main-screen presenter must offer: loading messages.
 */
package com.bramevan.macro_ic.presenter;

/**
 * 消息
 */

public interface MainPresenterinter {
    void getMessage();
}
