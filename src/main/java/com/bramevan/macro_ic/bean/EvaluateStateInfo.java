/*
 * Holds a total and a list of institutions, each with an id, name, plain and HTML descriptions, a
 * head image and street_main_id. Id, name and both descriptions have setters, while the head image
 * and street_main_id are read-only. The outer total and list have getters only.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * Institutions to evaluate, or already evaluated.
 */
public class EvaluateStateInfo {
    private int total;
    private List<EvaluateBean> evaluateBean;

    /**
     * The explicit no-argument constructors on both classes let the objects be created empty;
     * fields then stay null and total stays 0.
     */
    public EvaluateStateInfo() {
    }

    public int getTotal() {
        return total;
    }

    public List<EvaluateBean> getEvaluateBean() {
        return evaluateBean;
    }

    public static class EvaluateBean {
        private String institution_id;
        private String institution_name;
        private String institution_describe;
        private String html_describe;
        private String headImg;
        /**
         * The one field this entry has beyond the otherwise matching ImmediaEvaluateBean types.
         */
        private String street_main_id;

        public EvaluateBean() {
        }

        public String getInstitution_id() {
            return institution_id;
        }

        public void setInstitution_id(String institution_id) {
            this.institution_id = institution_id;
        }

        public String getInstitution_name() {
            return institution_name;
        }

        public void setInstitution_name(String institution_name) {
            this.institution_name = institution_name;
        }

        public String getInstitution_describe() {
            return institution_describe;
        }

        public void setInstitution_describe(String institution_describe) {
            this.institution_describe = institution_describe;
        }

        public String getHtml_describe() {
            return html_describe;
        }

        public void setHtml_describe(String html_describe) {
            this.html_describe = html_describe;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getStreet_main_id() {
            return street_main_id;
        }
    }
}
