/*
 * Declares one request taking a type string; ChoseSHPresenterinterImp sends it together with the
 * stored user id.
 */
package com.bramevan.macro_ic.presenter.home.inter.member;

public interface ChoseSHPresenterinter {
        void getDate(String type);
}
