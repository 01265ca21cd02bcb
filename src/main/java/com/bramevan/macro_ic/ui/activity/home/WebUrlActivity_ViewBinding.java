/*
 * Binds WebUrlActivity's web view, title text, back icon and share icon by looking up ids under a
 * root view, and clears those fields in unbind. The one-argument constructor uses the window's
 * decor view as that root.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.webview.MywebView;

public class WebUrlActivity_ViewBinding implements Unbinder {
  private WebUrlActivity target;

  @UiThread
  public WebUrlActivity_ViewBinding(WebUrlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebUrlActivity_ViewBinding(WebUrlActivity target, View source) {
    this.target = target;

    // The web view is looked up under mBridgeWebView and must be a MywebView. The share icon uses
    // iv_toobar_right rather than the tool_bar_title_right_iv id bound on other screens.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mBridgeWebView, "field 'mWebView'", MywebView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'toolBarTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'ivBack'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_toobar_right, "field 'ivShare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebUrlActivity target = this.target;
    // Once unbound, target is null, so a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the activity's hold on its views.
    target.mWebView = null;
    target.toolBarTitle = null;
    target.ivBack = null;
    target.ivShare = null;
  }
}
