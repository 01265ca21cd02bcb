// Stand-in for OkGo 3.x (com.lzy.okgo), which the registry does not serve: only the members the app
// calls, written from the app's callers on OkHttp 3.12.
package com.lzy.okgo.model;

/**
 * A set of request headers. The app only creates one and never fills or sends it.
 */
public class HttpHeaders {

    public HttpHeaders() {
    }
}
