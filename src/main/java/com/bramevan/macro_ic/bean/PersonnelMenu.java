/*
 * Wraps a PersonnelList in a state code; as an int, an unset state reads as 0, the same as the
 * success value.
 */
package com.bramevan.macro_ic.bean;

/**
 * A talent list reply; state 0 means success.
 */
public class PersonnelMenu {
    private int state;
    private PersonnelList data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public PersonnelList getData() {
        return data;
    }

    public void setData(PersonnelList data) {
        this.data = data;
    }
}
