/*
 * Wrapper for a response made of an int status, a message and a nested payload object whose fields
 * are all Strings. The outer and nested classes both implement Serializable. This matters because
 * Java serialization of the outer object also writes the object held in data, and a
 * non-serializable payload would make that fail. Like UserInfo, neither class declares a
 * serialVersionUID, so changing the fields changes the serialized form. All accessors are plain
 * getters and setters with no validation.
 */
package com.bramevan.macro_ic.bean;

import java.io.Serializable;

public class ZshDetailBean implements Serializable{

    private String message;
    private DataBean data;
    /**
     * A primitive int that defaults to 0 when never set, so an unset state cannot be told apart
     * from an explicit 0.
     */
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created on its own without an enclosing ZshDetailBean. It is
     * Serializable because the outer object's data field points to it.
     */
    public static class DataBean implements Serializable {

        private String lyzj;
        private String id;
        private String shmc;
        private String bgdd;
        private String js;
        private String lxr;
        private String zzjgbm;
        private String px;
        private String sj;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShmc() {
            return shmc;
        }

        public void setShmc(String shmc) {
            this.shmc = shmc;
        }

        public String getLyzj() {
            return lyzj;
        }

        public void setLyzj(String lyzj) {
            this.lyzj = lyzj;
        }

        public String getPx() {
            return px;
        }

        public void setPx(String px) {
            this.px = px;
        }

        public String getLxr() {
            return lxr;
        }

        public void setLxr(String lxr) {
            this.lxr = lxr;
        }

        public String getSj() {
            return sj;
        }

        public void setSj(String sj) {
            this.sj = sj;
        }

        public String getJs() {
            return js;
        }

        public void setJs(String js) {
            this.js = js;
        }

        public String getZzjgbm() {
            return zzjgbm;
        }

        public void setZzjgbm(String zzjgbm) {
            this.zzjgbm = zzjgbm;
        }

        public String getBgdd() {
            return bgdd;
        }

        public void setBgdd(String bgdd) {
            this.bgdd = bgdd;
        }
    }
}
