/*
 * Presenter contract of three void loaders keyed by a type, by code with a page, or by menu id.
 */
package com.bramevan.macro_ic.presenter.home.inter;

public interface YuShangPresenter {
    //获取行业资讯
    void getRecommendMenu(String type);
    void getTui(String code, int page);
    void loadMenuList(String menuId, int type, int pageSize);
}
