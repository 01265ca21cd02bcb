/*
 * Holds a list of department id and name pairs; the outer class lets the list be read or replaced,
 * while each entry is read-only once built.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * Departments offered as choices.
 */
public class ChooseTypeTwoInfo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String dept_id;
        private String dept_name;

        public String getDept_id() {
            return dept_id;
        }

        public String getDept_name() {
            return dept_name;
        }
    }
}
