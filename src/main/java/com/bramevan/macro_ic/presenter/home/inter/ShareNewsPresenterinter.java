/*
 * Presenter contract of two void loaders; loadType adds an endDate string to code, page and page
 * size.
 */
package com.bramevan.macro_ic.presenter.home.inter;

/**
 * Desc:政务共享数据接口类
 */
public interface ShareNewsPresenterinter {
    void loadMenuList(String code, int page, int PageSize);
    void loadType(String code, int page, int PageSize,String endDate);

}
