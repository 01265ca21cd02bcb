/*
 * Reports whether the device has a usable active network, answering false when the connectivity
 * service or an active network is missing.
 */
package com.bramevan.macro_ic.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state.
 */
public class IsConnectUtils {

    /** Whether a network connection is up. */
    public static boolean isNetConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that exists but is still connecting also gives false.
        return info != null && info.isConnected();
    }
}
