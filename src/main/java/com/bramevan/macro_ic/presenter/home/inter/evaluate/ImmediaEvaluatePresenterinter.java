/*
 * Declares a search that takes a page but no size, and a paged load by id and type, all as
 * strings.
 */
package com.bramevan.macro_ic.presenter.home.inter.evaluate;

public interface ImmediaEvaluatePresenterinter {
        void evaluateSearch(String userId, String keyWord, String page);

        void load(String id, String type, String page, String size);
}
