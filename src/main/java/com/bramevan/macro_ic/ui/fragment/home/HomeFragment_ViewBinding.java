/*
 * Connects seven view fields of HomeFragment to views found by id in the given root view, and
 * clears them again in unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws
 * when the id is absent or the view is not of the requested class, so all seven must exist with
 * matching types.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Three toolbar ids are bound as TextView, so those views in the layout must be TextViews or
    // subclasses of it.
    target.toolBarleft = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'toolBarleft'", TextView.class);
    target.toolBarRight = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right_iv, "field 'toolBarRight'", TextView.class);
    target.toolBarRightSys = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right_sys, "field 'toolBarRightSys'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_home_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_home_list, "field 'rvList'", RecyclerView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mTextView'", TextView.class);
    target.fab_home_top = Utils.findRequiredViewAsType(source, R.id.fab_home_top, "field 'fab_home_top'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarleft = null;
    target.toolBarRight = null;
    target.toolBarRightSys = null;
    target.mRefresh = null;
    target.rvList = null;
    target.mTextView = null;
    target.fab_home_top = null;
  }
}
