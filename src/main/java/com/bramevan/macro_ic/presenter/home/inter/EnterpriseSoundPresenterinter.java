/*
 * Presenter contract whose single void load call takes both page and type as strings.
 */
package com.bramevan.macro_ic.presenter.home.inter;

public interface EnterpriseSoundPresenterinter {
    void load(String page,String type);
}
