/*
 * Wraps a list of plBean records, each a flat set of string fields read and written through plain
 * accessors. No method transforms or checks a value, so getters return exactly what the setters
 * stored and unset fields stay null.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

public class ConferencplBean {
    /**
     * Holds the reference passed to setData, not a copy; a null or empty list is stored as is.
     */
    private List<plBean> data;

    public List<plBean> getData() {
        return data;
    }

    public void setData(List<plBean> data) {
        this.data = data;
    }

    /**
     * Every field is a String, including commentLikeNums and commentState, so numeric or yes/no
     * use needs parsing or string comparison by the caller.
     */
    public static class plBean{
        /**
         * 会议纪要评论id
         */
        private String meeting_minutes_id;

        /**
         * 评论用户ID
         */
        private String operatingId;

        /**
         * 回复上级用户ID
         */
        private String superior_operatingId;

        /**
         * 用户ID
         */
        private String userId;

        /**
         * 评论字符串
         */
        private String content;

        /**
         * 评论时间
         */
        private String createTime;

        /**
         * 修改时间
         */
        private String updateTime;

        /**
         * 评论方法
         */
        private String type;

        /**
         * 点赞数量
         */
        private String commentLikeNums;

        /**
         * 当前登录用户是否点赞评论
         */
        private String commentState;

        /**
         * 用户名称
         */
        private String userName;

        public String getMeeting_minutes_id() {
            return meeting_minutes_id;
        }

        public void setMeeting_minutes_id(String meeting_minutes_id) {
            this.meeting_minutes_id = meeting_minutes_id;
        }

        public String getCommentState() {
            return commentState;
        }

        public void setCommentState(String commentState) {
            this.commentState = commentState;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getOperatingId() {
            return operatingId;
        }

        public void setOperatingId(String operatingId) {
            this.operatingId = operatingId;
        }

        /**
         * Declared among the methods rather than with the other fields, yet it is an ordinary
         * instance field like the rest and starts as null.
         */
        private String head_img;

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        /**
         * superior_operatingId is stored independently of operatingId and userId; no method checks
         * that it matches another record in the same list.
         */
        public String getSuperior_operatingId() {
            return superior_operatingId;
        }

        public void setSuperior_operatingId(String superior_operatingId) {
            this.superior_operatingId = superior_operatingId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns the count as text, and the class holds no numeric form; to increment it a caller
         * parses "4" to 4, adds one and stores "5" back through setCommentLikeNums.
         */
        public String getCommentLikeNums() {
            return commentLikeNums;
        }

        public void setCommentLikeNums(String commentLikeNums) {
            this.commentLikeNums = commentLikeNums;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
