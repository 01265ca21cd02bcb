/*
 * Holds a replaceable list of Bean entries, each with three read-only strings, newsName, user_img
 * and newsContent, that describe one team member.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * The team of an organization.
 */
public class OrganizationInfo {
    private List<Bean> data;

    public List<Bean> getData() {
        return data;
    }

    public void setData(List<Bean> data) {
        this.data = data;
    }

    /**
     * Entries have no setters, so they are only read.
     */
    public static class Bean {
        private String newsName;
        private String user_img;
        private String newsContent;

        public String getNewsName() {
            return newsName;
        }

        public String getUser_img() {
            return user_img;
        }

        public String getNewsContent() {
            return newsContent;
        }
    }
}
