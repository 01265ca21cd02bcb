/*
 * Reaches the company introduction through three levels: the outer object's qyjs field, that
 * object's data, and a qyjsData with ten read-only strings for name, contacts, address, logo,
 * description, products and achievements. A caller must check each level for null before going
 * deeper, since any missing level stays unset.
 */
package com.bramevan.macro_ic.bean;

/**
 * The company introduction part of a certification reply.
 */
public class QyjsBean {
    /**
     * Outer holder only; its type name differs from the enclosing class by letter case alone.
     */
    private qyjsBean qyjs;

    public qyjsBean getQyjs() {
        return qyjs;
    }

    public static class qyjsBean {
        private qyjsData data;

        public qyjsData getData() {
            return data;
        }

        /**
         * data is the one replaceable level, so the whole introduction can be swapped without
         * rebuilding the outer objects.
         */
        public void setData(qyjsData data) {
            this.data = data;
        }

        public static class qyjsData {
            private String company_short_name;
            private String company_mobile;
            private String company_fax;
            private String company_email;
            private String company_website;
            private String company_address;
            /**
             * The logo is kept as a string as received, not as an image.
             */
            private String company_logo;
            private String company_describe;
            private String company_product;
            private String company_achievement;

            public String getCompany_short_name() {
                return company_short_name;
            }

            public String getCompany_mobile() {
                return company_mobile;
            }

            public String getCompany_fax() {
                return company_fax;
            }

            public String getCompany_email() {
                return company_email;
            }

            public String getCompany_website() {
                return company_website;
            }

            public String getCompany_address() {
                return company_address;
            }

            public String getCompany_logo() {
                return company_logo;
            }

            public String getCompany_describe() {
                return company_describe;
            }

            public String getCompany_product() {
                return company_product;
            }

            public String getCompany_achievement() {
                return company_achievement;
            }
        }
    }
}
