/*
 * Serializable holder for one user's record, with each field kept as a String and reached only
 * through a matching getter and setter that do no checking or conversion. It declares no
 * serialVersionUID, so renaming, adding or retyping a field changes the default serialized form,
 * and instances written before such a change may fail to read back.
 */
package com.bramevan.macro_ic.bean;

import java.io.Serializable;

/**
 * @describe 用户信息
 */
public class UserInfo implements Serializable{
    private String user_id;
    private String login_username;
    private String is_public;
    private String create_time;
    private String user_phone;
    /**
     * Kept as a String like the other fields, so any arithmetic on it must parse it first and cope
     * with null.
     */
    private String login_num;
    private String user_typ;
    private String user_sex;
    private String userRoleType;
    /**
     * No field is marked transient, so the token is written out along with everything else
     * whenever the object is serialized.
     */
    private String token;

    public String getUserRoleType() {
        return userRoleType;
    }

    public void setUserRoleType(String userRoleType) {
        this.userRoleType = userRoleType;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public String getUser_typ() {
        return user_typ;
    }

    public void setUser_typ(String user_typ) {
        this.user_typ = user_typ;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getIs_public() {
        return is_public;
    }

    public void setIs_public(String is_public) {
        this.is_public = is_public;
    }

    public String getLogin_username() {
        return login_username;
    }

    public void setLogin_username(String login_username) {
        this.login_username = login_username;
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
