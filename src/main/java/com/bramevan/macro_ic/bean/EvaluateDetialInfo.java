/*
 * Models a three-level tree. EvaluateDetialInfo holds top-level string fields plus a list of
 * EvaluateDetailBean, each of which holds a list of DetailChildBean, whose own list holds plain
 * strings and ends the nesting. Every level is a passive holder filled and read through setters
 * and getters, and nesting depth comes only from which list an object sits in. Plan scores are
 * strings at every level while detail_real_score is a double and the top-level real_score is again
 * a string, so mixing them needs parsing. Only the outer class overrides toString.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

public class EvaluateDetialInfo {

    private String topic_id;
    private String standard_id;
    private String standard_name;
    private String standard_type;
    private String standard_belonged;
    private String standard_describe;
    private String standard_plan_score;
    private String order_no;
    private String create_time;
    /**
     * pageNo and pageSize are strings; no method here applies them to evaluateDetailList, so the
     * list is kept whole whatever they hold.
     */
    private String pageNo;
    private String pageSize;
    private String suggest_initiate;
    private String work_content;
    private List<EvaluateDetailBean> evaluateDetailList;

    /**
     * 测试的预案真实得分
     */
    private String real_score;

    /**
     * Concatenates each field in declaration order up to evaluateDetailList, and a null field
     * prints as the word null, e.g. an unset topic_id gives topic_id='null'. real_score is not
     * included. The list uses its own toString, and since EvaluateDetailBean does not override
     * toString, each element shows as its class name, @ and a hexadecimal hash, not its field
     * values.
     */
    @Override
    public String toString() {
        return "EvaluateDetialInfo{" +
                "topic_id='" + topic_id + '\'' +
                ", standard_id='" + standard_id + '\'' +
                ", standard_name='" + standard_name + '\'' +
                ", standard_type='" + standard_type + '\'' +
                ", standard_belonged='" + standard_belonged + '\'' +
                ", standard_describe='" + standard_describe + '\'' +
                ", standard_plan_score='" + standard_plan_score + '\'' +
                ", order_no='" + order_no + '\'' +
                ", create_time='" + create_time + '\'' +
                ", pageNo='" + pageNo + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", suggest_initiate='" + suggest_initiate + '\'' +
                ", work_content='" + work_content + '\'' +
                ", evaluateDetailList=" + evaluateDetailList +
                '}';
    }

    /**
     * real_score is a String while the per-detail real scores are doubles, and nothing here sums
     * the details into it; a caller that wants them to agree must compute it and set it.
     */
    public String getReal_score() {
        return real_score;
    }

    public void setReal_score(String real_score) {
        this.real_score = real_score;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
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

    public List<EvaluateDetailBean> getEvaluateDetailList() {
        return evaluateDetailList;
    }

    /**
     * Stores the reference given, so later edits to that list are seen through
     * getEvaluateDetailList.
     */
    public void setEvaluateDetailList(List<EvaluateDetailBean> evaluateDetailList) {
        this.evaluateDetailList = evaluateDetailList;
    }

    /**
     * Middle level of the tree: the same detail fields as DetailChildBean, but its list holds
     * DetailChildBean children.
     */
    public static class EvaluateDetailBean {

        private String detail_id;
        private String standard_id;
        private String detail_name;
        /**
         * detail_plan_score stays a String, so comparing it with detail_real_score needs
         * Double.parseDouble first, e.g. "5" gives 5.0. Null or non-numeric text makes that call
         * throw.
         */
        private String detail_plan_score;
        private String detail_level;
        /**
         * p_detail_id and detail_level are plain strings; nothing compares them with the enclosing
         * object's detail_id or with how deep the bean actually sits.
         */
        private String p_detail_id;
        private String order_no;
        private String create_time;
        /**
         * A primitive double, so an unset value reads 0.0 and cannot be told apart from a real
         * zero score. Summing doubles can also show rounding, e.g. 0.1 + 0.2 yields
         * 0.30000000000000004, so round before display or comparison.
         */
        private double detail_real_score;
        private String topic_id;
        /**
         * Same field name as in DetailChildBean, but here the elements are DetailChildBean objects
         * while there they are Strings; code walking the tree must switch type at that level.
         */
        private List<DetailChildBean> evaluateDetailChildList;

        public String getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
        }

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
         * Repeats the field set of EvaluateDetailBean as a separate class rather than a subclass,
         * so a field added to one does not appear in the other.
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
            /**
             * Adding child scores into a parent total is left to callers: children of 2.5 and 1.5
             * give 4.0, which must be stored on the parent with setDetail_real_score explicitly.
             */
            private double detail_real_score;
            private String topic_id;
            /**
             * Ends the nesting: elements are plain Strings, so no further scores or ids can be
             * attached below this level.
             */
            private List<String> evaluateDetailChildList;

            public String getTopic_id() {
                return topic_id;
            }

            public void setTopic_id(String topic_id) {
                this.topic_id = topic_id;
            }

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

            public double getDetail_real_score() {
                return detail_real_score;
            }

            public void setDetail_real_score(double detail_real_score) {
                this.detail_real_score = detail_real_score;
            }

            public List<String> getEvaluateDetailChildList() {
                return evaluateDetailChildList;
            }

            public void setEvaluateDetailChildList(List<String> evaluateDetailChildList) {
                this.evaluateDetailChildList = evaluateDetailChildList;
            }
        }
    }
}
