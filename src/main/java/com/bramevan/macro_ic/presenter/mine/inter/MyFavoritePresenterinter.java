/*
 * Declares paged loading by page number and page size, plus one call taking a single string id.
 */
package com.bramevan.macro_ic.presenter.mine.inter;

public interface MyFavoritePresenterinter {
    public void loading(int pageNo, int pageSize);

    public void loadDelelte(String  id);
}
