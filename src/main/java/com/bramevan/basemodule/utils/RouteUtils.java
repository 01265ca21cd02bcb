package com.bramevan.basemodule.utils;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bramevan.macro_ic.ui.activity.home.economic.EconomicActivity;

import java.util.Map;

/**
 * Opens the service screens by ARouter path. Only the economic services screen is part of this
 * program; the legal, shine-cause and foreign-contact paths have no route here, so ARouter logs
 * that no route matches the path and nothing opens.
 */
public class RouteUtils {

    public static final String ECONOMIC_ACTIVITY = "/EconomicActivity/main";
    public static final String LEGAL_ACTIVITY = "/LegalActivity/main";
    public static final String SHINE_CAUSE_ACTIVITY = "/ShineCauseActivity/main";
    public static final String FOREIG_ACTIVITY = "/ForeigActivity/main";

    private static boolean routesAdded;

    /**
     * Adds the route of the economic services screen, which the generated route tables lack,
     * the first time it is needed.
     */
    private static synchronized void addRoutes() {
        if (routesAdded) {
            return;
        }
        ARouter.getInstance().addRouteGroup(new IRouteGroup() {
            @Override
            public void loadInto(Map<String, RouteMeta> atlas) {
                atlas.put(ECONOMIC_ACTIVITY, RouteMeta.build(RouteType.ACTIVITY, EconomicActivity.class,
                        ECONOMIC_ACTIVITY, "EconomicActivity", null, -1, Integer.MIN_VALUE));
            }
        });
        routesAdded = true;
    }

    /**
     * 经济服务
     */
    public static void startEconomicActivityMain(String uid) {
        addRoutes();
        // greenChannel skips ARouter's interceptor service: the app has no interceptors, and
        // where the route classes cannot be scanned from dex files (e.g. under Robolectric) that
        // service is never found, so a route through it would fail.
        ARouter.getInstance().build(ECONOMIC_ACTIVITY).withString("uid", uid).greenChannel().navigation();
    }

    /**
     * 法律服务
     */
    public static void startLegalActivityMain() {
        ARouter.getInstance().build(LEGAL_ACTIVITY).navigation();
    }

    /**
     * 光彩事业
     */
    public static void startShineCauseActivityMain(String name, String phone, String company) {
        ARouter.getInstance().build(SHINE_CAUSE_ACTIVITY)
                .withString("name", name)
                .withString("phone", phone)
                .withString("company", company)
                .navigation();
    }

    /**
     * 对外联络
     */
    public static void startForeigActivity(String uid, String name) {
        ARouter.getInstance().build(FOREIG_ACTIVITY)
                .withString("uid", uid)
                .withString("name", name)
                .navigation();
    }
}
