/*
 * Third row type of the expandable list, the child type of CircleLevel2Item; it holds
 * CircleLevel4Item children, stores position fields rather than dept fields, and reports item type
 * and level 3.
 */
package com.bramevan.macro_ic.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CircleLevel3Item extends AbstractExpandableItem<CircleLevel4Item> implements MultiItemEntity {
    public String position_id;
    public  String position_name;
    public  int position_order;
    public CircleLevel3Item(String position_id, String position_name,int position_order) {
        this.position_id = position_id;
        this.position_name=position_name;
        this.position_order=position_order;
    }

    @Override
    public int getItemType() {
        return 3;
    }

    @Override
    public int getLevel() {
        return 3;
    }
}
