/*
 * Holds a list of EvaluateBean records in the field districtInstitutionList, exposed through
 * getDataList so callers can read district and street results the same way. Each record names the
 * evaluator and the evaluated side with their ids, a description, an image, a standard id and the
 * answer flag; create_time and forthwith_id can be rewritten, the rest only read.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * District institutions the user evaluated (MyEvaluateTwoInfo holds the street ones).
 */
public class MyEvaluateInfo {
    /**
     * Reached through getDataList, like MyEvaluateTwoInfo's street list.
     */
    private List<EvaluateBean> districtInstitutionList;

    public List<EvaluateBean> getDataList() {
        return districtInstitutionList;
    }

    public static class EvaluateBean {
        private String create_time;
        /**
         * "1" when answered.
         */
        private String is_answer;
        private String active_id;
        private String evaluate_active_name;
        private String evaluate_passive_name;
        private String passive_id;
        /**
         * Has a setter, so a record can be given this id, or have it changed, after it arrives.
         */
        private String forthwith_id;
        private String describe;
        private String headImg;
        private String standard_id;

        public String getCreate_time() {
            return create_time;
        }

        /**
         * Rewritable, so the shown time can be replaced on the record itself.
         */
        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getIs_answer() {
            return is_answer;
        }

        public String getActive_id() {
            return active_id;
        }

        public String getEvaluate_active_name() {
            return evaluate_active_name;
        }

        public String getEvaluate_passive_name() {
            return evaluate_passive_name;
        }

        public String getPassive_id() {
            return passive_id;
        }

        public String getForthwith_id() {
            return forthwith_id;
        }

        public void setForthwith_id(String forthwith_id) {
            this.forthwith_id = forthwith_id;
        }

        public String getDescribe() {
            return describe;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getStandard_id() {
            return standard_id;
        }
    }
}
