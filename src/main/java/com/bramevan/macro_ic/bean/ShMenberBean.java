/*
 * Models a chamber's member list: the outer object holds the status code and a DataBeanX, which
 * carries the list title, its creation time and the DataBean members. The nested DataBean also
 * serves as a header row, so a list built from it can mix a header entry with real members.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * Members of a chamber; state 0 means success.
 */
public class ShMenberBean {
    private int state;
    private DataBeanX data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        private String title;
        private String createtime;
        private List<DataBean> data;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * The creation time is kept as the text received; nothing here parses it.
         */
        public String getCreatetime() {
            return createtime;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One member. The list header reuses it with the title and time in userName and job.
         */
        public static class DataBean {
            private String userName;
            private String sex;
            private String job;

            public DataBean() {
            }

            /**
             * Builds a header row. Per the class comment, the title goes into userName and the
             * time into job, and sex stays null.
             */
            public DataBean(String userName, String job) {
                this.userName = userName;
                this.job = job;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getSex() {
                return sex;
            }

            public String getJob() {
                return job;
            }
        }
    }
}
