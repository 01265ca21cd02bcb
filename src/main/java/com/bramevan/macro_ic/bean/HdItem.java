/*
 * Wraps a DataBean with the details of one activity. These are its name, its start, end and
 * entry-deadline times, its address and navigation text, and a longitude_latitude string. It also
 * holds the contact person and phone, the content, and the sign fields is_sign, entry_id and
 * sign_id. All values are strings and read-only; only the outer data reference can be set.
 */
package com.bramevan.macro_ic.bean;

/**
 * One activity in detail.
 */
public class HdItem {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String activity_name;
        private String activity_start_time;
        private String activity_end_time;
        /**
         * All times are kept as strings. Nothing here parses them or checks their order, such as
         * the entry deadline against the start.
         */
        private String activity_entry_end_time;
        private String activity_address;
        private String activity_navigation;
        /**
         * One string holds both coordinates; splitting it into two numbers is left to whoever
         * reads it.
         */
        private String longitude_latitude;
        private String activity_link_man;
        private String activity_link_phone;
        private String activity_content;
        private String is_sign;
        private String entry_id;
        private String sign_id;

        public String getActivity_name() {
            return activity_name;
        }

        public String getActivity_start_time() {
            return activity_start_time;
        }

        public String getActivity_end_time() {
            return activity_end_time;
        }

        public String getActivity_entry_end_time() {
            return activity_entry_end_time;
        }

        public String getActivity_address() {
            return activity_address;
        }

        public String getActivity_navigation() {
            return activity_navigation;
        }

        public String getLongitude_latitude() {
            return longitude_latitude;
        }

        public String getActivity_link_man() {
            return activity_link_man;
        }

        public String getActivity_link_phone() {
            return activity_link_phone;
        }

        public String getActivity_content() {
            return activity_content;
        }

        public String getIs_sign() {
            return is_sign;
        }

        public String getEntry_id() {
            return entry_id;
        }

        public String getSign_id() {
            return sign_id;
        }
    }
}
