/*
 * Top row type of an expandable list for the com.chad.library adapter: it holds CircleLevel2Item
 * children, and getItemType and getLevel both return 1, which the adapter uses to choose layout
 * and nesting depth.
 */
package com.bramevan.macro_ic.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CircleLevel1Item extends AbstractExpandableItem<CircleLevel2Item> implements MultiItemEntity {
    public String dept_id;
    public  String dept_name;
    public  int dept_order;
    public CircleLevel1Item(String dept_id, String dept_name, int dept_order) {
        this.dept_id = dept_id;
        this.dept_name=dept_name;
        this.dept_order=dept_order;

    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
