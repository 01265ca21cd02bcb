/*
 * Models the tab list of a news screen as a status code plus MenuTab entries. MenuTab implements
 * Parcelable: writeToParcel flattens a tab, and CREATOR rebuilds it through the Parcel
 * constructor, which is what lets tabs travel in Bundles and Intents.
 */
package com.bramevan.macro_ic.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * The tabs (menus) of a news screen; state 0 means success.
 */
public class TabMenuList {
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
     * One tab. Passed to pages and screens through Bundles and Intents.
     */
    public static class MenuTab implements Parcelable {
        private String menuId;
        private String menuName;

        public MenuTab() {
        }

        /**
         * Reads the fields in the same order that writeToParcel writes them, menuId first and then
         * menuName. Changing the order on only one side would swap the two strings.
         */
        protected MenuTab(Parcel in) {
            menuId = in.readString();
            menuName = in.readString();
        }

        /**
         * The platform calls this to rebuild single tabs and arrays of tabs from a Parcel.
         */
        public static final Creator<MenuTab> CREATOR = new Creator<MenuTab>() {
            @Override
            public MenuTab createFromParcel(Parcel in) {
                return new MenuTab(in);
            }

            @Override
            public MenuTab[] newArray(int size) {
                return new MenuTab[size];
            }
        };

        public String getMenuId() {
            return menuId;
        }

        public void setMenuId(String menuId) {
            this.menuId = menuId;
        }

        public String getMenuName() {
            return menuName;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no special content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(menuId);
            dest.writeString(menuName);
        }
    }
}
