/*
 * Models a two-level department tree wrapped with a numeric state. The outer object holds the
 * state and a DataBean, and DataBean holds a list of top departments. Each top department has an
 * id, a name, an integer order and its own list of child departments. The children carry the same
 * three fields but no further list, so the tree stops at two levels. Only the outer state and data
 * have setters; every nested value is read-only here.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * Department tree of the contacts circle: top departments and their sub-departments.
 */
public class CircleBaseBean {
    private int state;
    private DataBean data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * With no initializer this stays null, not empty, when nothing filled it, so callers
         * should check before iterating.
         */
        private List<PDeptListBean> pDeptList;

        public List<PDeptListBean> getPDeptList() {
            return pDeptList;
        }

        public static class PDeptListBean {
            private String dept_id;
            private String dept_name;
            private int dept_order;
            private List<DeptListBean> deptList;

            public String getDept_id() {
                return dept_id;
            }

            public String getDept_name() {
                return dept_name;
            }

            public int getDept_order() {
                return dept_order;
            }

            public List<DeptListBean> getDeptList() {
                return deptList;
            }

            public static class DeptListBean {
                private String dept_id;
                private String dept_name;
                private int dept_order;

                public String getDept_id() {
                    return dept_id;
                }

                public String getDept_name() {
                    return dept_name;
                }

                public int getDept_order() {
                    return dept_order;
                }
            }
        }
    }
}
