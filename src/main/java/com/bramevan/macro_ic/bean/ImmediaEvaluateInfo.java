/*
 * Holds a list of institutions, each with an id, name, plain and HTML descriptions and a head
 * image. The entry's id, name and descriptions have setters, while the head image and the outer
 * list are read-only.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * District institutions for an immediate evaluation.
 */
public class ImmediaEvaluateInfo {
    private List<ImmediaEvaluateBean> topicEvaluateList;

    /**
     * The explicit no-argument constructors let both the holder and each entry be created empty,
     * with every field null until set.
     */
    public ImmediaEvaluateInfo() {
    }

    public List<ImmediaEvaluateBean> getTopicEvaluateList() {
        return topicEvaluateList;
    }

    public static class ImmediaEvaluateBean {
        private String institution_id;
        private String institution_name;
        private String institution_describe;
        /**
         * Kept beside institution_describe as a second, HTML form. The two setters update them
         * separately, so one can change without the other.
         */
        private String html_describe;
        private String headImg;

        public ImmediaEvaluateBean() {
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
    }
}
