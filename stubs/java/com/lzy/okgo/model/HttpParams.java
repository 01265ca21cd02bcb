// Stand-in for OkGo 3.x (com.lzy.okgo), which the registry does not serve: only the members the app
// calls, written from the app's callers on OkHttp 3.12.
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Request params in insertion order: text values and files. By default a put replaces the key's
 * earlier values; {@code isReplace} false appends one more value under the same key. A null value
 * is not sent (with replace, it also drops the key's earlier values).
 */
public class HttpParams {

    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public HttpParams() {
    }

    public void put(String key, String value, boolean... isReplace) {
        putValue(urlParamsMap, key, value, isReplace);
    }

    public void put(String key, int value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, long value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, float value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, double value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, char value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, boolean value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    /** A file param; a request that carries one is sent as multipart. */
    public void put(String key, File file) {
        putValue(fileParamsMap, key, file);
    }

    /** Copies every key of other, replacing this object's values for those keys. */
    public void put(HttpParams other) {
        if (other == null) {
            return;
        }
        for (String key : other.urlParamsMap.keySet()) {
            urlParamsMap.put(key, new ArrayList<>(other.urlParamsMap.get(key)));
        }
        for (String key : other.fileParamsMap.keySet()) {
            fileParamsMap.put(key, new ArrayList<>(other.fileParamsMap.get(key)));
        }
    }

    public void clear() {
        urlParamsMap.clear();
        fileParamsMap.clear();
    }

    private static <V> void putValue(LinkedHashMap<String, List<V>> map, String key, V value, boolean... isReplace) {
        if (key == null) {
            return;
        }
        boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
        if (replace) {
            map.remove(key);
        }
        if (value == null) {
            return;
        }
        List<V> values = map.get(key);
        if (values == null) {
            map.put(key, values = new ArrayList<>());
        }
        values.add(value);
    }
}
