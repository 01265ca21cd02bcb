/*
 * Presenter contract of void loaders keyed by a type, by a keyword, or by no argument at all.
 */
package com.bramevan.macro_ic.presenter.home.inter;

public interface ShowchooseTypePresenterinter {
    void load(String type);
    void loadsearch(String keyword);
    void loadzc();
}
