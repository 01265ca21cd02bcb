/*
 * Presenter contract with void calls that load a menu by code and a list by menu id.
 */
package com.bramevan.macro_ic.presenter.home.inter;

/**
 * Desc:通知公告数据接口
 */
public interface NoticeActivityPresenterinter {
    void loadMenuList(String menuId, int type, int pageSize);
    void loadMenu(String code);

}
