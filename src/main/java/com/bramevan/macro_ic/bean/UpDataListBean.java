/*
 * Models one page of data reports as a total plus a list of upDataBean entries. Each entry ties a
 * company (qy_id, credit code, name and industry) to a report template and its time window. total
 * has no setter and is read as received, independent of the list's size.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * One page of data reports.
 */
public class UpDataListBean {
    /**
     * total reads 0 when it was never set and is not derived from data.
     */
    private int total;
    private List<upDataBean> data;

    public int getTotal() {
        return total;
    }

    public List<upDataBean> getData() {
        return data;
    }

    public void setData(List<upDataBean> data) {
        this.data = data;
    }

    /**
     * One report entry. Only the id has a setter; every other field stays as received.
     */
    public static class upDataBean {
        private String id;
        private String qy_id;
        private String template_id;
        private String template_title;
        /**
         * The start and end of the reporting window are kept as text, and nothing here parses or
         * orders them.
         */
        private String start_time;
        private String end_time;
        /**
         * "1" when reported.
         */
        private String report_state;
        private String data_report_id;
        /**
         * Unified social credit code.
         */
        private String tyshxydm;
        /**
         * Company name.
         */
        private String qymc;
        /**
         * Industry.
         */
        private String hyfl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getQy_id() {
            return qy_id;
        }

        public String getTemplate_id() {
            return template_id;
        }

        public String getTemplate_title() {
            return template_title;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        /**
         * Returns the raw string, so it must be compared with "1" by value (equals), not by
         * reference.
         */
        public String getReport_state() {
            return report_state;
        }

        public String getData_report_id() {
            return data_report_id;
        }

        public String getTyshxydm() {
            return tyshxydm;
        }

        public String getQymc() {
            return qymc;
        }

        public String getHyfl() {
            return hyfl;
        }
    }
}
