/*
 * Declares the weather-loading request that CenterPresenterinterImp implements.
 */
package com.bramevan.macro_ic.presenter.apps.inter;

public interface CenterPresenterinter {
    void getWeather();
}
