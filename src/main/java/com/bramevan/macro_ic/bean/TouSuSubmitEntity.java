/*
 * Collects the fields of a complaint about a talent, all of them strings. Every method is a setter
 * and there are no getters, so the values can only be read back by code that accesses the fields
 * directly.
 */
package com.bramevan.macro_ic.bean;

/**
 * A complaint about a talent, sent as JSON.
 */
public class TouSuSubmitEntity {
    private String contact;
    private String content;
    /**
     * The identity card number is stored exactly as given; nothing here checks its format.
     */
    private String IDCard;
    private String state_this;
    private String talentId;
    private String talentName;
    private String userId;
    private String userName;

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public void setState_this(String state_this) {
        this.state_this = state_this;
    }

    public void setTalentId(String talentId) {
        this.talentId = talentId;
    }

    public void setTalentName(String talentName) {
        this.talentName = talentName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
