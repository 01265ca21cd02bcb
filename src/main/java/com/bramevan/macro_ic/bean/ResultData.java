/*
 * Holds a state code and a message, both writable; state reads 0 and message null until set.
 */
package com.bramevan.macro_ic.bean;

/**
 * The common reply envelope: state and message.
 */
public class ResultData {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
