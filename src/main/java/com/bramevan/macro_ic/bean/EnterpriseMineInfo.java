/*
 * Wraps a list of MineBean records whose fields are all strings, accessed only through plain
 * getters and setters. Values pass through unchanged, and a field that was never set reads as
 * null.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

public class EnterpriseMineInfo {

    /**
     * The stored list is the same object given to setData, so edits made through either reference
     * are shared.
     */
    private List<MineBean> data;

    public List<MineBean> getData() {
        return data;
    }

    public void setData(List<MineBean> data) {
        this.data = data;
    }

    public static class MineBean {

        private String elegant_id;
        private String company_name;
        private String company_type;
        /**
         * company_image and company_logo are held as separate strings with no format check.
         */
        private String company_image;
        private String company_logo;
        private String company_describe;
        /**
         * Kept as text, so ordering by it as a string is lexicographic: "10" sorts before "9".
         * Parse it to a number first when numeric order is wanted.
         */
        private String order_no;
        private String release_time;
        /**
         * Independent of company_name; nothing derives one from the other, so either may be null
         * while the other is set.
         */
        private String company_short_name;

        public String getCompany_short_name() {
            return company_short_name;
        }

        public void setCompany_short_name(String company_short_name) {
            this.company_short_name = company_short_name;
        }

        public String getCompany_logo() {
            return company_logo;
        }

        public void setCompany_logo(String company_logo) {
            this.company_logo = company_logo;
        }

        public String getElegant_id() {
            return elegant_id;
        }

        public void setElegant_id(String elegant_id) {
            this.elegant_id = elegant_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getCompany_type() {
            return company_type;
        }

        public void setCompany_type(String company_type) {
            this.company_type = company_type;
        }

        public String getCompany_image() {
            return company_image;
        }

        public void setCompany_image(String company_image) {
            this.company_image = company_image;
        }

        public String getCompany_describe() {
            return company_describe;
        }

        public void setCompany_describe(String company_describe) {
            this.company_describe = company_describe;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getRelease_time() {
            return release_time;
        }

        public void setRelease_time(String release_time) {
            this.release_time = release_time;
        }
    }
}
