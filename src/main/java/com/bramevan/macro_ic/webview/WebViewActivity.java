package com.bramevan.macro_ic.webview;

import com.bramevan.macro_ic.ui.activity.home.WebUrlActivity;

/**
 * Shows the H5 page of the "weburl" extra under the "title" extra (the ARouter route
 * /WebViewActivity/main), as WebUrlActivity does, without the share icon. Back steps through the
 * page history, then closes.
 */
public class WebViewActivity extends WebUrlActivity {

    {
        urlExtra = "weburl";
        titleExtra = "title";
        shares = false;
    }
}
