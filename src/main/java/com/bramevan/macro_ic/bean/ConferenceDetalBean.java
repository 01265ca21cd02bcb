/*
 * Holds the detail of one meeting as plain String fields with getters and setters; nothing is
 * parsed or validated, so times, counts and phone numbers reach callers exactly as they were
 * stored.
 */
package com.bramevan.macro_ic.bean;

/**
 * 会议详情bean
 */
public class ConferenceDetalBean {
    private String meeting_contacts;//	String	活动联系人
    private String meeting_contacts_phone;//	String	活动联系人电话
    private String member_id;//	String	人员ID
    private String meeting_theme;//	String	会议主题
    private String meeting_id;//	String	会议ID
    private String meeting_type_name;//	String	会议类型名称
    /**
     * A count kept as a String, so callers parse it before doing arithmetic and get null, not 0,
     * when it was never set.
     */
    private String yhzrs;//	String	已回执人数
    /**
     * Start and end are separate Strings; the class never checks that the end comes after the
     * start.
     */
    private String meeting_starttime;//	String	开始时间
    private String meeting_endtime;//	String	结束时间
    private String meeting_address;//	String	地址
    private String receipt_id;//	String	回执表ID (empty until the user sent a receipt)

    public String getMeeting_contacts() {
        return meeting_contacts;
    }

    public void setMeeting_contacts(String meeting_contacts) {
        this.meeting_contacts = meeting_contacts;
    }

    /**
     * Stored as a String, which keeps a leading zero or plus sign that a numeric type would lose.
     */
    public String getMeeting_contacts_phone() {
        return meeting_contacts_phone;
    }

    public void setMeeting_contacts_phone(String meeting_contacts_phone) {
        this.meeting_contacts_phone = meeting_contacts_phone;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getMeeting_theme() {
        return meeting_theme;
    }

    public void setMeeting_theme(String meeting_theme) {
        this.meeting_theme = meeting_theme;
    }

    public String getMeeting_id() {
        return meeting_id;
    }

    public void setMeeting_id(String meeting_id) {
        this.meeting_id = meeting_id;
    }

    public String getMeeting_type_name() {
        return meeting_type_name;
    }

    public void setMeeting_type_name(String meeting_type_name) {
        this.meeting_type_name = meeting_type_name;
    }

    public String getYhzrs() {
        return yhzrs;
    }

    public void setYhzrs(String yhzrs) {
        this.yhzrs = yhzrs;
    }

    public String getMeeting_starttime() {
        return meeting_starttime;
    }

    public void setMeeting_starttime(String meeting_starttime) {
        this.meeting_starttime = meeting_starttime;
    }

    public String getMeeting_endtime() {
        return meeting_endtime;
    }

    public void setMeeting_endtime(String meeting_endtime) {
        this.meeting_endtime = meeting_endtime;
    }

    public String getMeeting_address() {
        return meeting_address;
    }

    public void setMeeting_address(String meeting_address) {
        this.meeting_address = meeting_address;
    }

    /**
     * receipt_id has a getter but no setter, so code outside the class cannot assign it; it stays
     * null unless filled by reflection, as a field-based JSON mapper does.
     */
    public String getReceipt_id() {
        return receipt_id;
    }
}
