package com.bramevan.macro_ic.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;

import org.xutils.x;

/**
 * The application object named in the manifest. It keeps the application context for code that
 * has none at hand (PrefUtils, LocalDataManager) and starts xUtils and ARouter.
 */
public class BaseApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // xUtils: the @ContentView/@ViewInject injection of BaseTypeActivity.
        x.Ext.init(this);
        // ARouter: RouteUtils navigates by path; with the log on, a path without a route is logged.
        ARouter.openLog();
        ARouter.init(this);
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The versionName of the installed package, or "" when the package manager does not know it.
     */
    public static String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
