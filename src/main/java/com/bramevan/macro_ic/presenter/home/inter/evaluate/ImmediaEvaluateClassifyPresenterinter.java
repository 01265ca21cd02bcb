/*
 * Declares a paged load by id and type, plus a search by user id and keyword with no paging.
 */
package com.bramevan.macro_ic.presenter.home.inter.evaluate;

public interface ImmediaEvaluateClassifyPresenterinter {
        void load(String id, String type, String page, String size);

        void evaluateSearch(String userId, String keyWord);
}
