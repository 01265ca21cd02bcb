/*
 * Holds a list of entries, each with a department id and name and a position id and name. The
 * entries have getters only, so nothing in this class assigns their fields.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * Departments or positions to choose from when certifying.
 */
public class BMinfo {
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

    /**
     * Any field the source leaves out stays null, and its getter returns null.
     */
    public static class DataBean {
        private String dept_id;
        private String dept_name;
        private String position_id;
        private String position_name;

        public String getDept_id() {
            return dept_id;
        }

        public String getDept_name() {
            return dept_name;
        }

        public String getPosition_id() {
            return position_id;
        }

        public String getPosition_name() {
            return position_name;
        }
    }
}
