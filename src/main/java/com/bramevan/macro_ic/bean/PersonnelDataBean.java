/*
 * Holds the list view of a talent: id, type, name, image, profile, work unit, reason, location,
 * tags and a recommendation score; only id can be rewritten. PersonnelInfoEntity carries the
 * fuller detail of a talent.
 */
package com.bramevan.macro_ic.bean;

/**
 * One talent in a list.
 */
public class PersonnelDataBean {
    private String id;
    /**
     * Kept as a string; in the detail record the value "1" marks a recommended talent.
     */
    private String this_type;
    private String talent_name;
    private String head_img;
    private String profile;
    private String workUnit;
    private String reason;
    private String location;
    /**
     * Tags, comma-separated.
     */
    private String params_name;
    /**
     * A float, so a missing score reads as 0.0 rather than null.
     */
    private float recommend_index;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThis_type() {
        return this_type;
    }

    public String getTalent_name() {
        return talent_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getProfile() {
        return profile;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public String getReason() {
        return reason;
    }

    public String getLocation() {
        return location;
    }

    public String getParams_name() {
        return params_name;
    }

    public float getRecommend_index() {
        return recommend_index;
    }
}
