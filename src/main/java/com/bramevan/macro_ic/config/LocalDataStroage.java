/*
 * Wraps one private SharedPreferences file that the constructor opens by name. The getters fall
 * back to the given default when a key is missing, and each setter writes one key.
 */
package com.bramevan.macro_ic.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Boolean and string properties kept in the SharedPreferences file of the given name.
 */
public class LocalDataStroage {

    private SharedPreferences pref;

    public LocalDataStroage(String name, Context context) {
        pref = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBooleanProperty(String key, boolean defValue) {
        return pref.getBoolean(key, defValue);
    }

    public void setBooleanProperty(String key, boolean value) {
        // commit() writes synchronously and blocks the calling thread until the value is stored,
        // so the next read sees it. The same holds for setStringProperty.
        pref.edit().putBoolean(key, value).commit();
    }

    public String getStringProperty(String key, String defValue) {
        return pref.getString(key, defValue);
    }

    public void setStringProperty(String key, String value) {
        pref.edit().putString(key, value).commit();
    }
}
