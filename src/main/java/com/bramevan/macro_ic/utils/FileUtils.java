/*
 * Saves a Bitmap as a timestamped PNG in an out_photo folder on external storage and reports the
 * result through SaveResultCallback, with helpers that resolve the external storage root.
 * savePhoto checks storage availability through getSDPath on the caller's thread, then does the
 * write on a new worker thread. As a result, callback methods run on that worker thread, not the
 * caller's.
 */
package com.bramevan.macro_ic.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {
    /** 保存方法 */
    public static void savePhoto(final Context context, final Bitmap bmp,
            final SaveResultCallback saveResultCallback) {
        final File sdDir = getSDPath();//获取sd卡路径
        // When external storage is not mounted, getSDPath returns null; the save stops here with a
        // toast and the callback is never invoked.
        if (sdDir == null) {
            Toast.makeText(context, "设备自带的存储不可用", Toast.LENGTH_LONG).show();
            return;
        }
        // 在这里开启一个线程进行保存操作
        new Thread(new Runnable() {
            @Override
            public void run() {
                File appDir = new File(sdDir, "out_photo");
                if (!appDir.exists()) {
                    appDir.mkdir();
                }
                // The name has second resolution, so two saves within the same second resolve to
                // the same file name.
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
                String fileName = df.format(new java.util.Date()) + ".png";
                File file = new File(appDir, fileName);
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);//第一个参数为压缩格式，第二个参数为压缩质量
                    fos.flush();
                    fos.close();
                    // Success is reported only after compress, flush and close have all finished
                    // without an IOException.
                    saveResultCallback.onSavedSuccess();//调用保存成功的接口
                } catch (FileNotFoundException e) {
                    saveResultCallback.onSavedFailed();
                    e.printStackTrace();
                } catch (IOException e) {
                    saveResultCallback.onSavedFailed();
                    e.printStackTrace();
                }
                // 通知图库更新
                Uri uri = Uri.fromFile(file);
                // This call sits after the try-catch, so it runs on both the success and failure
                // paths. It asks the media scanner to index the file so that gallery apps can list
                // it.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            }
        }).start();
    }

    /**
     * 获取SD卡的Path
     *
     * @return 如果有SD卡则返回SD卡的路径,否则返回null
     */
    public static File getSDPath() {
//判断sd卡是否存在
        boolean sdCardExist = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);
        // Only a mounted state counts as present; any other state returns null.
        if (sdCardExist) {
//获取根目录
            return Environment.getExternalStorageDirectory();
        }
        return null;
    }

    // 取SD卡路径
    private static String SDPATH = "";

    public static String getSDCardPath()
    {
        // Concatenating with an empty string turns the File into its path string. The result is
        // also stored in the static SDPATH, which each call overwrites, and no mount check is made
        // here.
        SDPATH =  "" + Environment.getExternalStorageDirectory();
        return SDPATH;
    }

    /**
     * The argument only picks a branch and is never part of the path. For example, "a.txt"
     * contains a dot, so a plain file is created at <root>/jbqgsl/; "photos" has no dot, so a
     * directory is created at that same path.
     */
    public void createFile(String st)
    {
        File destDir = new File(FileUtils.getSDCardPath() + "/jbqgsl/");
        if(st.indexOf(".")!=-1)
        {
            try {
                destDir.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else
        {
            destDir.mkdir();
        }
    }

    public interface SaveResultCallback {
        public void onSavedSuccess();
        public void onSavedFailed();
    }

    private String picUrl="";


}
