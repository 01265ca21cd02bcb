/*
 * Pairs a fixed layout type with up to two ShDetailBean.DataBeanX.DataBean entries for a
 * multi-type list adapter. Unlike MulityBean, getItemType derives nothing and returns whatever
 * value was stored.
 */
package com.bramevan.macro_ic.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 领导分页
 */
public class MulityLeaderBean implements MultiItemEntity {

    private ShDetailBean.DataBeanX.DataBean infoDataBean;
    /**
     * The second entry, set only by the three-argument constructor or by setInfoDataBean2. It is
     * null otherwise, so readers must check it.
     */
    private ShDetailBean.DataBeanX.DataBean infoDataBean2;

    private int itemType;

        public MulityLeaderBean(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Leaves itemType at the int default of 0, and getItemType then returns 0.
     */
    public MulityLeaderBean(ShDetailBean.DataBeanX.DataBean infoDataBean) {
        this.infoDataBean = infoDataBean;
    }

    public MulityLeaderBean(int itemType, ShDetailBean.DataBeanX.DataBean infoDataBean) {
        this.itemType = itemType;
        this.infoDataBean = infoDataBean;
    }
    public MulityLeaderBean(int itemType, ShDetailBean.DataBeanX.DataBean infoDataBean,ShDetailBean.DataBeanX.DataBean infoDataBean2) {
        this.itemType = itemType;
        this.infoDataBean = infoDataBean;
        this.infoDataBean2 = infoDataBean2;
    }


    @Override
    public int getItemType() {
        return itemType;
    }

    public ShDetailBean.DataBeanX.DataBean getInfoDataBean() {
        return infoDataBean;
    }

    public void setInfoDataBean(ShDetailBean.DataBeanX.DataBean infoDataBean) {
        this.infoDataBean = infoDataBean;
    }
    public ShDetailBean.DataBeanX.DataBean getInfoDataBean2() {
        return infoDataBean2;
    }

    public void setInfoDataBean2(ShDetailBean.DataBeanX.DataBean infoDataBean2) {
        this.infoDataBean2 = infoDataBean2;
    }
}
