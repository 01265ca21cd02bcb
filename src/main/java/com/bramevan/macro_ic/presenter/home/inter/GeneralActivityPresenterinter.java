/*
 * Presenter contract with one void call that loads a list by code, an int page and an int page
 * size.
 */
package com.bramevan.macro_ic.presenter.home.inter;

public interface GeneralActivityPresenterinter {

    void loadMenuList(String code,int page,int pageSize);

}
