package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * Home menus: the chosen ones (defaultList) and the ones that can be added (hideList).
 */
public class YuShangEntity {
    private List<DefaultListBean> defaultList;
    private List<DefaultListBean> hideList;

    public List<DefaultListBean> getDefaultList() {
        return defaultList;
    }

    public List<DefaultListBean> getHideList() {
        return hideList;
    }

    public static class DefaultListBean {
        private String menuId;
        private String menuName;
        private String fileImg;
        /**
         * "2" marks a fixed menu that cannot be removed.
         */
        private String permanent;
        /**
         * Order number; the "更多" entry the home page adds keeps its icon's resource id here.
         */
        private int sequence;

        public DefaultListBean() {
        }

        public String getMenuId() {
            return menuId;
        }

        public void setMenuId(String menuId) {
            this.menuId = menuId;
        }

        public String getMenuName() {
            return menuName;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public String getFileImg() {
            return fileImg;
        }

        public String getPermanent() {
            return permanent;
        }

        public int getSequence() {
            return sequence;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }
    }
}
