/*
 * Models a company record as five sections, each a small wrapper whose data field holds either one
 * detail object (qyfr, qyjs, base) or a list of detail objects (qyry, qyzj). Nested static classes
 * keep every section type under MemberCompanydb, and a reader walks from the top-level getter to
 * getData() and then to the string getters of the inner class. All leaf values are Strings,
 * including ones named like numbers, dates or phone fields, so any parsing or formatting happens
 * in the caller. No method validates, copies or derives anything; each getter returns the stored
 * reference, which is null until its setter runs.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * Any of the five sections can be null, so a caller must check the section and then its data
 * before reading a field; getBase().getData().getQymc() throws NullPointerException if either link
 * is unset.
 */
public class MemberCompanydb {


    private qyfrBean qyfr;
    private qyjsBean qyjs;
    private qyryBean qyry;
    private qyzjBean qyzj;
    /**
     * The qualified type MemberCompanydb.baseBean names the same nested class as baseBean; the
     * prefix changes nothing.
     */
    private MemberCompanydb.baseBean base;

    public qyfrBean getQyfr() {
        return qyfr;
    }

    public void setQyfr(qyfrBean qyfr) {
        this.qyfr = qyfr;
    }

    public qyjsBean getQyjs() {
        return qyjs;
    }

    public void setQyjs(qyjsBean qyjs) {
        this.qyjs = qyjs;
    }

    public qyryBean getQyry() {
        return qyry;
    }

    public void setQyry(qyryBean qyry) {
        this.qyry = qyry;
    }

    public qyzjBean getQyzj() {
        return qyzj;
    }

    public void setQyzj(qyzjBean qyzj) {
        this.qyzj = qyzj;
    }

    public MemberCompanydb.baseBean getBase() {
        return base;
    }

    public void setBase(MemberCompanydb.baseBean base) {
        this.base = base;
    }

    /**
     * The data field is public as well as having getData/setData, so it can be replaced directly
     * without going through the setter.
     */
    public static class qyjsBean{
        public qyjsData data;

        public qyjsData getData() {
            return data;
        }

        public void setData(qyjsData data) {
            this.data = data;
        }

        /**
         * Every field here has a getter and setter; qyfzlc and qyjj are declared partway down
         * among the methods, which Java allows and which has no effect on behavior.
         */
        public static class qyjsData{
            /**
             * qyjsData, qyfrData, qyryData, qyzjData and baseData each carry their own state
             * String; nothing here keeps them in step with one another.
             */
            private String state;
            private String qywh;
            private String qyjszj;

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getQywh() {
                return qywh;
            }

            public void setQywh(String qywh) {
                this.qywh = qywh;
            }

            private String qyfzlc;
            private String qyjj;

            public String getQyjj() {
                return qyjj;
            }

            public void setQyjj(String qyjj) {
                this.qyjj = qyjj;
            }

            public String getQyjszj() {
                return qyjszj;
            }

            public void setQyjszj(String qyjszj) {
                this.qyjszj = qyjszj;
            }

            public String getQyfzlc() {
                return qyfzlc;
            }

            public void setQyfzlc(String qyfzlc) {
                this.qyfzlc = qyfzlc;
            }
        }
    }

    /**
     * Holds a single qyfrData rather than a list, like qyjsBean and baseBean, so this section has
     * at most one entry.
     */
    public static class qyfrBean{
        public qyfrData data;

        public qyfrData getData() {
            return data;
        }

        public void setData(qyfrData data) {
            this.data = data;
        }

        /**
         * A flat group of String fields, each with its own getter and setter in an order that does
         * not follow the field order; no field depends on another.
         */
        public static class qyfrData{
            private String zzmm;
            private String gszw;
            private String identity;
            private String rdzw;
            private String state;
            private String jg;
            private String zc;
            private String xl;
            private String xb;
            private String xm;
            private String frxxzj;
            private String shzw;
            private String csny;
            private String syqjyqsfhy;
            private String zxzw;
            private String lxdh;
            private String ttxhzw;
            private String ttxhmc;
            private String zj;
            private String mz;
            private String gqqk;

