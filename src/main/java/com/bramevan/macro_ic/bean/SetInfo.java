/*
 * Holds the user's profile values as strings that can only be read through getters. There are no
 * setters and no constructor, so the fields stay null unless something sets them directly, such as
 * reflection.
 */
package com.bramevan.macro_ic.bean;

/**
 * The user's settings and personal data.
 */
public class SetInfo {
    private String user_name;
    private String user_email;
    private String user_phone;
    private String address;
    /**
     * "0" or "1".
     */
    private String user_sex;
    /**
     * These are image references for the avatar and the QR code, kept as plain strings; nothing
     * here checks their form.
     */
    private String head_img;
    private String qr_code_img;
    /**
     * "1" when the phone number is public.
     */
    private String is_public;

    public String getUser_name() {
        return user_name;
    }

    public String getUser_email() {
        return user_email;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getAddress() {
        return address;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getQr_code_img() {
        return qr_code_img;
    }

    public String getIs_public() {
        return is_public;
    }
}
