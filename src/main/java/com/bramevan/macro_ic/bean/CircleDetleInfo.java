/*
 * Models the people of one department as a flat list. Each entry combines user identity (id, name,
 * sex code, head image), the department and position names, contact details (mobile, email) and a
 * flag string. Every field is only read through getters; neither class has setters.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * The people (positions and users) of one department.
 */
public class CircleDetleInfo {
    /**
     * With no setter and no initializer, this stays null unless it is filled from outside the
     * class.
     */
    private List<posAndUserBean> posAndUser;

    public List<posAndUserBean> getPosAndUser() {
        return posAndUser;
    }

    public static class posAndUserBean {
        private String head_img;
        private String user_name;
        /**
         * "1" male, anything else female.
         */
        private String user_sex;
        private String dept_name;
        private String position_name;
        private String mobile_no;
        private String email;
        private String user_id;
        private String flag;

        public String getHead_img() {
            return head_img;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_sex() {
            return user_sex;
        }

        public String getDept_name() {
            return dept_name;
        }

        public String getPosition_name() {
            return position_name;
        }

        public String getMobile_no() {
            return mobile_no;
        }

        public String getEmail() {
            return email;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getFlag() {
            return flag;
        }
    }
}
