package com.bramevan.macro_ic.presenter.home.inter;

/**
 * Desc:组织机构接口 把 组织机构  专业委员会 理事长 副理事长...放入 一起
 */
public interface OrganizationPresenterinter {
    //加载热点资讯数据
    void hotNewsLoading(int page, int pageSize);

    /**
     * No arguments, unlike ZSHPresenterinter.bannerLoading, which takes an int type.
     */
    void bannerLoading();

    void menuLoading(String code);
}
