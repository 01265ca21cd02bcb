// Stand-in for OkGo 3.x (com.lzy.okgo), which the registry does not serve: only the members the app
// calls, written from the app's callers on OkHttp 3.12. No init call is needed before requests.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

/**
 * Entry point: builds GET and POST requests. A request is sent when {@code execute} is called.
 */
public class OkGo {

    private OkGo() {
    }

    /** A GET request; its params go into the query string. */
    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    /** A POST request; its params go as form fields, or as multipart when a File is among them. */
    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
