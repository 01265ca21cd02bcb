/*
 * Models one page of a policy tab as a status code (1 means success) and a NewsListBean holding
 * the total and the NewsList items. The item fields match ShareNewsXwzxEntity.DataBean under other
 * names: newsId for zcfg_id, name for zcfg_name, code for type, infoSource for source, viewNums
 * for viewNumber and imgUrl for cover_image. Code that shows both kinds must therefore read each
 * through its own getters.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * One page of a policy tab; state 1 means success.
 */
public class ZCFGMenu {
    private int state;
    private NewsListBean data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public NewsListBean getData() {
        return data;
    }

    public void setData(NewsListBean data) {
        this.data = data;
    }

    public static class NewsListBean {
        /**
         * The total is kept apart from data, so a page of 10 items can arrive with a total of 25.
         */
        private int total;
        private List<NewsList> data;

        public int getTotal() {
            return total;
        }

        public List<NewsList> getData() {
            return data;
        }

        public void setData(List<NewsList> data) {
            this.data = data;
        }

        /**
         * One policy item.
         */
        public static class NewsList {
            private String newsId;
            private String name;
            /**
             * Contains "z" when the item is pinned.
             */
            private String code;
            private String sendUserName;
            private String infoSource;
            /**
             * Views and likes are strings, while imgcount and displayMode are ints that read 0
             * when never set.
             */
            private String viewNums;
            private String releaseTime;
            private String imgUrl;
            private int imgcount;
            private int displayMode;
            private String likeNums;

            public String getNewsId() {
                return newsId;
            }

            public String getName() {
                return name;
            }

            /**
             * Per its field comment, the code contains "z" when the item is pinned, so test it
             * with contains, not equals.
             */
            public String getCode() {
                return code;
            }

            public String getSendUserName() {
                return sendUserName;
            }

            public String getInfoSource() {
                return infoSource;
            }

            public String getViewNums() {
                return viewNums;
            }

            public String getReleaseTime() {
                return releaseTime;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getImgcount() {
                return imgcount;
            }

            public int getDisplayMode() {
                return displayMode;
            }

            public String getLikeNums() {
                return likeNums;
            }
        }
    }
}
