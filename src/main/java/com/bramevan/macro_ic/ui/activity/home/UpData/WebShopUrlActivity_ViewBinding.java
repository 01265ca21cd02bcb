/*
 * Binds WebShopUrlActivity's web view, title and three toolbar images by id, and unbind sets them
 * back to null.
 */
package com.bramevan.macro_ic.ui.activity.home.UpData;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class WebShopUrlActivity_ViewBinding implements Unbinder {
  private WebShopUrlActivity target;

  public WebShopUrlActivity_ViewBinding(WebShopUrlActivity target) {
    // Searches from the window's decor view, so any view in the activity can be found.
    this(target, target.getWindow().getDecorView());
  }

  public WebShopUrlActivity_ViewBinding(WebShopUrlActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mBridgeWebView, "field 'mWebView'", WebView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'toolBarTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'ivBack'", ImageView.class);
    // The share icon is bound to iv_toobar_right, the same id the activity's onClick switches on.
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_toobar_right, "field 'ivShare'", ImageView.class);
    target.ivBarTitleRight = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right_iv, "field 'ivBarTitleRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    WebShopUrlActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.toolBarTitle = null;
    target.ivBack = null;
    target.ivShare = null;
    target.ivBarTitleRight = null;
  }
}
