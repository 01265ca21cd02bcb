/*
 * Butter Knife view binding for WebHtmlActivity: it fills the toolbar title and web view fields
 * from the layout and clears them again on unbind.
 */
package com.bramevan.macro_ic.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.webview.MywebView;

public class WebHtmlActivity_ViewBinding implements Unbinder {
  private WebHtmlActivity target;

  public WebHtmlActivity_ViewBinding(WebHtmlActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WebHtmlActivity_ViewBinding(WebHtmlActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or has another type.
    target.toolBarTvTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'toolBarTvTitle'", TextView.class);
    target.activityWebMywv = Utils.findRequiredViewAsType(source, R.id.activity_web_mywv, "field 'activityWebMywv'", MywebView.class);
  }

  @Override
  public void unbind() {
    WebHtmlActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarTvTitle = null;
    target.activityWebMywv = null;
  }
}
