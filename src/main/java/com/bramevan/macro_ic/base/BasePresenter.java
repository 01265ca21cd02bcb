package com.bramevan.macro_ic.base;

import com.lzy.okgo.model.HttpParams;

/**
 * Base of the presenters. params is the one shared HttpParams of OkGoHelper: a presenter clears
 * and fills it, then sends OkGoHelper.getOkGoHelper().initParams(), which is the same object.
 */
public class BasePresenter {

    protected HttpParams params = OkGoHelper.getOkGoHelper().initParams();
}
