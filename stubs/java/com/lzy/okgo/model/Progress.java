// Stand-in for OkGo 3.x (com.lzy.okgo), which the registry does not serve: only the members the app
// calls, written from the app's callers on OkHttp 3.12.
package com.lzy.okgo.model;

/**
 * Download progress in bytes. totalSize is -1 when the server sends no length.
 */
public class Progress {

    public long totalSize;
    public long currentSize;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }
}
