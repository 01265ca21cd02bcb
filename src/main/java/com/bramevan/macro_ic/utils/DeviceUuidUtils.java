package com.bramevan.macro_ic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bramevan.macro_ic.app.BaseApplication;

import java.util.UUID;

/**
 * A stable id for this installation, sent as phoneId so that the server can count views per
 * device. It is a random UUID made on first use and kept in preferences.
 */
public class DeviceUuidUtils {

    private static final String PREFS = "device_id";
    private static final String KEY = "device_uuid";
    private static DeviceUuidUtils instance;
    private String id;

    public static synchronized DeviceUuidUtils getInstent() {
        if (instance == null) {
            instance = new DeviceUuidUtils();
        }
        return instance;
    }

    public synchronized String getID() {
        if (id == null) {
            SharedPreferences prefs = BaseApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            id = prefs.getString(KEY, null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString(KEY, id).apply();
            }
        }
        return id;
    }
}
