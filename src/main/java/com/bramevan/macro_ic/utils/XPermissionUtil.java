package com.bramevan.macro_ic.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks.
 */
public class XPermissionUtil {

    /** Request code of the permission request made by initPermission. */
    public static final int REQUEST_CODE = 100;

    /**
     * True when every permission is granted. Otherwise asks the system for the missing ones
     * (result in the activity's onRequestPermissionsResult, code REQUEST_CODE) and returns false.
     */
    public static boolean initPermission(Activity activity, String[] permissions) {
        List<String> missing = missing(activity, permissions);
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        return false;
    }

    /**
     * True when every permission is granted. Otherwise shows a dialog naming the permission
     * (e.g. "定位权限") that leads to the app's system settings, and returns false.
     */
    public static boolean isPermission(final Activity activity, String[] permissions, String name) {
        if (missing(activity, permissions).isEmpty()) {
            return true;
        }
        if (activity.isFinishing()) {
            return false;
        }
        new AlertDialog.Builder(activity)
                .setTitle("权限提示")
                .setMessage("未获得" + name + "，部分功能无法使用，请在设置中开启")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .show();
        return false;
    }

    private static List<String> missing(Activity activity, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
