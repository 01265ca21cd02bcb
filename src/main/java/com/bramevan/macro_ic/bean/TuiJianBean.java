/*
 * Models the articles recommended under an article as a status code and a list of DataBean items.
 * Each item carries an id, title, source, comment count and image as read-only strings.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * Articles recommended under an article; state 1 means success.
 */
public class TuiJianBean {
    /**
     * Here 1 means success, unlike the chamber beans where 0 does. A value that was never set
     * reads 0 and therefore looks like failure.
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
        private String newsId;
        private String newsName;
        private String infoSource;
        private String commentNums;
        private String newsImg;

        public String getNewsId() {
            return newsId;
        }

        public String getNewsName() {
            return newsName;
        }

        public String getInfoSource() {
            return infoSource;
        }

        public String getCommentNums() {
            return commentNums;
        }

        public String getNewsImg() {
            return newsImg;
        }
    }
}
