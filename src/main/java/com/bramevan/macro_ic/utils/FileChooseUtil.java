package com.bramevan.macro_ic.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns the Uri returned by the system file picker (ACTION_GET_CONTENT) into a file path.
 */
public class FileChooseUtil {

    private final Context context;

    private FileChooseUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static FileChooseUtil getInstance(Context context) {
        return new FileChooseUtil(context);
    }

    /**
     * A file Uri gives its path. A content Uri gives the file's path when the provider reports one
     * (_data column); otherwise the content is copied, under its display name, into the cache
     * folder and that copy's path is returned. Returns "" when nothing can be read.
     */
    public String getChooseFileResultPath(Uri uri) {
        if (uri == null) {
            return "";
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String data = query(uri, "_data");
        if (!UIUtils.isEmpty(data) && new File(data).canRead()) {
            return data;
        }
        String name = query(uri, OpenableColumns.DISPLAY_NAME);
        if (!UIUtils.isEmpty(name)) {
            name = new File(name).getName();
        }
        if (UIUtils.isEmpty(name)) {
            name = uri.getLastPathSegment() == null ? "file" : new File(uri.getLastPathSegment()).getName();
        }
        File copy = new File(new File(context.getCacheDir(), "picked"), name);
        copy.getParentFile().mkdirs();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return "";
            }
            out = new FileOutputStream(copy);
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return copy.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return "";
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
        }
    }

    private String query(Uri uri, String column) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // The provider has no such column.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
