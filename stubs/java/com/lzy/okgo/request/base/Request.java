// Stand-in for OkGo 3.x (com.lzy.okgo), which the registry does not serve: only the members the app
// calls, written from the app's callers on OkHttp 3.12.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

/**
 * One HTTP request. The params are copied when {@link #params} is called, so the caller may clear
 * and refill its HttpParams right afterwards. {@link #execute} sends it on OkHttp's own threads and
 * hands every callback to the main thread.
 */
public abstract class Request<T, R extends Request> {

    private static OkHttpClient client;

    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    /** Builds the OkHttp request from the url, the tag and the params. */
    protected abstract okhttp3.Request buildRequest();

    /**
     * Sends the request. onStart runs now (or is posted, when called off the main thread); then
     * onSuccess for a 2xx reply that converted cleanly, else onError; then onFinish. The body is
     * converted on OkHttp's thread, the callbacks run on the main thread.
     */
    public void execute(final AbsCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        runOnMain(main, new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
            }
        });
        okhttp3.Request request;
        try {
            request = buildRequest();
        } catch (RuntimeException e) {
            deliver(main, callback, Response.<T>error(null, e));
            return;
        }
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(main, callback, Response.<T>error(null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<T> result;
                try {
                    T body = callback.convertResponse(raw);
                    if (raw.isSuccessful()) {
                        result = Response.success(body);
                    } else {
                        result = Response.error(body, new IOException("HTTP " + raw.code() + " " + raw.message()));
                    }
                } catch (Throwable e) {
                    result = Response.error(null, e);
                } finally {
                    raw.close();
                }
                deliver(main, callback, result);
            }
        });
    }

    private void deliver(Handler main, final AbsCallback<T> callback, final Response<T> response) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }

    private static void runOnMain(Handler main, Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            main.post(runnable);
        }
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
