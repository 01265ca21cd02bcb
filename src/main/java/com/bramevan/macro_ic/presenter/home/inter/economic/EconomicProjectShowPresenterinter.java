/*
 * Presenter contract with the same filters as the MyProject getData, passed in a different order.
 */
package com.bramevan.macro_ic.presenter.home.inter.economic;

public interface EconomicProjectShowPresenterinter {
    void getData(int page, int pageSize, String userId, String projectName, String type);
    void getZD(String id,String userId);
}
