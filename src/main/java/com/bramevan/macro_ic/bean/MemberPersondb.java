/*
 * Holds one member's profile as three separate sections, each kept in a small wrapper whose data
 * member carries the content: lists of zjBean and ryBean rows, and a single baseData record. The
 * classes only store and return references. Nothing validates, converts or links the sections, so
 * every value is a String exactly as it was supplied. Each section, its data member and each field
 * stays null until a setter fills it. A read therefore walks two or three getters, for example
 * getBase().getData().getXm(), and each step can yield null.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

public class MemberPersondb {

    //荣誉
    private ryData ry;
    //证书
    private zjData zj;
    //个人基本信息
    private baseBean base;

    public ryData getRy() {
        return ry;
    }

    public void setRy(ryData ry) {
        this.ry = ry;
    }

    public zjData getZj() {
        return zj;
    }

    public void setZj(zjData zj) {
        this.zj = zj;
    }

    public baseBean getBase() {
        return base;
    }

    public void setBase(baseBean base) {
        this.base = base;
    }


    /**
     * Wraps the list of zjBean rows and adds no behaviour of its own. getData() returning null
     * (never set) and returning an empty list are different states, and a caller must check for
     * both before iterating.
     */
    public static class zjData {

        /**
         * setData keeps the caller's list reference itself, so later adds or removes on that list
         * show up here, and the reverse is also true.
         */
        private List<zjBean> data;

        public List<zjBean> getData() {
            return data;
        }

        public void setData(List<zjBean> data) {
            this.data = data;
        }

        /**
         * A row of five String fields with no parsing or checks. The class defines no equals or
         * hashCode, so two rows with the same id are still distinct objects. List.contains or
         * indexOf finds a row only when that exact instance is passed.
         */
        public static class zjBean {

            /**
             * A field named ryzjlx also exists in baseData. The two are separate, and no code here
             * copies one into the other.
             */
            private String ryzjlx;
            private String fileUrl;
            private String pan;
            private String id;
            /**
             * Plain text with no fixed set of values. A comparison should be written as
             * "code".equals(getState()) so that a null state gives false instead of a
             * NullPointerException.
             */
            private String state;

            public String getRyzjlx() {
                return ryzjlx;
            }

            public void setRyzjlx(String ryzjlx) {
                this.ryzjlx = ryzjlx;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getPan() {
                return pan;
            }

            public void setPan(String pan) {
                this.pan = pan;
            }
        }

    }

    /**
     * Follows the same wrapper pattern as zjData, but holds ryBean rows. Its data list is also
     * stored by reference and may be null or empty.
     */
    public static class ryData {


        private List<ryBean> data;

        public List<ryBean> getData() {
            return data;
        }

        public void setData(List<ryBean> data) {
            this.data = data;
        }

        /**
         * A row of nine String fields, none of them parsed. A caller that turns one into a number
         * with Integer.parseInt gets a NumberFormatException for null or for text such as "1.5".
         */
        public static class ryBean {

            private String bfdw;
            private String ryjb;
            private String id;
            private String je;
            private String state;
            private String ryzsbh;
            private String hdyy;
            private String hqsj;
            private String zyrylb;

            public String getHqsj() {
                return hqsj;
            }

            public void setHqsj(String hqsj) {
                this.hqsj = hqsj;
            }

            public String getZyrylb() {
                return zyrylb;
            }

            public void setZyrylb(String zyrylb) {
                this.zyrylb = zyrylb;
            }

            public String getBfdw() {
                return bfdw;
            }

            public void setBfdw(String bfdw) {
                this.bfdw = bfdw;
            }

            public String getRyjb() {
                return ryjb;
            }

            public void setRyjb(String ryjb) {
                this.ryjb = ryjb;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getJe() {
                return je;
            }

            public void setJe(String je) {
                this.je = je;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getRyzsbh() {
                return ryzsbh;
            }

            public void setRyzsbh(String ryzsbh) {
                this.ryzsbh = ryzsbh;
            }

            public String getHdyy() {
                return hdyy;
            }

            public void setHdyy(String hdyy) {
                this.hdyy = hdyy;
            }
        }

    }

    /**
     * Unlike the other two sections, the data member here holds one baseData rather than a list. A
     * missing record therefore shows up as getData() returning null, not as an empty list.
     */
    public static class baseBean {
        private baseData data;


        public baseData getData() {
            return data;
        }

        public void setData(baseData data) {
            this.data = data;
        }

        /**
         * A flat record of thirty String fields with plain accessors, where nothing is derived,
         * trimmed or checked. Several names (joinId, joinObjId, memberType, state, position,
         * createTime) also appear in Memberinfo.memInfo, but no code links the two classes, so
         * moving values between them is done field by field.
         */
        public static class baseData {

            private String ryid;
            private String xlmc;
            private String zc;
            private String zy;
            private String dpsf;
            private String mz;
            private String csrq;
            private String ttxhzw;
            private String ryzjbm;
            private String ryzjlx;
            private String state;
            private String joinId;
            private String xb;
            private String ttxhmc;
            private String joinObjId;
            private String xxmc;
            private String gddh;
            private String gsmc;
            private String hyzk;
            /**
             * Kept as raw text, so sorting by it with String.compareTo compares character by
             * character: "2" sorts after "10" unless the caller parses the value first.
             */
            private String createTime;
            private String rdzw;
            private String zxzw;
            private String xm;
            private String yddh;
            private String gszw;
            private String dzyx;
            private String memberType;
            private String position;
            private String jg;
            /**
             * memberId, ryid and joinId are three separate fields, and no accessor falls back from
             * one to another. A caller needing an identifier must pick one and handle null for it.
             */
            private String memberId;

            public String getRyid() {
                return ryid;
            }

            public void setRyid(String ryid) {
                this.ryid = ryid;
            }

            public String getXlmc() {
                return xlmc;
            }

            public void setXlmc(String xlmc) {
                this.xlmc = xlmc;
            }

            public String getZc() {
                return zc;
            }

            public void setZc(String zc) {
                this.zc = zc;
            }

            public String getZy() {
                return zy;
            }

            public void setZy(String zy) {
                this.zy = zy;
            }

            public String getDpsf() {
                return dpsf;
            }

            public void setDpsf(String dpsf) {
                this.dpsf = dpsf;
            }

            public String getMz() {
                return mz;
            }

            public void setMz(String mz) {
                this.mz = mz;
            }

            public String getCsrq() {
                return csrq;
            }

            public void setCsrq(String csrq) {
                this.csrq = csrq;
            }

            public String getTtxhzw() {
                return ttxhzw;
            }

            public void setTtxhzw(String ttxhzw) {
                this.ttxhzw = ttxhzw;
            }

            public String getRyzjbm() {
                return ryzjbm;
            }

            public void setRyzjbm(String ryzjbm) {
                this.ryzjbm = ryzjbm;
            }

            public String getRyzjlx() {
                return ryzjlx;
            }

            public void setRyzjlx(String ryzjlx) {
                this.ryzjlx = ryzjlx;
            }


            public String getJoinId() {
                return joinId;
            }

            public void setJoinId(String joinId) {
                this.joinId = joinId;
            }

            public String getXb() {
                return xb;
            }

            public void setXb(String xb) {
                this.xb = xb;
            }

            public String getTtxhmc() {
                return ttxhmc;
            }

            public void setTtxhmc(String ttxhmc) {
                this.ttxhmc = ttxhmc;
            }

            public String getJoinObjId() {
                return joinObjId;
            }

            public void setJoinObjId(String joinObjId) {
                this.joinObjId = joinObjId;
            }

            public String getXxmc() {
                return xxmc;
            }

            public void setXxmc(String xxmc) {
                this.xxmc = xxmc;
            }

            public String getGddh() {
                return gddh;
            }

            public void setGddh(String gddh) {
                this.gddh = gddh;
            }

            public String getGsmc() {
                return gsmc;
            }

            public void setGsmc(String gsmc) {
                this.gsmc = gsmc;
            }

            public String getHyzk() {
                return hyzk;
            }

            public void setHyzk(String hyzk) {
                this.hyzk = hyzk;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getRdzw() {
                return rdzw;
            }

            public void setRdzw(String rdzw) {
                this.rdzw = rdzw;
            }

            public String getZxzw() {
                return zxzw;
            }

            public void setZxzw(String zxzw) {
                this.zxzw = zxzw;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getXm() {
                return xm;
            }

            public void setXm(String xm) {
                this.xm = xm;
            }

            public String getYddh() {
                return yddh;
            }

            public void setYddh(String yddh) {
                this.yddh = yddh;
            }

            public String getGszw() {
                return gszw;
            }

            public void setGszw(String gszw) {
                this.gszw = gszw;
            }

            public String getDzyx() {
                return dzyx;
            }

            public void setDzyx(String dzyx) {
                this.dzyx = dzyx;
            }

            public String getMemberType() {
                return memberType;
            }

            public void setMemberType(String memberType) {
                this.memberType = memberType;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getJg() {
                return jg;
            }

            public void setJg(String jg) {
                this.jg = jg;
            }

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }
        }
    }


}
