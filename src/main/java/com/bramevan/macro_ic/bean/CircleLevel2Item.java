/*
 * Second row type of the expandable list, the child type of CircleLevel1Item, holding
 * CircleLevel3Item children; its item type and level are both 2, keeping it apart from the other
 * levels.
 */
package com.bramevan.macro_ic.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CircleLevel2Item extends AbstractExpandableItem<CircleLevel3Item> implements MultiItemEntity {
    public String dept_id;
    public  String dept_name;
    public  int dept_order;
    public CircleLevel2Item(String dept_id, String dept_name,int dept_order) {
        this.dept_id = dept_id;
        this.dept_name=dept_name;
        this.dept_order=dept_order;
    }

    @Override
    public int getItemType() {
        return 2;
    }

    @Override
    public int getLevel() {
        return 2;
    }
}
