package com.bramevan.macro_ic.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Fourth tree level: one person under a CircleLevel3Item position. A leaf, so it does not
 * expand; item type 4.
 */
public class CircleLevel4Item implements MultiItemEntity {
    public String user_id;
    public String user_name;
    public CircleLevel4Item(String user_id, String user_name) {
        this.user_id = user_id;
        this.user_name = user_name;
    }

    @Override
    public int getItemType() {
        return 4;
    }
}