            public String getTtxhzw() {
                return ttxhzw;
            }

            public void setTtxhzw(String ttxhzw) {
                this.ttxhzw = ttxhzw;
            }

            public String getLxdh() {
                return lxdh;
            }

            public void setLxdh(String lxdh) {
                this.lxdh = lxdh;
            }

            public String getZxzw() {
                return zxzw;
            }

            public void setZxzw(String zxzw) {
                this.zxzw = zxzw;
            }

            public String getSyqjyqsfhy() {
                return syqjyqsfhy;
            }

            public void setSyqjyqsfhy(String syqjyqsfhy) {
                this.syqjyqsfhy = syqjyqsfhy;
            }

            public String getShzw() {
                return shzw;
            }

            public void setShzw(String shzw) {
                this.shzw = shzw;
            }

            public String getZc() {
                return zc;
            }

            public void setZc(String zc) {
                this.zc = zc;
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

            public String getMz() {
                return mz;
            }

            public void setMz(String mz) {
                this.mz = mz;
            }

            public String getZj() {
                return zj;
            }

            public void setZj(String zj) {
                this.zj = zj;
            }

            public String getFrxxzj() {
                return frxxzj;
            }

            public void setFrxxzj(String frxxzj) {
                this.frxxzj = frxxzj;
            }

            public String getXl() {
                return xl;
            }

            public void setXl(String xl) {
                this.xl = xl;
            }

            public String getGqqk() {
                return gqqk;
            }

            public void setGqqk(String gqqk) {
                this.gqqk = gqqk;
            }

            public String getXm() {
                return xm;
            }

            public void setXm(String xm) {
                this.xm = xm;
            }

            public String getCsny() {
                return csny;
            }

            public void setCsny(String csny) {
                this.csny = csny;
            }

            public String getIdentity() {
                return identity;
            }

            public void setIdentity(String identity) {
                this.identity = identity;
            }

            public String getZzmm() {
                return zzmm;
            }

            public void setZzmm(String zzmm) {
                this.zzmm = zzmm;
            }

            public String getGszw() {
                return gszw;
            }

            public void setGszw(String gszw) {
                this.gszw = gszw;
            }

            public String getRdzw() {
                return rdzw;
            }

            public void setRdzw(String rdzw) {
                this.rdzw = rdzw;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getJg() {
                return jg;
            }

            public void setJg(String jg) {
                this.jg = jg;
            }
        }
    }

    /**
     * Holds a List, so this section can have several entries; getData returns the stored list
     * itself, so changes a caller makes to it are seen by anyone holding this bean, and it is null
     * rather than empty until set.
     */
    public static class qyryBean{
        public List<qyryData> data;

        public List<qyryData> getData() {
            return data;
        }

        public void setData(List<qyryData> data) {
            this.data = data;
        }

        /**
         * One entry of the qyry list; nothing in the class enforces that id values are unique
         * within the list or non-null.
         */
        public static class qyryData{
            private String id;
            private String state;
            private String je;
            private String ryjb;
            private String bfdw;
            private String hqsj;

            public String getHqsj() {
                return hqsj;
            }

            public void setHqsj(String hqsj) {
                this.hqsj = hqsj;
            }

            private String zyrylb;

            public String getZyrylb() {
                return zyrylb;
            }

            public void setZyrylb(String zyrylb) {
                this.zyrylb = zyrylb;
            }

            /**
             * getRymc and setRymc refer to rymc before its declaration below; Java resolves fields
             * by class, not by source position, so moving the declaration is harmless.
             */
            public String getRymc() {
                return rymc;
            }

            public void setRymc(String rymc) {
                this.rymc = rymc;
            }

