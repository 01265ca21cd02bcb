/*
 * Wraps a list of entries that each hold one choice as the text param_value.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * Choices offered by a dictionary.
 */
public class ChooseTypeInfo {
    /**
     * Null until setData is called or the field is filled from outside.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String param_value;

        public String getParam_value() {
            return param_value;
        }
    }
}
