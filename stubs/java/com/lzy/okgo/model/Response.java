// Stand-in for OkGo 3.x (com.lzy.okgo), which the registry does not serve: only the members the app
// calls, written from the app's callers on OkHttp 3.12.
package com.lzy.okgo.model;

/**
 * The result handed to a callback: the converted body and, for a failed request, the cause. A
 * non-2xx reply is a failure but keeps its converted body.
 */
public class Response<T> {

    private final T body;
    private final Throwable exception;

    private Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public static <T> Response<T> success(T body) {
        return new Response<>(body, null);
    }

    public static <T> Response<T> error(T body, Throwable exception) {
        return new Response<>(body, exception);
    }

    public T body() {
        return body;
    }

    /** True when the reply was 2xx and its body converted without error. */
    public boolean isSuccessful() {
        return exception == null;
    }

    public Throwable getException() {
        return exception;
    }
}
