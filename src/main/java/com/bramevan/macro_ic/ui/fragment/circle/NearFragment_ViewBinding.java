/*
 * Wires NearFragment's views from an inflated layout. The constructor looks up the toolbar image,
 * the toolbar title, the web view and the status bar by id, and stores them in the fragment's
 * fields. unbind() clears those fields again, and the two calls pair up once per binding.
 */
package com.bramevan.macro_ic.ui.fragment.circle;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class NearFragment_ViewBinding implements Unbinder {
    private NearFragment target;

    public NearFragment_ViewBinding(NearFragment target, View source) {
        this.target = target;

        target.toolBarIv = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'toolBarIv'", ImageView.class);
        target.toolBarTvtitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'toolBarTvtitle'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.mBridgeWebView, "field 'mWebView'", WebView.class);
        target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    }

    @Override
    public void unbind() {
        NearFragment target = this.target;
        // target doubles as the bound flag: it is nulled before the fields are cleared, so a
        // repeated unbind() fails fast instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBarIv = null;
        target.toolBarTvtitle = null;
        target.mWebView = null;
        target.statusBar = null;
    }
}
