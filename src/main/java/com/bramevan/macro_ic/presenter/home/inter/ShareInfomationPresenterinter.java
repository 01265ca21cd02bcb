/*
 * Presenter contract with a single void call, loadMenu, that takes a menu id string.
 */
package com.bramevan.macro_ic.presenter.home.inter;

/**
 * Desc:政务共享数据接口类
 */
public interface ShareInfomationPresenterinter {
    void loadMenu(String menuId);

}
