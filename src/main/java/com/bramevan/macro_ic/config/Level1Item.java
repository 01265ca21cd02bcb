/*
 * First-level row for the BaseRecyclerViewAdapterHelper expandable list, with Person items as its
 * expandable children. It reports both item type and level as 1. Its title, subtitle and two ints
 * are public and set only by the constructor.
 */
package com.bramevan.macro_ic.config;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 这里的一级列表的数据类
 */

public class Level1Item extends AbstractExpandableItem<Person> implements MultiItemEntity {

  public Level1Item(String title,String subTitle,int itme1, int itme2) {
    this.subTitle = subTitle;
    this.title = title;
    this.itme1 = itme1;
    this.itme2 = itme2;
  }

  public String title;
  public String subTitle;
  public int itme1,itme2;

  @Override public int getItemType() {
    return 1;
  }

  @Override
  public int getLevel() {
    return 1;
  }
}
