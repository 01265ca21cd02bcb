/*
 * Pairs a layout type chosen by the caller with one ShMenberBean.DataBeanX.DataBean for a
 * multi-type list adapter. getItemType returns the stored type unchanged.
 */
package com.bramevan.macro_ic.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MulityMenberBean implements MultiItemEntity {

    private ShMenberBean.DataBeanX.DataBean infoDataBean;

    private int itemType;

        /**
         * Builds a row with no data entry, so getInfoDataBean returns null until the setter is
         * called.
         */
        public MulityMenberBean(int itemType) {
        this.itemType = itemType;
    }

    public MulityMenberBean(int itemType, ShMenberBean.DataBeanX.DataBean infoDataBean) {
        this.itemType = itemType;
        this.infoDataBean = infoDataBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public ShMenberBean.DataBeanX.DataBean getInfoDataBean() {
        return infoDataBean;
    }

    public void setInfoDataBean(ShMenberBean.DataBeanX.DataBean infoDataBean) {
        this.infoDataBean = infoDataBean;
    }
}
