/*
 * Holds a list of memInfo rows, each a flat set of ten String fields with plain getters and
 * setters and no conversion or checks. The outer list is kept by reference and stays null until
 * setData is called, so callers must tell "not set" apart from an empty list before iterating.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

public class Memberinfo {

    private List<memInfo> data;

    public List<memInfo> getData() {
        return data;
    }

    public void setData(List<memInfo> data) {
        this.data = data;
    }

    /**
     * Defines no equals or hashCode, so rows compare by identity. Two rows with the same joinId
     * are not treated as duplicates by List or Set operations.
     */
    public static class memInfo {
        private String createTime;
        private String joinObjName;
        private String joinId;
        private String joinObjId;
        private String memberType;
        private String state;
        private String joinObjLxr;
        private String joinObjLxrDh;
        /**
         * The only field named with an underscore, and its accessors keep that spelling
         * (getApprove_fail_reason). Code looking for a property named approveFailReason will not
         * find it.
         */
        private String approve_fail_reason;
        private String position;

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getApprove_fail_reason() {
            return approve_fail_reason;
        }

        public void setApprove_fail_reason(String approve_fail_reason) {
            this.approve_fail_reason = approve_fail_reason;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getJoinObjLxr() {
            return joinObjLxr;
        }

        public void setJoinObjLxr(String joinObjLxr) {
            this.joinObjLxr = joinObjLxr;
        }

        public String getJoinObjLxrDh() {
            return joinObjLxrDh;
        }

        public void setJoinObjLxrDh(String joinObjLxrDh) {
            this.joinObjLxrDh = joinObjLxrDh;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getJoinObjName() {
            return joinObjName;
        }

        public void setJoinObjName(String joinObjName) {
            this.joinObjName = joinObjName;
        }

        public String getJoinId() {
            return joinId;
        }

        public void setJoinId(String joinId) {
            this.joinId = joinId;
        }

        public String getJoinObjId() {
            return joinObjId;
        }

        public void setJoinObjId(String joinObjId) {
            this.joinObjId = joinObjId;
        }

        public String getMemberType() {
            return memberType;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }
    }
}
