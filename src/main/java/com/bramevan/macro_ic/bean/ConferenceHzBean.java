/*
 * Wraps one meeting receipt under data, and confHzBean holds that receipt's values as Strings.
 * data is public and also has a getter and setter, so direct field access and the accessors reach
 * the same reference, which is null until set.
 */
package com.bramevan.macro_ic.bean;

/**
 * 会议回执详情bean
 */
public class ConferenceHzBean {

    public confHzBean data;

    public confHzBean getData() {
        return data;
    }

    public void setData(confHzBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without a ConferenceHzBean instance, as a
     * field-based mapper such as Gson does.
     */
    public static class confHzBean {
        private String company_name;
        private String receipt_id;
        private String person_content;
        private String meeting_id;
        private String create_time;
        /**
         * Kept as a String code; ConferenceItem.cfItem documents a field of the same name with the
         * values 0, 1 and 2, and since an unset value is null, compare with "1".equals(value)
         * rather than calling equals on the field.
         */
        private String participate_state;
        /**
         * person_num is a String, so a count such as "3" has to be parsed; it is stored
         * independently of person, and nothing keeps the two consistent.
         */
        private String person_num;
        private String plate_number;
        private String update_time;
        private String person;
        private String member_id;
        /**
         * is_leave and leave_reason are independent fields; the class allows a reason without the
         * flag and the reverse.
         */
        private String is_leave;
        private String leave_reason;

        /**
         * Getters and setters appear in a different order from the fields; member order has no
         * effect on behavior or on field-based JSON binding.
         */
        public String getMeeting_id() {
            return meeting_id;
        }

        public void setMeeting_id(String meeting_id) {
            this.meeting_id = meeting_id;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getReceipt_id() {
            return receipt_id;
        }

        public void setReceipt_id(String receipt_id) {
            this.receipt_id = receipt_id;
        }

        public String getParticipate_state() {
            return participate_state;
        }

        public void setParticipate_state(String participate_state) {
            this.participate_state = participate_state;
        }

        public String getIs_leave() {
            return is_leave;
        }

        public void setIs_leave(String is_leave) {
            this.is_leave = is_leave;
        }

        public String getLeave_reason() {
            return leave_reason;
        }

        public void setLeave_reason(String leave_reason) {
            this.leave_reason = leave_reason;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getPerson() {
            return person;
        }

        public void setPerson(String person) {
            this.person = person;
        }

        public String getPerson_num() {
            return person_num;
        }

        public void setPerson_num(String person_num) {
            this.person_num = person_num;
        }

        public String getPerson_content() {
            return person_content;
        }

        public void setPerson_content(String person_content) {
            this.person_content = person_content;
        }

        public String getPlate_number() {
            return plate_number;
        }

        public void setPlate_number(String plate_number) {
            this.plate_number = plate_number;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

    }

}
