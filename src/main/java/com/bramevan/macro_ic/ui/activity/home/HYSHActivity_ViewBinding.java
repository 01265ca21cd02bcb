/*
 * Fills HYSHActivity's view fields from a view tree and clears them again. The one-argument
 * constructor searches the activity window's decor view, while the two-argument one searches
 * whatever source view it is given. target is held until unbind, which nulls it and every bound
 * field so the views are no longer reachable through the activity.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HYSHActivity_ViewBinding implements Unbinder {
  private HYSHActivity target;



  @UiThread
  public HYSHActivity_ViewBinding(HYSHActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HYSHActivity_ViewBinding(HYSHActivity target, View source) {
    this.target = target;

    // Each lookup by id throws, naming the field, if the view is missing or of the wrong type, so
    // the layout must contain all five ids.
    target.toolBarleft = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'toolBarleft'", ImageView.class);
    target.toolBarright = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right_iv, "field 'toolBarright'", ImageView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'toolBarTitle'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HYSHActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarleft = null;
    target.toolBarright = null;
    target.toolBarTitle = null;
    target.mRefresh = null;
    target.rvList = null;

  }
}
