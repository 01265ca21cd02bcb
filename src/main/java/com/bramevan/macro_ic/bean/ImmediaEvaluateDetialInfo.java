/*
 * Holds one scored standard and the scores of its parts as a three-level tree: the top object
 * lists EvaluateDetailBean entries, each of those lists DetailChildBean entries, and each of those
 * ends with a plain list of Strings. Planned scores are Strings at every level while real scores
 * are doubles, so the two are never compared or combined here. No method sums child scores into a
 * parent or checks that ids line up; every value, including each level's real score, is stored and
 * returned as set. The class creates no lists, so any list reference may be null until its setter
 * is called.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

public class ImmediaEvaluateDetialInfo {
    private String standard_id;
    private String standard_name;
    private String standard_type;
    private String standard_belonged;
    private String standard_describe;
    private String standard_plan_score;
    private String evaluate_time;
    private String order_no;
    private String is_effect;
    private String del_flag;
    private String update_time;
    private String create_time;
    /**
     * pageNo and pageSize are Strings like the other fields, so no range or number check applies
     * and any text is stored as given.
     */
    private String pageNo;
    private String pageSize;
    /**
     * Primitive double, so it reads 0.0 rather than null when never set, which makes an unset
     * score indistinguishable from a real zero; standard_plan_score, by contrast, is a String that
     * stays null.
     */
    private double real_score;

    private String suggest_is_answer;
    private String suggest_initiate;
    private String work_content;

    /**
     * Held by reference: setEvaluateDetailList keeps the caller's list object, so adding to that
     * list later changes what getEvaluateDetailList returns.
     */
    private List<EvaluateDetailBean> evaluateDetailList;

    public String getEvaluate_time() {
        return evaluate_time;
    }

    public void setEvaluate_time(String evaluate_time) {
        this.evaluate_time = evaluate_time;
    }

    public String getStandard_id() {
        return standard_id;
    }

    public void setStandard_id(String standard_id) {
        this.standard_id = standard_id;
    }

    public String getStandard_name() {
        return standard_name;
    }

    public void setStandard_name(String standard_name) {
        this.standard_name = standard_name;
    }

    public String getStandard_type() {
        return standard_type;
    }

    public void setStandard_type(String standard_type) {
        this.standard_type = standard_type;
    }

    public String getStandard_belonged() {
        return standard_belonged;
    }

    public void setStandard_belonged(String standard_belonged) {
        this.standard_belonged = standard_belonged;
    }

    public String getStandard_describe() {
        return standard_describe;
    }

    public void setStandard_describe(String standard_describe) {
        this.standard_describe = standard_describe;
    }

    public String getStandard_plan_score() {
        return standard_plan_score;
    }

    public void setStandard_plan_score(String standard_plan_score) {
        this.standard_plan_score = standard_plan_score;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getIs_effect() {
        return is_effect;
    }

    public void setIs_effect(String is_effect) {
        this.is_effect = is_effect;
    }

    public String getDel_flag() {
        return del_flag;
    }

    public void setDel_flag(String del_flag) {
        this.del_flag = del_flag;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Returns the stored double with no rounding; 8.5 comes back exactly as set, while a value
     * computed as 0.1 + 0.2 keeps its binary error and reads 0.30000000000000004.
     */
    public double getReal_score() {
        return real_score;
    }

    public void setReal_score(double real_score) {
        this.real_score = real_score;
    }

    public String getSuggest_is_answer() {
        return suggest_is_answer;
    }

    public void setSuggest_is_answer(String suggest_is_answer) {
        this.suggest_is_answer = suggest_is_answer;
    }

    public String getSuggest_initiate() {
        return suggest_initiate;
    }

    public void setSuggest_initiate(String suggest_initiate) {
        this.suggest_initiate = suggest_initiate;
    }

    public String getWork_content() {
        return work_content;
    }

    public void setWork_content(String work_content) {
        this.work_content = work_content;
    }

    /**
     * May return null; a caller iterating it with a for-each loop gets a NullPointerException
     * unless it checks first.
     */
    public List<EvaluateDetailBean> getEvaluateDetailList() {
        return evaluateDetailList;
    }

    public void setEvaluateDetailList(List<EvaluateDetailBean> evaluateDetailList) {
        this.evaluateDetailList = evaluateDetailList;
    }

    /**
     * Static nested, so instances are built on their own and then placed in a list; one object
     * placed in two lists is shared, not duplicated.
     */
    public static class EvaluateDetailBean {

        private String detail_id;
        private String standard_id;
        private String detail_name;
        private String detail_plan_score;
        private String detail_level;
        /**
         * p_detail_id is a stored value only; nothing here uses it to find or link a parent, so it
         * can disagree with the list nesting without any error.
         */
        private String p_detail_id;
        private String order_no;
        private String create_time;
        private String update_time;
        /**
         * Like real_score above, a primitive double that defaults to 0.0; it is not derived from
         * the child list.
         */
        private double detail_real_score;
        /**
         * Same reference rule as the top-level list: null until set, and the setter keeps the
         * given list rather than a copy.
         */
        private List<DetailChildBean> evaluateDetailChildList;

        public String getDetail_id() {
            return detail_id;
        }

        public void setDetail_id(String detail_id) {
            this.detail_id = detail_id;
        }

        public String getStandard_id() {
            return standard_id;
        }

        public void setStandard_id(String standard_id) {
            this.standard_id = standard_id;
        }

        public String getDetail_name() {
            return detail_name;
        }

        public void setDetail_name(String detail_name) {
            this.detail_name = detail_name;
        }

        public String getDetail_plan_score() {
            return detail_plan_score;
        }

        public void setDetail_plan_score(String detail_plan_score) {
            this.detail_plan_score = detail_plan_score;
        }

        public String getDetail_level() {
            return detail_level;
        }

        public void setDetail_level(String detail_level) {
            this.detail_level = detail_level;
        }

        public String getP_detail_id() {
            return p_detail_id;
        }

        public void setP_detail_id(String p_detail_id) {
            this.p_detail_id = p_detail_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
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

        public double getDetail_real_score() {
            return detail_real_score;
        }

        public void setDetail_real_score(double detail_real_score) {
            this.detail_real_score = detail_real_score;
        }

        public List<DetailChildBean> getEvaluateDetailChildList() {
            return evaluateDetailChildList;
        }

        public void setEvaluateDetailChildList(List<DetailChildBean> evaluateDetailChildList) {
            this.evaluateDetailChildList = evaluateDetailChildList;
        }

        /**
         * Repeats every EvaluateDetailBean field, but its own child list holds Strings rather than
         * further beans, so the typed tree stops at this level.
         */
        public static class DetailChildBean {
            private String detail_id;
            private String standard_id;
            private String detail_name;
            private String detail_plan_score;
            private String detail_level;
            private String p_detail_id;
            private String order_no;
            private String create_time;
            private String update_time;
            /**
             * Defaults to 0.0 like the other real scores; for example, a child with
             * detail_plan_score "5" and no call to setDetail_real_score reports 0.0 next to a
             * planned "5".
             */
            private double detail_real_score;
            /**
             * Same field name as in the two classes above but with element type String, so code
             * written for DetailChildBean lists cannot be reused on it unchanged.
             */
            private List<String> evaluateDetailChildList;

            public String getDetail_id() {
                return detail_id;
            }

            public void setDetail_id(String detail_id) {
                this.detail_id = detail_id;
            }

            public String getStandard_id() {
                return standard_id;
            }

            public void setStandard_id(String standard_id) {
                this.standard_id = standard_id;
            }

            public String getDetail_name() {
                return detail_name;
            }

            public void setDetail_name(String detail_name) {
                this.detail_name = detail_name;
            }

            public String getDetail_plan_score() {
                return detail_plan_score;
            }

            public void setDetail_plan_score(String detail_plan_score) {
                this.detail_plan_score = detail_plan_score;
            }

            public String getDetail_level() {
                return detail_level;
            }

            public void setDetail_level(String detail_level) {
                this.detail_level = detail_level;
            }

            public String getP_detail_id() {
                return p_detail_id;
            }

            public void setP_detail_id(String p_detail_id) {
                this.p_detail_id = p_detail_id;
            }

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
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

            public double getDetail_real_score() {
                return detail_real_score;
            }

            public void setDetail_real_score(double detail_real_score) {
                this.detail_real_score = detail_real_score;
            }

            public List<String> getEvaluateDetailChildList() {
                return evaluateDetailChildList;
            }

            /**
             * Stores the given list reference; passing null clears it, and the child's other
             * fields are unaffected.
             */
            public void setEvaluateDetailChildList(List<String> evaluateDetailChildList) {
                this.evaluateDetailChildList = evaluateDetailChildList;
            }
        }
    }
}
