/*
 * Presenter contract that loads a list by classify with paging, searches by name, and calls getZD
 * by id.
 */
package com.bramevan.macro_ic.presenter.home.inter.economic;

public interface EconomicFWJGPresenterinter {
    void loadMenuList(String classify,int page, int pageSize);
    void search(String name);
    void getZD(String id);
}
