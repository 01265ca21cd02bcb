/*
 * Declares an unpaged keyword search and a load within an organ, paged by string page and size.
 */
package com.bramevan.macro_ic.presenter.home.inter.evaluate;

public interface MyEvaluateListPresenterinter {

        void evaluateSearch(String userId, String keyWord);

        void load(String userId, String organId, String page, String size);

}
