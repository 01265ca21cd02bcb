package com.bramevan.basemodule.utils;

/**
 * Small checks shared by the screens that use the base module's config.
 */
public class UIUtils {

    /**
     * True for null, an empty text, an empty collection or map, and an empty array (the app's own
     * {@link com.bramevan.macro_ic.utils.UIUtils#isEmpty(Object)}).
     */
    public static boolean isEmpty(Object obj) {
        return com.bramevan.macro_ic.utils.UIUtils.isEmpty(obj);
    }
}
