/*
 * Wraps a DataBean holding every text field of one project. These are the name, industry and
 * cooperation types, investment quota, contact person, unit, phones, email, address, index image
 * and introduction. Only the outer data reference has a setter. Each field inside is read-only, so
 * callers read the values out rather than editing this object.
 */
package com.bramevan.macro_ic.bean;

/**
 * A project as released, for editing it again.
 */
public class EcoProjectBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String industry_type;
        private String cooperation_type;
        /**
         * Two phone fields are kept apart: fixed_phone here and phone_number further down. Both
         * are plain strings with no format check.
         */
        private String fixed_phone;
        private String project_name;
        private String investment_quota;
        private String contacts;
        private String contact_unit;
        private String phone_number;
        private String email;
        private String contact_address;
        private String index_img;
        private String project_introduction;

        public String getIndustry_type() {
            return industry_type;
        }

        public String getCooperation_type() {
            return cooperation_type;
        }

        public String getFixed_phone() {
            return fixed_phone;
        }

        public String getProject_name() {
            return project_name;
        }

        public String getInvestment_quota() {
            return investment_quota;
        }

        public String getContacts() {
            return contacts;
        }

        public String getContact_unit() {
            return contact_unit;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public String getEmail() {
            return email;
        }

        public String getContact_address() {
            return contact_address;
        }

        public String getIndex_img() {
            return index_img;
        }

        public String getProject_introduction() {
            return project_introduction;
        }
    }
}
