/*
 * Presenter contract with a single void call, getSubordinate, keyed by an id string.
 */
package com.bramevan.macro_ic.presenter.home.inter;

public interface HyshPresenterinter {
    void getSubordinate(String id);

}
