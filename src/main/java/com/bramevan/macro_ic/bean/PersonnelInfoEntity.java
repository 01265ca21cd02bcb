/*
 * Holds one talent's full detail as read-only fields: identity and image, tags, profile,
 * contributions as HTML, recommender and direction, score and three contact channels. It carries
 * more than the PersonnelDataBean used in lists, and none of its fields can be changed once set.
 */
package com.bramevan.macro_ic.bean;

/**
 * One talent in detail.
 */
public class PersonnelInfoEntity {
    private String head_img;
    /**
     * "1" for a recommended talent.
     */
    private String this_type;
    /**
     * Tags, comma-separated.
     */
    private String params_name;
    private String talent_name;
    private String profile;
    /**
     * Main contributions, as HTML.
     */
    private String performance;
    /**
     * recommend_company and recommend_direction describe the recommendation, next to reason, which
     * both this type and the list type carry.
     */
    private String recommend_company;
    private String basic_information;
    private String reason;
    private String recommend_direction;
    private String location;
    /**
     * A float, so a missing score reads as 0.0.
     */
    private float recommend_index;
    private String email;
    private String qq_WX;
    /**
     * The three contact fields are independent strings; any of them may be null when absent.
     */
    private String phone_number;

    public String getHead_img() {
        return head_img;
    }

    public String getThis_type() {
        return this_type;
    }

    public String getParams_name() {
        return params_name;
    }

    public String getTalent_name() {
        return talent_name;
    }

    public String getProfile() {
        return profile;
    }

    public String getPerformance() {
        return performance;
    }

    public String getRecommend_company() {
        return recommend_company;
    }

    public String getBasic_information() {
        return basic_information;
    }

    public String getReason() {
        return reason;
    }

    public String getRecommend_direction() {
        return recommend_direction;
    }

    public String getLocation() {
        return location;
    }

    public float getRecommend_index() {
        return recommend_index;
    }

    public String getEmail() {
        return email;
    }

    public String getQq_WX() {
        return qq_WX;
    }

    public String getPhone_number() {
        return phone_number;
    }
}
