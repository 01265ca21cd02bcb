/*
 * Fills the five view fields of GeneralActivity by id from the source view, casting each to its
 * field type; no listeners are attached here. unbind nulls the fields and can run only once.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GeneralActivity_ViewBinding implements Unbinder {
  private GeneralActivity target;

  @UiThread
  public GeneralActivity_ViewBinding(GeneralActivity target) {
    // Uses the window's decor view, so the layout must already be set when the binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneralActivity_ViewBinding(GeneralActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.toolBarleft = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'toolBarleft'", ImageView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'toolBarTitle'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mWebLinearLayout = Utils.findRequiredViewAsType(source, R.id.general_webview, "field 'mWebLinearLayout'", LinearLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralActivity target = this.target;
    // A repeated unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarleft = null;
    target.toolBarTitle = null;
    target.mRefresh = null;
    target.mWebLinearLayout = null;
    target.mEmptyView = null;
  }
}
