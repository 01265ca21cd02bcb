/*
 * Holds two independent groups of text fields, each reached through a wrapper whose only member is
 * a data object: qyjs leads to qyjsData and base leads to baseData. The outer object has no logic;
 * it only stores and returns the two wrapper references, and each wrapper only stores and returns
 * its data object. Nothing is created eagerly. A fresh instance has both wrappers null, and each
 * new wrapper has a null data field, so a reader must check every level before reaching a String.
 * Every leaf value is a String that is stored and returned as given, with no parsing, trimming or
 * checks.
 */
package com.bramevan.macro_ic.bean;

public class FGRSdb {

    /**
     * Null until setQyjs is called; getQyjs returns the reference last stored, so a caller that
     * edits the returned wrapper changes what this object holds too.
     */
    private qyjsBean qyjs;

    /**
     * Kept separate from qyjs: the two wrappers share no fields or state, and setting one never
     * touches the other.
     */
    private baseBean base;

    public baseBean getBase() {
        return base;
    }

    /**
     * Stores the given reference as is; passing null clears the base group, and later edits to the
     * passed object show through getBase.
     */
    public void setBase(baseBean base) {
        this.base = base;
    }

    public qyjsBean getQyjs() {
        return qyjs;
    }

    public void setQyjs(qyjsBean qyjs) {
        this.qyjs = qyjs;
    }

    /**
     * Static nested, so a qyjsBean can be created without an FGRSdb instance and then attached
     * with setQyjs.
     */
    public static class qyjsBean {
        /**
         * Public as well as behind getData and setData, so code may assign it directly and skip
         * the setter; both routes write the same field.
         */
        public qyjsData data;


        public qyjsData getData() {
            return data;
        }

        public void setData(qyjsData data) {
            this.data = data;
        }

        /**
         * Sixteen String fields are declared above the accessors and one more, elegant_id, below
         * them; Java allows a field to be declared after the methods that use it, so its position
         * has no effect.
         */
        public static class qyjsData {

            private String associate_type;
            private String associate_id;
            private String company_name;
            private String company_short_name;
            private String company_mobile;
            private String company_fax;
            private String company_email;
            private String company_website;
            private String company_address;
            private String company_logo;
            private String company_image;
            private String company_describe;
            private String company_product;
            private String company_achievement;
            /**
             * status is plain text like every other field here, so any comparison against it is
             * string-based, and a missing value reads as null rather than a default.
             */
            private String status;
            /**
             * release_time is held as an unparsed String; no date type or format is enforced, so
             * callers must parse it themselves.
             */
            private String release_time;



            public String getAssociate_type() {
                return associate_type;
            }

            public void setAssociate_type(String associate_type) {
                this.associate_type = associate_type;
            }

            public String getAssociate_id() {
                return associate_id;
            }

            public void setAssociate_id(String associate_id) {
                this.associate_id = associate_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getCompany_short_name() {
                return company_short_name;
            }

            public void setCompany_short_name(String company_short_name) {
                this.company_short_name = company_short_name;
            }

            public String getCompany_mobile() {
                return company_mobile;
            }

            public void setCompany_mobile(String company_mobile) {
                this.company_mobile = company_mobile;
            }

            public String getCompany_fax() {
                return company_fax;
            }

            public void setCompany_fax(String company_fax) {
                this.company_fax = company_fax;
            }

            public String getCompany_email() {
                return company_email;
            }

            public void setCompany_email(String company_email) {
                this.company_email = company_email;
            }

            public String getCompany_website() {
                return company_website;
            }

            public void setCompany_website(String company_website) {
                this.company_website = company_website;
            }

            public String getCompany_address() {
                return company_address;
            }

            public void setCompany_address(String company_address) {
                this.company_address = company_address;
            }

            public String getCompany_logo() {
                return company_logo;
            }

            public void setCompany_logo(String company_logo) {
                this.company_logo = company_logo;
            }

            public String getCompany_image() {
                return company_image;
            }

            public void setCompany_image(String company_image) {
                this.company_image = company_image;
            }

            public String getCompany_describe() {
                return company_describe;
            }

            public void setCompany_describe(String company_describe) {
                this.company_describe = company_describe;
            }

            public String getCompany_product() {
                return company_product;
            }

            public void setCompany_product(String company_product) {
                this.company_product = company_product;
            }

            public String getCompany_achievement() {
                return company_achievement;
            }

            public void setCompany_achievement(String company_achievement) {
                this.company_achievement = company_achievement;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getRelease_time() {
                return release_time;
            }

            public void setRelease_time(String release_time) {
                this.release_time = release_time;
            }

            /**
             * Returns null until setElegant_id is called, like every other getter in this class.
             */
            public String getElegant_id() {
                return elegant_id;
            }

            public void setElegant_id(String elegant_id) {
                this.elegant_id = elegant_id;
            }

            /**
             * Declared last but initialised like the rest, so a new qyjsData has it null.
             */
            private String elegant_id;

        }


    }



