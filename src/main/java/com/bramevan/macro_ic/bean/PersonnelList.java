/*
 * Pairs a total count with a replaceable list of PersonnelDataBean items; PersonnelMenu carries
 * one of these as its data.
 */
package com.bramevan.macro_ic.bean;

import java.util.List;

/**
 * One page of talents.
 */
public class PersonnelList {
    private int total;
    private List<PersonnelDataBean> data;

    public int getTotal() {
        return total;
    }

    public List<PersonnelDataBean> getData() {
        return data;
    }

    public void setData(List<PersonnelDataBean> data) {
        this.data = data;
    }
}
