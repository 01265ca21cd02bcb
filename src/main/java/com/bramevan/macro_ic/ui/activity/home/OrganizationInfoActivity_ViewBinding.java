/*
 * Assigns OrganizationInfoActivity's web view, toolbar views and join row from views found by id,
 * and nulls them again on unbind. Each lookup uses findRequiredViewAsType, which fails at once if
 * an id is missing or belongs to another view class. unbind may run only once: the first call
 * clears the target, and a second call throws IllegalStateException.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.webview.MywebView;

public class OrganizationInfoActivity_ViewBinding implements Unbinder {
  private OrganizationInfoActivity target;

  public OrganizationInfoActivity_ViewBinding(OrganizationInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrganizationInfoActivity_ViewBinding(OrganizationInfoActivity target, View source) {
    this.target = target;

    // The layout must declare mBridgeWebView as a MywebView or a subclass of it, or this lookup
    // fails.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mBridgeWebView, "field 'mWebView'", MywebView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'toolBarTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'ivBack'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_toobar_right, "field 'ivShare'", ImageView.class);
    target.toolBarright = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right_iv, "field 'toolBarright'", ImageView.class);
    target.llJoin = Utils.findRequiredViewAsType(source, R.id.ll_join, "field 'llJoin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrganizationInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.toolBarTitle = null;
    target.ivBack = null;
    target.ivShare = null;
    target.toolBarright = null;
    target.llJoin = null;
  }
}
