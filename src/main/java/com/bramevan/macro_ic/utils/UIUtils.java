package com.bramevan.macro_ic.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bramevan.macro_ic.app.BaseApplication;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Small helpers shared by the screens: the emptiness test used almost everywhere, the login test,
 * resources and a full-screen window.
 */
public class UIUtils {

    /**
     * Null is empty; so are a CharSequence (String, Editable...) of length 0, an empty collection,
     * map or array. Every other object, including a number (0 too), a bean or a view, is not.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        return false;
    }

    /**
     * A user counts as logged in while the pref user_id holds a value; logging in stores it.
     */
    public static boolean isLogin() {
        return !isEmpty(PrefUtils.getprefUtils().getString("user_id", null));
    }

    public static void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    public static String[] getStringArray(int resId) {
        return BaseApplication.getContext().getResources().getStringArray(resId);
    }

    /**
     * Lets the content draw under a transparent status bar (translucent before Lollipop).
     */
    public static void fullScreen(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
