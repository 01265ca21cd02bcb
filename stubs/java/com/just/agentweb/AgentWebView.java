// Stand-in for the AgentWeb library's com.just.agentweb.AgentWebView (not served): a plain
// framework WebView.
package com.just.agentweb;

import android.content.Context;
import android.webkit.WebView;

/**
 * The web view AgentWeb pages are shown in.
 */
public class AgentWebView extends WebView {

    public AgentWebView(Context context) {
        super(context);
    }
}
