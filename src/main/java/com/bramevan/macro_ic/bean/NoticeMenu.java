/*
 * Wraps a NewsList in a state code; since state is an int, an unset state also reads as 0.
 */
package com.bramevan.macro_ic.bean;

/**
 * A news list reply; state 0 means success.
 */
public class NoticeMenu {
    private int state;
    private NewsList data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public NewsList getData() {
        return data;
    }

    public void setData(NewsList data) {
        this.data = data;
    }
}
