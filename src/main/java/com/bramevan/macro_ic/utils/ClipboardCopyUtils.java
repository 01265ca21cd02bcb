package com.bramevan.macro_ic.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.bramevan.macro_ic.app.BaseApplication;

/**
 * Puts text on the system clipboard.
 */
public class ClipboardCopyUtils {

    /**
     * Returns whether the text was copied (false for empty text or no clipboard service).
     */
    public static boolean copyUrl(String text) {
        if (UIUtils.isEmpty(text)) {
            return false;
        }
        ClipboardManager clipboard = (ClipboardManager) BaseApplication.getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }
}
