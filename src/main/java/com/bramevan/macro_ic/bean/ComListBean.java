/*
 * Wraps a numeric state and a Data object whose own data field holds a list of ShListBean entries,
 * so a caller reaches the list through getData().getData().
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * Sub-chambers of a chamber; state 0 means success.
 */
public class ComListBean {
    private int state;
    private Data data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private List<ShListBean> data;

        public List<ShListBean> getData() {
            return data;
        }

        public void setData(List<ShListBean> data) {
            this.data = data;
        }
    }
}
