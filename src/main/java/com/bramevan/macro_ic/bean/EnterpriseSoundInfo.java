/*
 * Wraps a list of SoundBean records, each a flat set of string fields for a feedback entry and its
 * answer, exposed through plain getters and setters. No method checks or links the values: the
 * answer fields are set independently of is_answer, and every field reads as null until set.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

public class EnterpriseSoundInfo {

    /**
     * Stores the caller's list reference directly; an empty list and null are both kept as given,
     * and getData returns that same reference.
     */
    private List<SoundBean> data;

    public List<SoundBean> getData() {
        return data;
    }

    public void setData(List<SoundBean> data) {
        this.data = data;
    }

    public static class SoundBean {

        /**
         * feedback_id and feedback_number are two separate strings; the class does not require
         * them to match or to be unique within the list.
         */
        private String feedback_id;
        private String feedback_number;
        private String feedback_type;
        private String company_name;
        private String company_linkman_name;
        /**
         * Held as text, which keeps leading zeros and a leading plus sign intact; as a number,
         * 0123 would become 123.
         */
        private String company_linkman_phone;
        private String feedback_man_id;
        private String feedback_man_name;
        /**
         * feedback_time and answer_time are strings with no parsing, so comparing them as text
         * orders them correctly only when both share the same fixed-width format.
         */
        private String feedback_time;
        private String feedback_content;
        /**
         * is_answer is a free string and nothing ties it to the answer_man_id, answer_man_name,
         * answer_time or answer_content fields. A record may carry answer fields while is_answer
         * says otherwise, so callers should decide from one source consistently.
         */
        private String is_answer;
        private String answer_man_id;
        private String answer_man_name;
        private String answer_time;
        private String answer_content;

        public String getFeedback_id() {
            return feedback_id;
        }

        public void setFeedback_id(String feedback_id) {
            this.feedback_id = feedback_id;
        }

        public String getFeedback_number() {
            return feedback_number;
        }

        public void setFeedback_number(String feedback_number) {
            this.feedback_number = feedback_number;
        }

        public String getFeedback_type() {
            return feedback_type;
        }

        public void setFeedback_type(String feedback_type) {
            this.feedback_type = feedback_type;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getCompany_linkman_name() {
            return company_linkman_name;
        }

        public void setCompany_linkman_name(String company_linkman_name) {
            this.company_linkman_name = company_linkman_name;
        }

        public String getCompany_linkman_phone() {
            return company_linkman_phone;
        }

        public void setCompany_linkman_phone(String company_linkman_phone) {
            this.company_linkman_phone = company_linkman_phone;
        }

        public String getFeedback_man_id() {
            return feedback_man_id;
        }

        public void setFeedback_man_id(String feedback_man_id) {
            this.feedback_man_id = feedback_man_id;
        }

        public String getFeedback_man_name() {
            return feedback_man_name;
        }

        public void setFeedback_man_name(String feedback_man_name) {
            this.feedback_man_name = feedback_man_name;
        }

        public String getFeedback_time() {
            return feedback_time;
        }

        public void setFeedback_time(String feedback_time) {
            this.feedback_time = feedback_time;
        }

        public String getFeedback_content() {
            return feedback_content;
        }

        public void setFeedback_content(String feedback_content) {
            this.feedback_content = feedback_content;
        }

        public String getIs_answer() {
            return is_answer;
        }

        public void setIs_answer(String is_answer) {
            this.is_answer = is_answer;
        }

        public String getAnswer_man_id() {
            return answer_man_id;
        }

        public void setAnswer_man_id(String answer_man_id) {
            this.answer_man_id = answer_man_id;
        }

        public String getAnswer_man_name() {
            return answer_man_name;
        }

        public void setAnswer_man_name(String answer_man_name) {
            this.answer_man_name = answer_man_name;
        }

        public String getAnswer_time() {
            return answer_time;
        }

        public void setAnswer_time(String answer_time) {
            this.answer_time = answer_time;
        }

        public String getAnswer_content() {
            return answer_content;
        }

        public void setAnswer_content(String answer_content) {
            this.answer_content = answer_content;
        }
    }
}
