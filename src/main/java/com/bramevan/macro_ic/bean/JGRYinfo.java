/*
 * Holds one certification record as flat strings. These are an id, an audit state code, the two
 * identity images, department and position ids with their names, the real name, and contact sex,
 * address, email and phone. It also holds a nested audit record with a failure reason. Only the
 * state has a setter, so it can change in place while every other value stays as built.
 */
package com.bramevan.macro_ic.bean;

/**
 * Certification of an institution member: the submitted form and its audit state.
 */
public class JGRYinfo {
    private String rzid;
    /**
     * Audit state code: HYSP-00 pending, HYSP-01, HYSP-02 passed, HYSP-03 failed.
     */
    private String state;
    private String identity_positive;
    private String identity_negative;
    private String dept_id;
    private String dept_name;
    private String position_id;
    private String position_name;
    private String real_name;
    private String contact_sex;
    private String contact_address;
    private String contact_email;
    private String contact_phone;
    /**
     * The audit record; set when the certification was judged.
     */
    private ApprovalMapBean approvalMap;

    public String getRzid() {
        return rzid;
    }

    public String getState() {
        return state;
    }

    /**
     * Accepts any string; it does not check the value against the codes listed on the field.
     */
    public void setState(String state) {
        this.state = state;
    }

    public String getIdentity_positive() {
        return identity_positive;
    }

    public String getIdentity_negative() {
        return identity_negative;
    }

    public String getDept_id() {
        return dept_id;
    }

    public String getDept_name() {
        return dept_name;
    }

    public String getPosition_id() {
        return position_id;
    }

    public String getPosition_name() {
        return position_name;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getContact_sex() {
        return contact_sex;
    }

    public String getContact_address() {
        return contact_address;
    }

    public String getContact_email() {
        return contact_email;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public ApprovalMapBean getApprovalMap() {
        return approvalMap;
    }

    public static class ApprovalMapBean {
        private String approve_fail_reason;

        public String getApprove_fail_reason() {
            return approve_fail_reason;
        }
    }
}
