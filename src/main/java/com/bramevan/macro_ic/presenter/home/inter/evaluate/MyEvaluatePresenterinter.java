/*
 * Declares a classify request by user id and a paged request whose page and size are ints.
 */
package com.bramevan.macro_ic.presenter.home.inter.evaluate;

public interface MyEvaluatePresenterinter {
    void myEvaluateClassify(String userId);
    void beEvaluate(String userId,int page,int size);
}
