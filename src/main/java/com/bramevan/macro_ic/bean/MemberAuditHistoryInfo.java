/*
 * Carries a count and a list of per-application records, each nested auditHistoryInfo holding the
 * applicant, the contact, timestamps and the outcome of the audit with any failure text. Only data
 * and create_time have setters, so callers can replace the whole list or rewrite one record's
 * time, while everything else stays as received.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * One page of audited membership applications.
 */
public class MemberAuditHistoryInfo {
    /**
     * An int, so an absent count reads as 0 rather than null.
     */
    private int total;
    private List<auditHistoryInfo> data;

    public MemberAuditHistoryInfo() {
    }

    public int getTotal() {
        return total;
    }

    public List<auditHistoryInfo> getData() {
        return data;
    }

    public void setData(List<auditHistoryInfo> data) {
        this.data = data;
    }

    /**
     * One audited application: approval_time holds the time of the decision, and approve_fail_info
     * and approve_fail_reason hold the failure text.
     */
    public static class auditHistoryInfo {
        private String member_name;
        private String approve_status;
        private String position;
        private String member_type;
        private String joinId;
        private String member_id;
        private String contact_name;
        private String contact_telephone;
        private String create_time;
        private String approval_time;
        private String approve_fail_info;
        private String approve_fail_reason;

        public String getMember_name() {
            return member_name;
        }

        public String getApprove_status() {
            return approve_status;
        }

        public String getPosition() {
            return position;
        }

        public String getMember_type() {
            return member_type;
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

        public String getContact_telephone() {
            return contact_telephone;
        }

        public String getCreate_time() {
            return create_time;
        }

        /**
         * The only writable field of a record, so the list can keep its entries while their
         * creation time is replaced.
         */
        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getApproval_time() {
            return approval_time;
        }

        public String getApprove_fail_info() {
            return approve_fail_info;
        }

        public String getApprove_fail_reason() {
            return approve_fail_reason;
        }
    }
}
