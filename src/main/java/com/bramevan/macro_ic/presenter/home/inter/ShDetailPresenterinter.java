/*
 * Presenter contract of four void loaders keyed by a type, a code with a page, or a unit string.
 */
package com.bramevan.macro_ic.presenter.home.inter;

public interface ShDetailPresenterinter {
    void getLeaderList(String type);
    void getNewsList(String code,int page);
    void getExecuCommittee(String type);
    void getAppMember(String unit);
}
