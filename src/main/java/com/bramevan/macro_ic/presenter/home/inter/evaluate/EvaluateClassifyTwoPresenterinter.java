/*
 * Declares list, search and organ lookup requests; paging and type values arrive as strings, and
 * search takes a page but no size.
 */
package com.bramevan.macro_ic.presenter.home.inter.evaluate;

public interface EvaluateClassifyTwoPresenterinter {

    void load(String id,String userId,String type,String page,String size,String keyword);

    void evaluateSearch(String userId, String keyWord, String type,String page);

    void getOrgan(String evaluateId);
}
