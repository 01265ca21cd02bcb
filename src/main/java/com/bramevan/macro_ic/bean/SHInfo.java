/*
 * A two-level list: each dataBeat is a chamber with its id, its name, the user's audit state and a
 * nested list of listBean sub-chambers, each just an id and a name. The outer list, the inner
 * lists and a chamber's state can all be replaced, so the state can change without rebuilding the
 * lists.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * The chambers the user can join, each with its sub-chambers.
 */
public class SHInfo {
    private List<dataBeat> dataList;

    public List<dataBeat> getDataList() {
        return dataList;
    }

    public void setDataList(List<dataBeat> dataList) {
        this.dataList = dataList;
    }

    public static class dataBeat {
        private String joinObjId;
        private String joinObjName;
        /**
         * The user's audit state there, e.g. HYSP-02.
         */
        private String state;
        /**
         * Has the same name dataList as the outer field, but one level down it holds the
         * sub-chambers.
         */
        private List<listBean> dataList;

        public String getJoinObjId() {
            return joinObjId;
        }

        public String getJoinObjName() {
            return joinObjName;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public List<listBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<listBean> dataList) {
            this.dataList = dataList;
        }

        public static class listBean {
            private String joinObjId;
            private String joinObjName;

            public String getJoinObjId() {
                return joinObjId;
            }

            public String getJoinObjName() {
                return joinObjName;
            }
        }
    }
}
