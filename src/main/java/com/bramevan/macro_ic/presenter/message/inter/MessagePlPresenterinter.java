/*
 * Declares one void list request taking an id, a page number and a page size.
 */
package com.bramevan.macro_ic.presenter.message.inter;

public interface MessagePlPresenterinter {
    void getDateList(String id, int page,int pageSize);
}
