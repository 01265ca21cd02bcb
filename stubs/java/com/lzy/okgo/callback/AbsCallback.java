// Stand-in for OkGo 3.x (com.lzy.okgo), which the registry does not serve: only the members the app
// calls, written from the app's callers on OkHttp 3.12.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * Receives one request's result. convertResponse runs on OkHttp's thread; every other method runs
 * on the main thread, in the order onStart, then onSuccess or onError, then onFinish.
 */
public abstract class AbsCallback<T> {

    /** Turns the raw reply into the body type; also called for non-2xx replies. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    /** Logs the failure; subclasses call it through super. */
    public void onError(Response<T> response) {
        Log.w("OkGo", "request failed", response.getException());
    }

    public void onFinish() {
    }

    public void downloadProgress(Progress progress) {
    }
}
