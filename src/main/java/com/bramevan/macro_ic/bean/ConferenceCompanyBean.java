package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * The groups (companies) a meeting sign-in can be made for.
 */
public class ConferenceCompanyBean {
    private List<companyBean> data;

    public List<companyBean> getData() {
        return data;
    }

    public void setData(List<companyBean> data) {
        this.data = data;
    }

    public static class companyBean {
        private String group_name;

        public String getGroup_name() {
            return group_name;
        }
    }
}
