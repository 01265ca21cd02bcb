/*
 * Carries a count and a list of pending applications; each nested auditInfo names the applicant,
 * its type and position, the join target and member ids, and a contact. The list can be swapped
 * through setData, while the entries themselves are read-only.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * One page of membership applications to audit.
 */
public class MemberAuditInfo {
    /**
     * An int, so an absent count reads as 0.
     */
    private int total;
    private List<auditInfo> data;

    public int getTotal() {
        return total;
    }

    public List<auditInfo> getData() {
        return data;
    }

    public void setData(List<auditInfo> data) {
        this.data = data;
    }

    public static class auditInfo {
        private String member_type;
        private String member_name;
        private String apply_time;
        private String position;
        private String joinId;
        private String member_id;
        private String contact_name;
        /**
         * Named contact_phone here, while the audited history record uses contact_telephone for
         * its contact number.
         */
        private String contact_phone;

        public String getMember_type() {
            return member_type;
        }

        public String getMember_name() {
            return member_name;
        }

        public String getApply_time() {
            return apply_time;
        }

        public String getPosition() {
            return position;
        }

        public String getJoinId() {
            return joinId;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getContact_name() {
            return contact_name;
        }

        public String getContact_phone() {
            return contact_phone;
        }
    }
}
