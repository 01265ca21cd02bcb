/*
 * Holds a state code and a list of per-type counts; each DataBean pairs a type_title with its num,
 * and callers can change the title or swap the whole list.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * Unread counts per message type; valid when state is 1.
 */
public class MessageNumListBean {
    /**
     * An int, so a missing state reads as 0, which is not the valid value 1.
     */
    private int state;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String type_title;
        private int num;

        public DataBean() {
        }

        public String getType_title() {
            return type_title;
        }

        public void setType_title(String type_title) {
            this.type_title = type_title;
        }

        public int getNum() {
            return num;
        }
    }
}
