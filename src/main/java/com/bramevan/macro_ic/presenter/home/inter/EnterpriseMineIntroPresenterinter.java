/*
 * Presenter contract with one void load call that takes an id string.
 */
package com.bramevan.macro_ic.presenter.home.inter;

public interface EnterpriseMineIntroPresenterinter {
    void load(String id);

}
