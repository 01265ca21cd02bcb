/*
 * Holds a list of entries, each pairing an industry id with a count. The list can be replaced; the
 * entries are read-only.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * Institutions grouped by industry, with their count.
 */
public class GrovementInfo {
    /**
     * A List, so two entries with the same industry_id are kept apart rather than merged.
     */
    private List<DataBean> dataList;

    public List<DataBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataBean {
        /**
         * The count, shown as text.
         */
        private String total;
        private String industry_id;

        public String getTotal() {
            return total;
        }

        public String getIndustry_id() {
            return industry_id;
        }
    }
}
