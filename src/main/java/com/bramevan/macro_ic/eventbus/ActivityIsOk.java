package com.bramevan.macro_ic.eventbus;

/**
 * EventBus event posted when a screen has changed the messages, so the message pages reload.
 */
public class ActivityIsOk {

    private String message;

    public ActivityIsOk(String message) {
        this.message = message;
    }
}
