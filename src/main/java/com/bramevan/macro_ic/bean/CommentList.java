/*
 * Models a two-level comment thread under a numeric state. The path runs from state to DataBean to
 * a list of top comments. Each top comment has an author, text, time, head image, operatingId,
 * like count and a list of replies. Replies carry the same fields plus the replied-to name, but
 * have no replies of their own. Name, content, time and like count have setters on both levels, so
 * they can be changed in place after the list is built, while head image, operatingId and
 * reply_name are read-only.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * The comments of an article; state 0 means success.
 */
public class CommentList {
    private int state;
    private DataBean data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * This is null, not an empty list, when nothing filled it, so callers need a null check
         * before iterating.
         */
        private List<CommentListBean> commentList;

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public static class CommentListBean {
            private String userName;
            private String content;
            private String createTime;
            private String head_img;
            /**
             * Read-only here, unlike the name, content and time fields beside it, which have
             * setters.
             */
            private String operatingId;
            /**
             * An int, so it defaults to 0 when not set. setCommentLikeNums replaces the value
             * rather than adding to it.
             */
            private int commentLikeNums;
            /**
             * May be null for a comment that has no reply list, so callers iterating replies need
             * a null check.
             */
            private List<childListDataBean> childListData;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getOperatingId() {
                return operatingId;
            }

            public int getCommentLikeNums() {
                return commentLikeNums;
            }

            public void setCommentLikeNums(int commentLikeNums) {
                this.commentLikeNums = commentLikeNums;
            }

            public List<childListDataBean> getChildListData() {
                return childListData;
            }

            /**
             * A reply to the comment.
             */
            public static class childListDataBean {
                private String userName;
                private String content;
                private String createTime;
                private String head_img;
                private String operatingId;
                /**
                 * Follows the same rules as the top-level like count: a default of 0, and the
                 * setter replaces the value.
                 */
                private int commentLikeNums;
                /**
                 * The name of the user replied to.
                 */
                private String reply_name;

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getHead_img() {
                    return head_img;
                }

                public String getOperatingId() {
                    return operatingId;
                }

                public int getCommentLikeNums() {
                    return commentLikeNums;
                }

                public void setCommentLikeNums(int commentLikeNums) {
                    this.commentLikeNums = commentLikeNums;
                }

                public String getReply_name() {
                    return reply_name;
                }
            }
        }
    }
}
