/*
 * Presenter contract of loading calls for the main page; every call is void, so no data comes back
 * through the return value.
 */
package com.bramevan.macro_ic.presenter.home.inter;

/**
 * Desc:主页面数据加载的数据类，实现决定加载什么数据
 */
public interface HomeFragmentPresenterinter {
    //获取行业资讯
    void getRecommendMenu(String type);
    //行业提醒
    void getNewsNum();

    void getAppMenuList(String code);

    //加载热点资讯数据
    void hotNewsLoading(int page, int pageSize);

    /**
     * Takes the menu id as a string, but type and page size as ints.
     */
    void loadNoticeList(String menuId, int type, int pageSize);

    //获取热点资讯栏目列表
    void loadNoticeMenu(String code);

    void checkVersion();

    void bannerLoading();
}
