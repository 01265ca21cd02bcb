/*
 * Connects each field that carries @BindView in NewsAndInfoActivity to its view, found by id in
 * the given root view, and releases those references again in unbind. The one-argument constructor
 * uses the window's decor view as the root, and unbind may run only once per binding.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsAndInfoActivity_ViewBinding implements Unbinder {
  private NewsAndInfoActivity target;

  @UiThread
  public NewsAndInfoActivity_ViewBinding(NewsAndInfoActivity target) {
    // Searches the whole window, so setContentView must already have run when this constructor is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsAndInfoActivity_ViewBinding(NewsAndInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name is used in that error message.
    target.toolBarleft = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'toolBarleft'", ImageView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'toolBarTitle'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_home_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_home_list, "field 'rvList'", RecyclerView.class);
    target.fab_home_top = Utils.findRequiredViewAsType(source, R.id.fab_home_top, "field 'fab_home_top'", ImageView.class);
    target.mRadio = Utils.findRequiredViewAsType(source, R.id.mRadio, "field 'mRadio'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAndInfoActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the activity from holding its views after unbind.
    target.toolBarleft = null;
    target.toolBarTitle = null;
    target.mRefresh = null;
    target.rvList = null;
    target.fab_home_top = null;
    target.mRadio = null;
  }
}
