/*
 * Models the policy screen's tab list as a status code (1 means success) and MenuTab entries, each
 * with an id and a name.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * The tabs of the policy screen; state 1 means success.
 */
public class ZCFGTabMenuList {
    private int state;
    private List<MenuTab> data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<MenuTab> getData() {
        return data;
    }

    public void setData(List<MenuTab> data) {
        this.data = data;
    }

    /**
     * Unlike TabMenuList.MenuTab, this class is not Parcelable, so it cannot be put into a Bundle
     * as a Parcelable. Only the id can be set.
     */
    public static class MenuTab {
        private String id;
        private String name;

        public MenuTab() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }
    }
}
