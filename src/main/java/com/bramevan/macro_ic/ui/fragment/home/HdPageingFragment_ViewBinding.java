/*
 * Connects HdPageingFragment's five view fields to views in the given root view by id, and clears
 * them again. The constructor fills mRefresh, mList, pageRecyclerView, indicator and linPage.
 * Utils.findRequiredViewAsType fails with an exception when an id is missing or the view has
 * another type, so the layout must contain all five.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.ui.view.page.PageIndicatorView;
import com.bramevan.macro_ic.ui.view.page.PageRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HdPageingFragment_ViewBinding implements Unbinder {
  private HdPageingFragment target;

  public HdPageingFragment_ViewBinding(HdPageingFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mList'", RecyclerView.class);
    target.pageRecyclerView = Utils.findRequiredViewAsType(source, R.id.cusom_swipe_view, "field 'pageRecyclerView'", PageRecyclerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", PageIndicatorView.class);
    target.linPage = Utils.findRequiredViewAsType(source, R.id.lin_page, "field 'linPage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HdPageingFragment target = this.target;
    // The target field doubles as the bound flag: it is null after the first unbind, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mList = null;
    target.pageRecyclerView = null;
    target.indicator = null;
    target.linPage = null;
  }
}
