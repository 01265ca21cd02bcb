/*
 * Holds a total, an institution type string and a list of topics. Each topic has an id, a name,
 * two counts kept as strings, and start and end times.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * Evaluation topics waiting for the user.
 */
public class EvaluateInfo {
    private int total;
    private String institutionType;
    private List<EvaluateBean> evaluateBean;

    public int getTotal() {
        return total;
    }

    public String getInstitutionType() {
        return institutionType;
    }

    public List<EvaluateBean> getEvaluateBean() {
        return evaluateBean;
    }

    public static class EvaluateBean {
        private String topic_id;
        private String topic_name;
        /**
         * Both counts are strings, so they must be parsed before comparing or summing. Compared as
         * text, "10" sorts before "3".
         */
        private String passiveInstitutionNum;
        private String alreadyEvaluateNum;
        private String evaluate_start_time;
        private String evaluate_end_time;

        public String getTopic_id() {
            return topic_id;
        }

        /**
         * The only setter in this class; every other value is read-only.
         */
        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
        }

        public String getTopic_name() {
            return topic_name;
        }

        public String getPassiveInstitutionNum() {
            return passiveInstitutionNum;
        }

        public String getAlreadyEvaluateNum() {
            return alreadyEvaluateNum;
        }

        public String getEvaluate_start_time() {
            return evaluate_start_time;
        }

        public String getEvaluate_end_time() {
            return evaluate_end_time;
        }
    }
}
