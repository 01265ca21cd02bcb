/*
 * Represents one chamber as an id, a name and an image URL string; only the id can be changed
 * through a setter.
 */
package com.bramevan.macro_ic.bean;

/**
 * One chamber of commerce.
 */
public class ShListBean {
    private String id;
    /**
     * Name of the chamber.
     */
    private String shmc;
    private String imgurl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShmc() {
        return shmc;
    }

    public String getImgurl() {
        return imgurl;
    }
}
