/*
 * Holds a replaceable list of Bean entries, each a read-only param_key and param_value pair; no
 * check stops two entries from sharing a key.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * A dictionary: key and display value pairs.
 */
public class MemberZDBean {
    private List<Bean> data;

    public List<Bean> getData() {
        return data;
    }

    public void setData(List<Bean> data) {
        this.data = data;
    }

    public static class Bean {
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
