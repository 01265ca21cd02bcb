/*
 * Declares one paged list request by user id, with page and size as longs.
 */
package com.bramevan.macro_ic.presenter.home.inter.updata;

public interface UpDataListPresenterinter {
        void loadList(String userId, long currentpage,long size);
}
