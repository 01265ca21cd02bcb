/*
 * Looks up the five view fields of HYSHNotifyActivity inside a root view and clears them again in
 * unbind. No click listeners are attached here; the toolbar back click is wired by the activity
 * itself in initTitle.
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

public class HYSHNotifyActivity_ViewBinding implements Unbinder {
  private HYSHNotifyActivity target;

  @UiThread
  public HYSHNotifyActivity_ViewBinding(HYSHNotifyActivity target) {
    // With only the activity given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HYSHNotifyActivity_ViewBinding(HYSHNotifyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the stated
    // type, so a layout change fails at bind time instead of later.
    target.toolBarleft = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'toolBarleft'", ImageView.class);
    target.toolBarright = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right_iv, "field 'toolBarright'", ImageView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'toolBarTitle'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HYSHNotifyActivity target = this.target;
    // unbind may run only once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarleft = null;
    target.toolBarright = null;
    target.toolBarTitle = null;
    target.mRefresh = null;
    target.rvList = null;
  }
}
