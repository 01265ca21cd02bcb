/*
 * Holds four strings for the Me page summary; it has getters only, so its fields are set from
 * outside, and a field never set stays null.
 */
package com.bramevan.macro_ic.bean;

/**
 * The user's own summary on the Me page.
 */
public class MeInfo {
    private String company_name;
    private String user_name;
    private String head_img;
    private String user_phone;

    public String getCompany_name() {
        return company_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getUser_phone() {
        return user_phone;
    }
}
