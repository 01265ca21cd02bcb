/*
 * Wraps a DataBean that holds a total count and one list of project entries. Each entry has an id,
 * name, approval time, status and failure reason, an industry key and an index image. setDataList
 * replaces the list without touching total, and entry fields are read-only.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * One page of projects.
 */
public class EcoProjectShowBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Defaults to 0 when unset; nothing here ties it to the size of dataList.
         */
        private int total;
        private List<DataList> dataList;

        public int getTotal() {
            return total;
        }

        public List<DataList> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataList> dataList) {
            this.dataList = dataList;
        }

        public static class DataList {
            private String project_id;
            private String project_name;
            private String approve_time;
            /**
             * XMSP-02 passed, XMSP-03 failed.
             */
            private String approve_status;
            /**
             * Read as a plain string; this class does not tie it to approve_status.
             */
            private String approve_fail_reason;
            /**
             * A key of the industry dictionary.
             */
            private String industry_type;
            private String index_img;

            public String getProject_id() {
                return project_id;
            }

            public String getProject_name() {
                return project_name;
            }

            public String getApprove_time() {
                return approve_time;
            }

            public String getApprove_status() {
                return approve_status;
            }

            public String getApprove_fail_reason() {
                return approve_fail_reason;
            }

            public String getIndustry_type() {
                return industry_type;
            }

            public String getIndex_img() {
                return index_img;
            }
        }
    }
}
