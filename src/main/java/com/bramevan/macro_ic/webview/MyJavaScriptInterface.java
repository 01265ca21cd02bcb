package com.bramevan.macro_ic.webview;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.bramevan.macro_ic.ui.activity.home.ShowWebPictureActivity;

/**
 * The bridge the meeting and activity pages reach as window.initTask: a page calls
 * initTask.openImage(url) to show one of its pictures full screen.
 */
public class MyJavaScriptInterface {

    private final Activity activity;

    public MyJavaScriptInterface(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void openImage(String img) {
        Intent intent = new Intent(activity, ShowWebPictureActivity.class);
        intent.putExtra("imgurl", img);
        activity.startActivity(intent);
    }
}
