/*
 * Presenter contract that loads a paged list by an int menuId and searches by name, type, a start
 * and end date, and an int id.
 */
package com.bramevan.macro_ic.presenter.home.inter.economic;

public interface EconomicZSZCPresenterinter {
    void loadMenuList(int page, int pageSize, int menuId);
    void searching(String name, String type, String startDate, String endDate, int id);

}
