/*
 * Decodes an image file scaled down to about 1024 pixels per side, and reports the device's
 * available memory as readable text.
 */
package com.bramevan.macro_ic.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.format.Formatter;

public class PhotoUtils {

    /**
     * 对图片进行压缩，节省内存
     */
    public static Bitmap resizePhoto(Context activity, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(path, options);
        // This takes the larger overshoot past 1024. A 3000x2000 image gives max(2.93, 1.95) =
        // 2.93, rounded up to a sample size of 3. An 800x600 image gives 0.78, rounded up to 1, so
        // it is not downsampled.
        double ratio = Math.max(options.outWidth * 1.0 / 1024f, options.outHeight * 1.0 / 1024f);
        options.inSampleSize = (int)Math.ceil(ratio);
        // RGB_565 uses two bytes per pixel and has no alpha channel.
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        options.inJustDecodeBounds = false;

        Bitmap b = BitmapFactory.decodeFile(path, options);
        if (b == null)
            return null;
        return b;
    }

    public static String getMemoryInfo(Context activity) {
        ActivityManager activityManager = (ActivityManager)activity.getSystemService(
                Context.ACTIVITY_SERVICE);

        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();

        activityManager.getMemoryInfo(memoryInfo);

        return Formatter.formatFileSize(activity, memoryInfo.availMem);
    }

}
