package com.bramevan.macro_ic.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file over HTTP into a folder. Blocks: call it from a worker thread.
 */
public class HttpDownloader {

    /**
     * Saves url as dir + fileName, replacing an older file of that name, and tells the user the
     * outcome with a toast.
     *
     * @return 0 when saved, -1 on failure
     */
    public int downloadFile(Context context, String url, String dir, String fileName) {
        HttpURLConnection conn = null;
        InputStream in = null;
        OutputStream out = null;
        File folder = new File(dir);
        File file = new File(folder, fileName);
        try {
            if (!folder.exists() && !folder.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            in = conn.getInputStream();
            out = new FileOutputStream(file);
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.flush();
            ToastUtil.showToast("下载完成：" + file.getAbsolutePath());
            return 0;
        } catch (IOException e) {
            e.printStackTrace();
            if (out != null) {
                file.delete();
            }
            ToastUtil.showToast("下载失败");
            return -1;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
