/*
 * Presenter contract that gets paged data filtered by type, project name and user, and calls
 * getZD.
 */
package com.bramevan.macro_ic.presenter.home.inter.economic;

public interface EconomicMyProjectPresenterinter {
    void getData(int page, int pageSize,String type,String projectName,String userId);
    void getZD(String id,String type);
}
