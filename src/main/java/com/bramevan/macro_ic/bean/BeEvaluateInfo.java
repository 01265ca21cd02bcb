/*
 * Holds a list result of evaluation records: total and dataList sit at the top level, and each
 * EvaluateBean carries one record as plain String fields. The class only stores values through
 * getters and setters and computes or checks nothing, so an unset total reads as 0 and an unset
 * list as null.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

public class BeEvaluateInfo {

    /**
     * An int, so it defaults to 0 when never set; the class never derives it from the size of
     * dataList, so the two can differ.
     */
    private int total;
    private List<EvaluateBean> dataList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object; callers
     * must handle null before iterating.
     */
    public List<EvaluateBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<EvaluateBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Static nested class, so instances exist without an outer BeEvaluateInfo and a field-based
     * JSON mapper such as Gson can create one on its own.
     */
    public static class EvaluateBean {

        private String active_id;
        private String create_time;
        private String del_flag;
        private String evaluate_active_name;
        private String evaluate_passive_name;
        private String evaluate_time;

        /**
         * Declared before the field it reads, which Java allows because method bodies may refer to
         * fields declared later in the class.
         */
        public String getIs_answer() {
            return is_answer;
        }

        public void setIs_answer(String is_answer) {
            this.is_answer = is_answer;
        }

        private String passive_id;
        /**
         * Kept as a String like every field here, so a sum such as "87.5" must be parsed by the
         * caller, and an unset value is null rather than 0.
         */
        private String real_score_sum;
        private String update_time;
        private String forthwith_number;
        private String forthwith_id;
        /**
         * describe and headImg are spelled without underscores, unlike most fields; field-based
         * JSON binding matches each field only to a key spelled exactly like it.
         */
        private String describe;
        private String headImg;
        /**
         * is_answer and answer_content are separate fields; the class does not keep them in step,
         * so one may be set while the other is null.
         */
        private String  is_answer;
        private String answer_content;
        private String  standard_id;

        public String getStandard_id() {
            return standard_id;
        }

        public void setStandard_id(String standard_id) {
            this.standard_id = standard_id;
        }

        public String getAnswer_content() {
            return answer_content;
        }

        public void setAnswer_content(String answer_content) {
            this.answer_content = answer_content;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getForthwith_id() {
            return forthwith_id;
        }

        public void setForthwith_id(String forthwith_id) {
            this.forthwith_id = forthwith_id;
        }

        public String getForthwith_number() {
            return forthwith_number;
        }

        public void setForthwith_number(String forthwith_number) {
            this.forthwith_number = forthwith_number;
        }

        public String getPassive_id() {
            return passive_id;
        }

        public void setPassive_id(String passive_id) {
            this.passive_id = passive_id;
        }

        public String getEvaluate_active_name() {
            return evaluate_active_name;
        }

        public void setEvaluate_active_name(String evaluate_active_name) {
            this.evaluate_active_name = evaluate_active_name;
        }

        public String getActive_id() {
            return active_id;
        }

        public void setActive_id(String active_id) {
            this.active_id = active_id;
        }

        public String getEvaluate_passive_name() {
            return evaluate_passive_name;
        }

        public void setEvaluate_passive_name(String evaluate_passive_name) {
            this.evaluate_passive_name = evaluate_passive_name;
        }

        public String getEvaluate_time() {
            return evaluate_time;
        }

        public void setEvaluate_time(String evaluate_time) {
            this.evaluate_time = evaluate_time;
        }

        public String getReal_score_sum() {
            return real_score_sum;
        }

        public void setReal_score_sum(String real_score_sum) {
            this.real_score_sum = real_score_sum;
        }

        public String getDel_flag() {
            return del_flag;
        }

        public void setDel_flag(String del_flag) {
            this.del_flag = del_flag;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }
}