            private String ryzsbh;
            private String hdyy;
            private String rymc;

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
     * Same list shape as qyryBean: the public data list may be null, empty or hold several
     * qyzjData entries, and getData hands back the stored list itself.
     */
    public static class qyzjBean{
        public List<qyzjData> data;

        public List<qyzjData> getData() {
            return data;
        }

        public void setData(List<qyzjData> data) {
            this.data = data;
        }

        /**
         * fileUrl is kept as a raw String; the class does not check or build it, so a caller
         * opening it must deal with null or malformed values.
         */
        public static class qyzjData{
            private String id;
            private String state;
            private String fileUrl;
            private String pan;
            private String ryzjlx;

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
     * Unlike the other four wrappers, data is private here, so it is reached only through getData
     * and setData.
     */
    public static class baseBean{
        /**
         * The fully qualified type MemberCompanydb.baseBean.baseData is the same class the getter
         * and setter name as baseData.
         */
        private MemberCompanydb.baseBean.baseData data;

        public baseData getData() {
            return data;
        }

        public void setData(baseData data) {
            this.data = data;
        }

        /**
         * The largest section: a flat set of String fields, each with a getter and setter,
         * declared in scattered spots among the methods, where source position has no effect.
         * Several names read like counts or codes, but none is parsed or checked here.
         */
        public static class baseData{
            private String fax;
            private String gxjsqyrzjg;
            private String state;
            private String jyfw;
            /**
             * college_number, party_number and staff_number are held as Strings, so summing or
             * comparing them needs parsing by the caller, and a null or non-numeric value is
             * passed through unchanged.
             */
            private String college_number;
            private String qyzcdz;
            private String party_number;
            private String staff_number;
            /**
             * zip_code and the other snake_case fields keep the underscore in their accessors, as
             * in getZip_code and getApprove_fail_info; a rename must change field and accessor
             * together to keep each pair matching.
             */
            private String zip_code;
            private String qymc;

            public String getQylx() {
                return qylx;
            }

            public void setQylx(String qylx) {
                this.qylx = qylx;
            }

            private String qylx;

            public String getMemberState() {
                return memberState;
            }

            public void setMemberState(String memberState) {
                this.memberState = memberState;
            }

            private String memberState;

            public String getJoinObjName() {
                return joinObjName;
            }

            public void setJoinObjName(String joinObjName) {
                this.joinObjName = joinObjName;
            }

            private String joinObjName;

            /*
            成立日期
             */
            private String clrq;
            /**
             * joinId, joinObjId and joinObjName are stored separately with no link enforced
             * between them, so setting one does not update the others.
             */
            private String joinId;
            private String joinObjId;

            public String getClrq() {
                return clrq;
            }

