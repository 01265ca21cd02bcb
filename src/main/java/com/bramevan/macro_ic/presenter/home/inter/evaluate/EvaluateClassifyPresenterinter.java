/*
 * Declares three request methods for a presenter, each taking user or organ ids, paging and
 * keyword values as plain strings.
 */
package com.bramevan.macro_ic.presenter.home.inter.evaluate;

public interface EvaluateClassifyPresenterinter {
    void load(String userId,String type,String page,String size);

    void evaluateSearch(String userId, String keyWord, String page,String size);

    void loadZF(String organId,String page,String size,String keyword);
}
