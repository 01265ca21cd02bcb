/*
 * Models the comments of a policy as a tree. The outer object holds a string status and a
 * DataBean; the DataBean's commentList holds ListBean comments, and each comment holds its own
 * list of ChildListDataBean replies. Replies carry the same author, text, time, avatar,
 * operatingId and like fields plus reply_name, but have no reply list of their own, so the tree is
 * at most two levels deep.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * The comments of a policy; state "1" means success.
 */
public class ZCFGCommentList {
    /**
     * The status is a String, unlike the int state of the sibling beans, so test it with
     * "1".equals(state). Comparing it by reference or with the int 1 does not work.
     */
    private String state;
    private DataBean data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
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
         * This list is not initialised here, so it is null unless set from outside.
         */
        private List<ListBean> commentList;

        public List<ListBean> getCommentList() {
            return commentList;
        }

        public static class ListBean {
            private String userName;
            private String content;
            private String createTime;
            private String head_img;
            private String operatingId;
            private int commentLikeNums;
            /**
             * The policy id, name and image are carried on each comment and are read-only here.
             */
            private String newsId;
            private String newsName;
            private String newsImg;
            /**
             * The replies to this comment. The list is null, not empty, until set, so check it
             * before iterating.
             */
            private List<ChildListDataBean> childListData;

            public String getUserName() {
                return userName;
            }

            /**
             * Author, text and time have setters, so a comment can be built or edited locally, but
             * avatar and operatingId cannot be changed.
             */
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

            /**
             * The like count can be changed in place, for example from 3 to 4, without building a
             * new comment.
             */
            public void setCommentLikeNums(int commentLikeNums) {
                this.commentLikeNums = commentLikeNums;
            }

            public String getNewsId() {
                return newsId;
            }

            public String getNewsName() {
                return newsName;
            }

            public String getNewsImg() {
                return newsImg;
            }

            public List<ChildListDataBean> getChildListData() {
                return childListData;
            }

            /**
             * A reply to the comment.
             */
            public static class ChildListDataBean {
                private String userName;
                private String content;
                private String createTime;
                private String head_img;
                private String operatingId;
                /**
                 * Replies keep their own like count but have no setter for it, unlike top-level
                 * comments.
                 */
                private int commentLikeNums;
                /**
                 * The name of the user replied to.
                 */
                private String reply_name;

                public String getUserName() {
                    return userName;
                }

                /**
                 * As on comments, the author, text and time of a reply can be set, while avatar,
                 * operatingId, likes and reply_name stay as received.
                 */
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

                public String getReply_name() {
                    return reply_name;
                }
            }
        }
    }
}
