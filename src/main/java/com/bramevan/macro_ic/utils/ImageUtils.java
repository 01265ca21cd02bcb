package com.bramevan.macro_ic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.config.Api;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Image helpers: the picture part of a news row, and fetching a remote image as a Bitmap (for the
 * WeChat thumbnail).
 */
public class ImageUtils {

    /**
     * Fills the picture part of a news row from newsImg, a comma-separated list of image paths
     * (relative paths get Api.BASEURL in front).
     * imgcount 0 shows no picture; imgcount 1 shows the small picture beside the title (icon) for
     * displayMode 0 and the large picture (pic) otherwise; 2 or more show the first three images in
     * one, two and three. Views not used are hidden, since rows are recycled.
     */
    public static void setImgShow(Context context, String newsImg, int imgcount, int displayMode,
                                  ImageView pic, ImageView one, ImageView two, ImageView three, ImageView icon) {
        setVisible(pic, false);
        setVisible(one, false);
        setVisible(two, false);
        setVisible(three, false);
        setVisible(icon, false);
        if (UIUtils.isEmpty(newsImg) || imgcount <= 0) {
            return;
        }
        String[] urls = newsImg.split(",");
        if (imgcount == 1 || urls.length == 1) {
            ImageView target = displayMode == 0 ? icon : pic;
            load(context, urls[0], target);
            return;
        }
        ImageView[] views = {one, two, three};
        for (int i = 0; i < views.length; i++) {
            if (i < urls.length) {
                load(context, urls[i], views[i]);
            } else if (views[i] != null) {
                // Keeps the three cells the same width when fewer than three images came.
                views[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    private static void setVisible(ImageView view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private static void load(Context context, String url, ImageView view) {
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        Picasso.with(context).load(fullUrl(url.trim())).placeholder(R.mipmap.img_new_default)
                .error(R.mipmap.img_new_default).fit().centerCrop().into(view);
    }

    private static String fullUrl(String url) {
        return url.startsWith("http") ? url : Api.BASEURL + url;
    }

    /**
     * The lower-case file extension of the image URL ("jpg", "png"...), without a query string, or
     * "" when there is none.
     */
    public String getPicTypeByUrl(String url) {
        if (UIUtils.isEmpty(url)) {
            return "";
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        if (dot < 0 || dot < slash) {
            return "";
        }
        return path.substring(dot + 1).toLowerCase();
    }

    /**
     * Downloads the image with HttpURLConnection. Returns null on any failure. Blocks: call it
     * off the main thread.
     */
    public Bitmap returnBitMap(String url) {
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            conn = (HttpURLConnection) new URL(fullUrl(url)).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            return BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(is);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Second way in: reads the URL's stream directly. Returns null on any failure.
     */
    public static Bitmap getBitMBitmap(String url) {
        InputStream is = null;
        try {
            is = new URL(fullUrl(url)).openStream();
            return BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(is);
        }
    }

    private static void closeQuietly(InputStream is) {
        if (is != null) {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }
}
