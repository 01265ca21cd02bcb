/*
 * Holds one account's string fields, including token, as a Serializable object with plain getters
 * and setters. Nothing checks or derives values, and every field is null until set.
 */
package com.bramevan.macro_ic.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field changes it, and bytes written with the earlier shape then fail to
 * deserialize with InvalidClassException.
 */
public class EvaluateUserInfo implements Serializable {
    private String user_id;
    private String user_name;
    private String user_sex;
    private String user_phone;
    private String user_email;
    private String login_username;
    /**
     * login_num is a String, so counting logins means parsing "7" to 7, adding one and setting "8"
     * back.
     */
    private String login_num;
    /**
     * user_typ, institution_type and is_public are free strings with no allowed values defined
     * here, so comparisons should use equals with the expected text.
     */
    private String user_typ;
    private String institution_type;
    private String is_public;
    private String institution_id;
    /**
     * last_time and update_time are stored as text with no parsing, so whatever format the source
     * supplies is kept verbatim.
     */
    private String last_time;
    private String update_time;
    /**
     * Not marked transient, so the token is written out along with the other fields whenever the
     * object is serialized.
     */
    private String token;
    private String qr_code_img;

    public String getInstitution_type() {
        return institution_type;
    }

    public void setInstitution_type(String institution_type) {
        this.institution_type = institution_type;
    }

    public String getUser_email() {
        return user_email;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getLogin_username() {
        return login_username;
    }

    public void setLogin_username(String login_username) {
        this.login_username = login_username;
    }

    public String getInstitution_id() {
        return institution_id;
    }

    public void setInstitution_id(String institution_id) {
        this.institution_id = institution_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUser_typ() {
        return user_typ;
    }

    public void setUser_typ(String user_typ) {
        this.user_typ = user_typ;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public String getIs_public() {
        return is_public;
    }

    public void setIs_public(String is_public) {
        this.is_public = is_public;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getLogin_num() {
        return login_num;
    }

    public void setLogin_num(String login_num) {
        this.login_num = login_num;
    }

    public String getQr_code_img() {
        return qr_code_img;
    }

    public void setQr_code_img(String qr_code_img) {
        this.qr_code_img = qr_code_img;
    }
}
