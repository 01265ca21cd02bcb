/*
 * Converts sp to pixels with the display's scaledDensity, and gives the screen width in pixels.
 */
package com.bramevan.macro_ic.utils;

import android.content.Context;

/**
 * Unit conversions and screen size.
 */
public class DensityUtil {

    public static int sp2px(Context context, float spValue) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the cast rounds to nearest: 10sp at scale 2.75 is 27.5, plus 0.5 makes
        // 28.
        return (int) (spValue * scale + 0.5f);
    }

    /** Screen width in pixels. */
    public static float screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
