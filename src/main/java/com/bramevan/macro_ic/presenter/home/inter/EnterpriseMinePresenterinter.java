/*
 * Presenter contract with one void call that takes both page and type as strings.
 */
package com.bramevan.macro_ic.presenter.home.inter;

public interface EnterpriseMinePresenterinter {
    void loadList(String page,String type);
}
