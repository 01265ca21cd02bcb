/*
 * Declares one menu load request keyed by an article id string.
 */
package com.bramevan.macro_ic.presenter.home.inter.zcfg;

public interface ZcfgMenuPresenterinter {
        void loadMenu(String articlexsId);
}
