package com.bramevan.macro_ic.inter;

/**
 * Implemented by MainActivity: a page tells it that the unread count has changed, so it redraws
 * the badge.
 */
public interface SendMessageCommunitor {
    void sendMessage(String message);
}
