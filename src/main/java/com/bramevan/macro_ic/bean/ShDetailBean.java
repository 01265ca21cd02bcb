/*
 * Models the leaders of one chamber as three levels: the outer object carries the status code and
 * a DataBeanX, and the DataBeanX wraps the list of DataBean leaders. Both getData() levels are
 * null until set, so a caller has to check each one before walking the list.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * Leaders of a chamber; state 0 means success.
 */
public class ShDetailBean {
    /**
     * Per the class comment, 0 means success. Because this is an int, it also reads 0 when it was
     * never set.
     */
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
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One leader. Only the id has a setter; the name, position, introduction and portrait
         * fields are read-only here.
         */
        public static class DataBean {
            private String id;
            /**
             * Leader's name.
             */
            private String ldxm;
            /**
             * Name.
             */
            private String xm;
            /**
             * Position.
             */
            private String shzwlx;
            /**
             * Introduction.
             */
            private String zwjs;
            /**
             * Portrait.
             */
            private String txtp;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLdxm() {
                return ldxm;
            }

            public String getXm() {
                return xm;
            }

            public String getShzwlx() {
                return shzwlx;
            }

            public String getZwjs() {
                return zwjs;
            }

            public String getTxtp() {
                return txtp;
            }
        }
    }
}
