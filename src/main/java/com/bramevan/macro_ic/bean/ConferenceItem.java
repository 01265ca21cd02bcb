/*
 * Wraps a single meeting entry under data, while cfItem holds its values, every one a String,
 * including the 0/1 flags and the state codes described beside each field. The wrapper is only a
 * holder: data is private, reached through a getter and setter, and stays null until set. Callers
 * read the flags by string comparison, so a key that was never set gives null rather than a
 * default.
 */
package com.bramevan.macro_ic.bean;

/**
 * 会议bean
 */
public class ConferenceItem {
    private cfItem data;


    public cfItem getData() {
        return data;
    }

    public void setData(cfItem data) {
        this.data = data;
    }

    /**
     * Static, so it stands alone, which lets a reflection-based mapper such as Gson build it
     * without an outer instance.
     */
    public static class cfItem {
        private String meeting_id;//	String	  会议ID
        private String member_id;//	String	  人员ID
        private String meeting_state;//	String	  会议状态(0:未开始,1:已开)
        private String meeting_theme;//	String	  会议主题
        private String meeting_address;//	String	  会议地址
        /**
         * One String despite the coordinate comment; the class does not split or parse it, so
         * callers decide how its contents are read.
         */
        private String meeting_ll;//	String	  经度
        /**
         * Flags such as this hold the strings "0" and "1", so test them with "1".equals(value):
         * for a null value that returns false, while value.equals("1") would throw a
         * NullPointerException.
         */
        private String meeting_navigation;//	String	  是否支持导航(0：否，1：是)
        private String allow_select;//	String	  是否可以投票(0：否，1：是)
        private String meeting_starttime;//	String	  开始时间
        private String meeting_endtime;//	String	  结束时间
        private String receipt_id;//	String	  回执表ID
        /**
         * Holds one of the codes in the comment as text, so "2" is compared as a String; it is not
         * an int, and Integer.parseInt on a null value throws.
         */
        private String participate_state;//	String	  是否参会状态(0未找到 未参会1参会2不参会)
        private String is_leave;//	String	  是否拟请假(0：否，1：是)
        private String sign_id;//	String	  签到表
        private String vote_options;//	String	  选项ID
        private String is_read;//	String	  是否可阅(0见上上 1：可阅)
        /**
         * is_vote sits beside vote_options and allow_select, but the class enforces no link
         * between them, such as is_vote being "1" only when vote_options is set.
         */
        private String is_vote;//	String	  是否已经投票(0：否，1：是)

        /**
         * Accessors for is_vote come first although the field is declared last; member order has
         * no effect.
         */
        public String getIs_vote() {
            return is_vote;
        }

        public void setIs_vote(String is_vote) {
            this.is_vote = is_vote;
        }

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

        public String getMeeting_state() {
            return meeting_state;
        }

        public void setMeeting_state(String meeting_state) {
            this.meeting_state = meeting_state;
        }

        public String getMeeting_theme() {
            return meeting_theme;
        }

        public void setMeeting_theme(String meeting_theme) {
            this.meeting_theme = meeting_theme;
        }

        public String getMeeting_address() {
            return meeting_address;
        }

        public void setMeeting_address(String meeting_address) {
            this.meeting_address = meeting_address;
        }

        public String getMeeting_ll() {
            return meeting_ll;
        }

        public void setMeeting_ll(String meeting_ll) {
            this.meeting_ll = meeting_ll;
        }

        public String getMeeting_navigation() {
            return meeting_navigation;
        }

        public void setMeeting_navigation(String meeting_navigation) {
            this.meeting_navigation = meeting_navigation;
        }

        public String getAllow_select() {
            return allow_select;
        }

        public void setAllow_select(String allow_select) {
            this.allow_select = allow_select;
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

        public String getSign_id() {
            return sign_id;
        }

        public void setSign_id(String sign_id) {
            this.sign_id = sign_id;
        }

        public String getVote_options() {
            return vote_options;
        }

        public void setVote_options(String vote_options) {
            this.vote_options = vote_options;
        }

        public String getIs_read() {
            return is_read;
        }

        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }
    }
}
