/*
 * Wraps one InfoDataBean as a row for a multi-type list adapter, which calls getItemType to choose
 * the row layout.
 */
package com.bramevan.macro_ic.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Describe: 代表一个Item的数据实体类（JavaBean类）
 */
public class MulityBean implements MultiItemEntity {

    private InfoDataBean infoDataBean;

    private int itemType;

    public MulityBean(int itemType) {
        this.itemType = itemType;
    }

    public MulityBean(InfoDataBean infoDataBean) {
        this.infoDataBean = infoDataBean;
    }

    /**
     * When a bean is present, the type is recomputed from its image count on every call. A count
     * of 0 gives 3. A count of 1 gives 4 if display mode is 0, otherwise 1. Any other count, say
     * 5, gives 2. The result is also stored, so after setInfoDataBean(null) the last computed type
     * is returned.
     */
    @Override
    public int getItemType() {
        if (infoDataBean != null) {
            if (infoDataBean.getImgcount() == 0) {
                itemType = 3;
            } else if (infoDataBean.getImgcount() == 1) {
                if (infoDataBean.getDisplayMode() == 0) {
                    itemType = 4;
                }else {
                    itemType = 1;
                }

            } else {
                itemType = 2;
            }
        }
        return itemType;
    }
    public InfoDataBean getInfoDataBean() {
        return infoDataBean;
    }

    public void setInfoDataBean(InfoDataBean infoDataBean) {
        this.infoDataBean = infoDataBean;
    }
}
