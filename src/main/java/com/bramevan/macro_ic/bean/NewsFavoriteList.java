/*
 * Pairs a total count with a replaceable list of InfoDataBean items, the same item type NewsList
 * uses.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * One page of the user's favourites.
 */
public class NewsFavoriteList {
    private int total;
    private List<InfoDataBean> data;

    public int getTotal() {
        return total;
    }

    public List<InfoDataBean> getData() {
        return data;
    }

    public void setData(List<InfoDataBean> data) {
        this.data = data;
    }
}