    /**
     * Also static nested, but unlike qyjsBean its data field is private, so it can only be reached
     * through getData and setData.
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
         * Seventeen String fields with no defaults; the accessors below run in a different order
         * from the declarations, which has no effect because each getter and setter touches only
         * its own field.
         */
        public static class baseData {

            private String gszw;
            private String hyfl;
            private String identity;
            private String lxdh;
            private String lxrlxfs;
            private String lxrxm;
            private String qylx;
            private String qymc;
            private String qyzcdz;
            private String rdzw;
            private String rzid;
            private String shzw;
            private String xb;
            private String xm;
            private String zczj;
            private String zj;
            private String zxzw;


            /**
             * Each pair below reads or writes one field only; none derives a value from another
             * field, so setting one leaves all the others unchanged.
             */
            public String getXb() {
                return xb;
            }

            public void setXb(String xb) {
                this.xb = xb;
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

            public String getZxzw() {
                return zxzw;
            }

            public void setZxzw(String zxzw) {
                this.zxzw = zxzw;
            }

            public String getShzw() {
                return shzw;
            }

            public void setShzw(String shzw) {
                this.shzw = shzw;
            }

            public String getZj() {
                return zj;
            }

            public void setZj(String zj) {
                this.zj = zj;
            }

            public String getLxrlxfs() {
                return lxrlxfs;
            }

            public void setLxrlxfs(String lxrlxfs) {
                this.lxrlxfs = lxrlxfs;
            }

            public String getQylx() {
                return qylx;
            }

            public void setQylx(String qylx) {
                this.qylx = qylx;
            }

            public String getZczj() {
                return zczj;
            }

            public void setZczj(String zczj) {
                this.zczj = zczj;
            }

            public String getLxrxm() {
                return lxrxm;
            }

            public void setLxrxm(String lxrxm) {
                this.lxrxm = lxrxm;
            }

            public String getQyzcdz() {
                return qyzcdz;
            }

            public void setQyzcdz(String qyzcdz) {
                this.qyzcdz = qyzcdz;
            }

            public String getLxdh() {
                return lxdh;
            }

            public void setLxdh(String lxdh) {
                this.lxdh = lxdh;
            }

            public String getXm() {
                return xm;
            }

            public void setXm(String xm) {
                this.xm = xm;
            }

            public String getRzid() {
                return rzid;
            }

            public void setRzid(String rzid) {
                this.rzid = rzid;
            }

            public String getHyfl() {
                return hyfl;
            }

            public void setHyfl(String hyfl) {
                this.hyfl = hyfl;
            }

            public String getIdentity() {
                return identity;
            }

            public void setIdentity(String identity) {
                this.identity = identity;
            }

            public String getQymc() {
                return qymc;
            }

            /**
             * Last accessor pair. No equals, hashCode or toString is declared, so two baseData
             * objects holding the same values are still unequal under equals and print as the
             * default Object text.
             */
            public void setQymc(String qymc) {
                this.qymc = qymc;
            }
        }
    }
}
