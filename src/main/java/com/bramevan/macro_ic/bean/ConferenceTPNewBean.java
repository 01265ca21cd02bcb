/*
 * Carries a count together with a list of DataList records, each a flat group of string fields,
 * all reached through plain getters and setters. No method computes, checks or copies anything, so
 * values come back exactly as stored and an unset field reads as null, or 0 for the count.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

public class ConferenceTPNewBean {
    /**
     * Kept separately from the list: setTotal and setDataList are independent, so total may differ
     * from dataList.size(); for example, total 25 with a list of 10 entries is accepted as is.
     */
    private int total;
    private List<DataList> dataList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataList> getDataList() {
        return dataList;
    }

    /**
     * Stores the given reference itself, so later changes the caller makes to that list show
     * through getDataList, and a null argument makes getDataList return null.
     */
    public void setDataList(List<DataList> dataList) {
        this.dataList = dataList;
    }

    /**
     * One record per entry of dataList; every field is a String and starts as null, with no
     * constructor or validation.
     */
    public static class DataList {
        /**
         * vote_id : 投票ID
         * meeting_id : 会议ID
         * member_id : 成员ID
         * create_time : 创建时间
         * options_state : 是否已当前用户是否已经投票(0未选择,1已选择)
         * total_sum : 总的投票数
         * agree_sum : 赞同投票数
         * against_sum : 反对投票数
         * waiver_sum : 弃权数量
         */

        private String vote_id;
        private String meeting_id;
        private String member_id;
        private String vote_starttime;
        private String vote_endtime;
        private String vote_xm;
        private String vote_dwzw;
        private String vote_tmzw;
        private String create_time;
        /**
         * Kept as text, and nothing restricts it to the two values described above, so compare it
         * as a string, e.g. "1".equals(getOptions_state()), which also tolerates null.
         */
        private String options_state;
        /**
         * The four sums are separate strings that nothing keeps consistent: "3", "1", "1", "1"
         * happen to add up, but any mix is accepted. Adding them needs parsing first, and null or
         * non-numeric text makes Integer.parseInt throw.
         */
        private String total_sum;
        private String agree_sum;
        private String against_sum;
        private String waiver_sum;
        private String second;

        public String getVote_id() {
            return vote_id;
        }

        public void setVote_id(String vote_id) {
            this.vote_id = vote_id;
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

        public String getVote_starttime() {
            return vote_starttime;
        }

        public void setVote_starttime(String vote_starttime) {
            this.vote_starttime = vote_starttime;
        }

        public String getVote_endtime() {
            return vote_endtime;
        }

        public void setVote_endtime(String vote_endtime) {
            this.vote_endtime = vote_endtime;
        }

        public String getVote_xm() {
            return vote_xm;
        }

        public void setVote_xm(String vote_xm) {
            this.vote_xm = vote_xm;
        }

        public String getVote_dwzw() {
            return vote_dwzw;
        }

        public void setVote_dwzw(String vote_dwzw) {
            this.vote_dwzw = vote_dwzw;
        }

        public String getVote_tmzw() {
            return vote_tmzw;
        }

        public void setVote_tmzw(String vote_tmzw) {
            this.vote_tmzw = vote_tmzw;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getOptions_state() {
            return options_state;
        }

        public void setOptions_state(String options_state) {
            this.options_state = options_state;
        }

        public String getTotal_sum() {
            return total_sum;
        }

        public void setTotal_sum(String total_sum) {
            this.total_sum = total_sum;
        }

        public String getAgree_sum() {
            return agree_sum;
        }

        public void setAgree_sum(String agree_sum) {
            this.agree_sum = agree_sum;
        }

        public String getAgainst_sum() {
            return against_sum;
        }

        public void setAgainst_sum(String against_sum) {
            this.against_sum = against_sum;
        }

        public String getWaiver_sum() {
            return waiver_sum;
        }

        public void setWaiver_sum(String waiver_sum) {
            this.waiver_sum = waiver_sum;
        }

        public String getSecond() {
            return second;
        }

        public void setSecond(String second) {
            this.second = second;
        }
    }
}
