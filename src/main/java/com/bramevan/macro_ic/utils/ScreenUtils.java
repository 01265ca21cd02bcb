package com.bramevan.macro_ic.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen size and unit conversions.
 */
public class ScreenUtils {

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Converts pixels to dp with the screen density. */
    public static int px2dip(float pxValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
