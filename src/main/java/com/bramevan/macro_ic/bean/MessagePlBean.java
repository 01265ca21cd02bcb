/*
 * Holds the comment count across pages and one page of DataList entries. Each entry carries the
 * received comment and the sent reply with their user names, plus the id, name, image and type of
 * the article, so one row can show both sides and the article they concern.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * Comment messages, one page of them; total counts all pages.
 */
public class MessagePlBean {
    /**
     * An int, so an absent total reads as 0; comparing it with the items loaded so far tells
     * whether pages remain.
     */
    private int total;
    private List<DataList> data;

    public int getTotal() {
        return total;
    }

    public List<DataList> getData() {
        return data;
    }

    public void setData(List<DataList> data) {
        this.data = data;
    }

    /**
     * A comment and the reply to it, with the article they belong to.
     */
    public static class DataList {
        private String receiveUserName1;
        private String sendUserName;
        private String receiveContent1;
        private String sendContent;
        private String newsName;
        private String newsImg;
        /**
         * "1" news, "2" policy.
         */
        private String type;
        /**
         * Read together with type to know which kind of article the id names.
         */
        private String newsId;

        public String getReceiveUserName1() {
            return receiveUserName1;
        }

        public String getSendUserName() {
            return sendUserName;
        }

        public String getReceiveContent1() {
            return receiveContent1;
        }

        public String getSendContent() {
            return sendContent;
        }

        public String getNewsName() {
            return newsName;
        }

        public String getNewsImg() {
            return newsImg;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getNewsId() {
            return newsId;
        }
    }
}