            public void setClrq(String clrq) {
                this.clrq = clrq;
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

            public String getQymc() {
                return qymc;
            }

            public void setQymc(String qymc) {
                this.qymc = qymc;
            }

            public String getZip_code() {
                return zip_code;
            }

            public void setZip_code(String zip_code) {
                this.zip_code = zip_code;
            }

            public String getStaff_number() {
                return staff_number;
            }

            public void setStaff_number(String staff_number) {
                this.staff_number = staff_number;
            }

            public String getParty_number() {
                return party_number;
            }

            public void setParty_number(String party_number) {
                this.party_number = party_number;
            }

            public String getQyzcdz() {
                return qyzcdz;
            }

            public void setQyzcdz(String qyzcdz) {
                this.qyzcdz = qyzcdz;
            }

            public String getCollege_number() {
                return college_number;
            }

            public void setCollege_number(String college_number) {
                this.college_number = college_number;
            }

            public String getJyfw() {
                return jyfw;
            }

            public void setJyfw(String jyfw) {
                this.jyfw = jyfw;
            }

            public String getSftgzlglrz() {
                return sftgzlglrz;
            }

            public void setSftgzlglrz(String sftgzlglrz) {
                this.sftgzlglrz = sftgzlglrz;
            }

            private String sftgzlglrz;

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getGxjsqyrzjg() {
                return gxjsqyrzjg;
            }

            public void setGxjsqyrzjg(String gxjsqyrzjg) {
                this.gxjsqyrzjg = gxjsqyrzjg;
            }

            private String qypp;
            private String memberId;

            private String lxrlxfs;

            public String getFax() {
                return fax;
            }

            public void setFax(String fax) {
                this.fax = fax;
            }

            public String getQypp() {
                return qypp;
            }

            public void setQypp(String qypp) {
                this.qypp = qypp;
            }

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public String getLxrlxfs() {
                return lxrlxfs;
            }

            public void setLxrlxfs(String lxrlxfs) {
                this.lxrlxfs = lxrlxfs;
            }

            /*
            注册资金
             */
            private String zczj;
            private String hyfl;
            private String approve_fail_info;
            private String wmzyrzbm;
            private String sfbrzwgxjsqy;
            private String tyshxydm;
            private String zlglrzmb;
            /*
            联系人姓名
             */
            private String lxrxm;
            private String is_society;
            /**
             * createTime is a String, not a date type; no format is checked or parsed here, so any
             * date handling, including ordering, is up to the caller.
             */
            private String createTime;
            /*
            手机号
             */
            private String phone;
            /**
             * qyid and memberId are separate String fields with no check here that they agree.
             */
            private String qyid;
            private String sfhdwmzyjckq;
            /*
            会员类别
             */
            private String memberType;
            /*
            联系人职位
             */
            private String position;

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getQywz() {
                return qywz;
            }

            public void setQywz(String qywz) {
                this.qywz = qywz;
            }

            private String qywz;

            public String getZczj() {
                return zczj;
            }

            public void setZczj(String zczj) {
                this.zczj = zczj;
            }

            public String getHyfl() {
                return hyfl;
            }

            public void setHyfl(String hyfl) {
                this.hyfl = hyfl;
            }

            public String getApprove_fail_info() {
                return approve_fail_info;
            }

            public void setApprove_fail_info(String approve_fail_info) {
                this.approve_fail_info = approve_fail_info;
            }

            public String getWmzyrzbm() {
                return wmzyrzbm;
            }

            public void setWmzyrzbm(String wmzyrzbm) {
                this.wmzyrzbm = wmzyrzbm;
            }

            public String getSfbrzwgxjsqy() {
                return sfbrzwgxjsqy;
            }

            public void setSfbrzwgxjsqy(String sfbrzwgxjsqy) {
                this.sfbrzwgxjsqy = sfbrzwgxjsqy;
            }

            public String getTyshxydm() {
                return tyshxydm;
            }

            public void setTyshxydm(String tyshxydm) {
                this.tyshxydm = tyshxydm;
            }

            public String getZlglrzmb() {
                return zlglrzmb;
            }

            public void setZlglrzmb(String zlglrzmb) {
                this.zlglrzmb = zlglrzmb;
            }

            public String getLxrxm() {
                return lxrxm;
            }

            public void setLxrxm(String lxrxm) {
                this.lxrxm = lxrxm;
            }

            public String getIs_society() {
                return is_society;
            }

            public void setIs_society(String is_society) {
                this.is_society = is_society;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getQyid() {
                return qyid;
            }

            public void setQyid(String qyid) {
                this.qyid = qyid;
            }

            public String getSfhdwmzyjckq() {
                return sfhdwmzyjckq;
            }

            public void setSfhdwmzyjckq(String sfhdwmzyjckq) {
                this.sfhdwmzyjckq = sfhdwmzyjckq;
            }

            /**
             * memberType and memberState are independent Strings; the class does not tie one to
             * the other or limit their values.
             */
            public String getMemberType() {
                return memberType;
            }

            public void setMemberType(String memberType) {
                this.memberType = memberType;
            }

        }
    }

}
