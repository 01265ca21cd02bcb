/*
 * Presenter contract with two void calls: getCommerce takes a string type and bannerLoading an int
 * type.
 */
package com.bramevan.macro_ic.presenter.home.inter;

public interface ZSHPresenterinter {
    void getCommerce(String type);

    void bannerLoading(int type);
}
