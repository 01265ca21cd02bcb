package com.bramevan.macro_ic.config;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The third level of the evaluation lists (the child type of Level1Item), TYPE_PERSON in the
 * adapters.
 */
public class Person implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 2;
    }
}
