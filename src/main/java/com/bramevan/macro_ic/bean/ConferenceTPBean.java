/*
 * Holds voting data for one meeting: data wraps a confTpBean, which carries meeting-level vote
 * settings and a dataList of dataBean entries, one per option. Every value is a String, so callers
 * compare open or closed flags as text and parse counts themselves.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * 会议投票bean
 */
public class ConferenceTPBean {
    /**
     * Public and also behind getData and setData, so both routes share one reference, which is
     * null until set.
     */
    public confTpBean data;


    public confTpBean getData() {
        return data;
    }

    public void setData(confTpBean data) {
        this.data = data;
    }

    public static class confTpBean {
        private String meeting_id;//	String	  会议ID
        private String allow_item;//	String	  投票开启('0'关闭 '1'开启)
        private String vote_options;//	String	  投票项(结果)['0'否'1'是]
        /**
         * meetings and num are both counts stored as Strings; the class relates neither to
         * dataList.size() nor to each other.
         */
        private String meetings;//	String	  投票数量(多选传空串1人回馈)
        private String num;//	String	  总投票数量(保留)
        /**
         * Null until set, so callers check it before iterating the options.
         */
        private List<dataBean> dataList;

        public String getMeetings() {
            return meetings;
        }

        public void setMeetings(String meetings) {
            this.meetings = meetings;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getAllow_item() {
            return allow_item;
        }

        public void setAllow_item(String allow_item) {
            this.allow_item = allow_item;
        }

        public String getMeeting_id() {
            return meeting_id;
        }

        public void setMeeting_id(String meeting_id) {
            this.meeting_id = meeting_id;
        }

        public String getVote_options() {
            return vote_options;
        }

        public void setVote_options(String vote_options) {
            this.vote_options = vote_options;
        }

        public List<dataBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<dataBean> dataList) {
            this.dataList = dataList;
        }

        /**
         * Static nested element type of dataList; it repeats meeting_id, allow_item, vote_options
         * and meetings at option level, and the class does not keep those in step with the outer
         * confTpBean values.
         */
        public static class dataBean {
            private String meeting_id;//	String	  会议ID
            private String allow_item;//	String	  1投票项输入开启
            private String vote_options;//	String	  投票项(结果)['0'否'1'是]
            private String options;//	String	  投票项(选择项)
            private String meetings;//	String	  上限
            /**
             * Kept as a String, so sorting by it compares text: "10" comes before "2" unless the
             * caller parses it first.
             */
            private String options_id;//	String	  选项序号

            public String getOptions_id() {
                return options_id;
            }

            public void setOptions_id(String options_id) {
                this.options_id = options_id;
            }

            public String getOptions() {
                return options;
            }

            public void setOptions(String options) {
                this.options = options;
            }

            public String getMeeting_id() {
                return meeting_id;
            }

            public void setMeeting_id(String meeting_id) {
                this.meeting_id = meeting_id;
            }

            public String getVote_options() {
                return vote_options;
            }

            public void setVote_options(String vote_options) {
                this.vote_options = vote_options;
            }

            public String getAllow_item() {
                return allow_item;
            }

            public void setAllow_item(String allow_item) {
                this.allow_item = allow_item;
            }


            public String getMeetings() {
                return meetings;
            }

            public void setMeetings(String meetings) {
                this.meetings = meetings;
            }

        }
    }
}
