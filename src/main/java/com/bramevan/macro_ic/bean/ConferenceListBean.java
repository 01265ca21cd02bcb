/*
 * Holds a list of meetings with a separate total, while confBean carries one meeting as String
 * fields. Compared with ConferenceItem.cfItem it has no meeting_state and adds meeting_starttime1,
 * meeting_endtime1 and meeting_show_val; its other fields share names with cfItem. Nothing is
 * computed here, so the list and total hold only what was assigned.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * 会议bean
 */
public class ConferenceListBean {

    /**
     * An int that is 0 until set; the class never derives it from the list, so it can differ from
     * dataList.size().
     */
    private int total;
    /**
     * Public and also reached through getData and setData; the accessor names differ from the
     * field name, and a field-based mapper such as Gson matches the JSON key dataList, not data.
     */
    public List<confBean> dataList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the list reference itself, so edits through it change this bean, and it is null when
     * no list was assigned.
     */
    public List<confBean> getData() {
        return dataList;
    }

    public void setData(List<confBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Static nested so it can be instantiated on its own as the element type of dataList.
     */
    public static class confBean {

        private String meeting_id;
        private String member_id;
        private String meeting_theme;
        private String meeting_address;
        private String meeting_ll;
        private String meeting_navigation;
        private String allow_select;
        private String meeting_starttime;
        /**
         * meeting_starttime1 and meeting_endtime1 are separate from meeting_starttime and
         * meeting_endtime; the class never fills one pair from the other, so each pair is null
         * unless set directly.
         */
        private String meeting_starttime1;
        private String meeting_endtime1;
        /**
         * Has no counterpart in cfItem; it is stored and returned unchanged.
         */
        private String meeting_show_val;


        private String meeting_endtime;
        private String receipt_id;
        private String participate_state;
        private String is_leave;
        private String sign_id;
        private String vote_options;
        private String is_read;
        /**
         * The vote and read flags are Strings, so test them with equals against the literal, for
         * example "1".equals(getIs_vote()), which gives false for null instead of throwing.
         */
        private String is_vote;

        public String getMeeting_show_val() {
            return meeting_show_val;
        }

        public void setMeeting_show_val(String meeting_show_val) {
            this.meeting_show_val = meeting_show_val;
        }

        public String getMeeting_starttime1() {
            return meeting_starttime1;
        }

        public void setMeeting_starttime1(String meeting_starttime1) {
            this.meeting_starttime1 = meeting_starttime1;
        }

        public String getMeeting_endtime1() {
            return meeting_endtime1;
        }

        public void setMeeting_endtime1(String meeting_endtime1) {
            this.meeting_endtime1 = meeting_endtime1;
        }




        public String getIs_vote() {
            return is_vote;
        }

        public void setIs_vote(String is_vote) {
            this.is_vote = is_vote;
        }

        public String getIs_read() {
            return is_read;
        }

        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }

        public String getVote_options() {
            return vote_options;
        }

        public void setVote_options(String vote_options) {
            this.vote_options = vote_options;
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

        /**
         * Like every setter here, it stores the value without checking it.
         */
        public void setSign_id(String sign_id) {
            this.sign_id = sign_id;
        }
    }
}
