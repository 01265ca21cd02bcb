package com.bramevan.macro_ic.utils;

import android.content.Context;

import com.bramevan.macro_ic.app.BaseApplication;

/**
 * A small key-value cache kept in its own preferences file ("shared_cache").
 */
public class SharedCacheUtils {

    private static final String NAME = "shared_cache";

    public static void put(String key, String value) {
        BaseApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }
}
