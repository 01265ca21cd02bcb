package com.bramevan.macro_ic.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's WebView, used in layouts by this name. Its settings and clients are set by each
 * screen.
 */
public class MywebView extends WebView {

    public MywebView(Context context) {
        super(context);
    }

    public MywebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MywebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
