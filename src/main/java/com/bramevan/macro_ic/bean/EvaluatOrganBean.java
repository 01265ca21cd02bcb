/*
 * Holds a list of key and value string pairs; the outer list can be read or replaced, while each
 * pair is read-only once built.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * The industry dictionary for the evaluation classes.
 */
public class EvaluatOrganBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String param_key;
        private String param_value;

        public String getParam_key() {
            return param_key;
        }

        public String getParam_value() {
            return param_value;
        }
    }
}
