/*
 * Holds a message string and a list of receipt entries, each with an id, type, content and
 * assigned people. Message, list and content can be set; receipt id, type and assignee are
 * read-only.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * The receipts of a business notice.
 */
public class HWHZInfo {
    private String message;
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String receiptId;
        private String receiptType;
        private String content;
        private String assignPeople;

        public String getReceiptId() {
            return receiptId;
        }

        public String getReceiptType() {
            return receiptType;
        }

        public String getContent() {
            return content;
        }

        /**
         * The only setter on an entry, so content can be replaced in place while the other three
         * fields keep their values.
         */
        public void setContent(String content) {
            this.content = content;
        }

        public String getAssignPeople() {
            return assignPeople;
        }
    }
}
