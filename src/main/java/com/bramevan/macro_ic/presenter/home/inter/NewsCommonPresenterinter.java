/*
 * Presenter contract of void list loaders that take int page and page-size values.
 */
package com.bramevan.macro_ic.presenter.home.inter;

public interface NewsCommonPresenterinter {
    //加载不同数据的接口 类型不同进行区分
    void loadMenuList(String code, int page, int PageSize);
    /**
     * Same as the three-argument form, with an added startDate string.
     */
    void loadMenuList(String code, int page, int PageSize, String startDate);
    //政策法规
    void loadZCFGList(int page,int PageSize);
    //推荐
    void loadZXTJList(int page,int PageSize);
}
