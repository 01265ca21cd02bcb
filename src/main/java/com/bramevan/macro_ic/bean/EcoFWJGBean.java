/*
 * Holds a total count and a list of institution entries, each with a company name, service type
 * key, image and institution id.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * One page of service institutions.
 */
public class EcoFWJGBean {
    /**
     * An int that defaults to 0 when unset. It has no setter, so setDataList can change the list
     * without changing this count.
     */
    private int total;
    private List<ListBean> dataList;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<ListBean> dataList) {
        this.dataList = dataList;
    }

    public static class ListBean {
        private String company_name;
        /**
         * A key of the service type dictionary.
         */
        private String server_type;
        private String img;
        private String server_institution_id;

        public String getCompany_name() {
            return company_name;
        }

        public String getServer_type() {
            return server_type;
        }

        public String getImg() {
            return img;
        }

        public String getServer_institution_id() {
            return server_institution_id;
        }
    }
}
