/*
 * Declares one paged request whose current page and page total are passed as longs.
 */
package com.bramevan.macro_ic.presenter.home.inter.hd;

public interface HdListPresentinter {
        void getDate(String userId, String keyword, long mCurrent, long pageTotal);
}
