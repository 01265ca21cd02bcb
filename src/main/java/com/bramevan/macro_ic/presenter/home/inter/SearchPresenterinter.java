/*
 * Presenter contract that searches by name with an int page and page size, and calls intentInfoDel
 * with an id.
 */
package com.bramevan.macro_ic.presenter.home.inter;

public interface SearchPresenterinter {
    void searching(String name, int page, int PageSize);
    void intentInfoDel(String id);

}
