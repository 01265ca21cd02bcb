/*
 * Models a page of recommended policies as a status code, a total and a list of DataBean items.
 * View and like counts are strings, while imgcount and displayMode are ints, so any numeric text
 * must be parsed by the code that uses it. Among the item fields, only type has a setter.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * The recommended policies; state 1 means success.
 */
public class ShareNewsXwzxEntity {
    private int state;
    /**
     * The total is kept apart from data and is never computed from it here, so it need not equal
     * data.size().
     */
    private int total;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String zcfg_id;
        private String zcfg_name;
        /**
         * Contains "z" when the item is pinned.
         */
        private String type;
        private String sendUserName;
        private String source;
        private String viewNumber;
        private String releaseTime;
        private String cover_image;
        /**
         * The image count and layout mode are ints, and both read 0 when they were never set.
         */
        private int imgcount;
        private int displayMode;
        private String likeNums;

        public String getZcfg_id() {
            return zcfg_id;
        }

        public String getZcfg_name() {
            return zcfg_name;
        }

        public String getType() {
            return type;
        }

        /**
         * This is the only item setter, so the pin marker held in type can be changed after the
         * item is built.
         */
        public void setType(String type) {
            this.type = type;
        }

        public String getSendUserName() {
            return sendUserName;
        }

        public String getSource() {
            return source;
        }

        public String getViewNumber() {
            return viewNumber;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public String getCover_image() {
            return cover_image;
        }

        public int getImgcount() {
            return imgcount;
        }

        public int getDisplayMode() {
            return displayMode;
        }

        public String getLikeNums() {
            return likeNums;
        }
    }
}
