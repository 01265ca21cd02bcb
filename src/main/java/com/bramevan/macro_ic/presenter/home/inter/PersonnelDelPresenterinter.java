/*
 * Presenter contract with two void calls, each taking only an id string.
 */
package com.bramevan.macro_ic.presenter.home.inter;

public interface PersonnelDelPresenterinter {
    void intentInfoDel(String id);

    void touSu(String id);
}
