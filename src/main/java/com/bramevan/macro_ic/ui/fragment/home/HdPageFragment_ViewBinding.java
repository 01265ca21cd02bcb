/*
 * Finds the refresh layout and the list by id in the root view and assigns them to the fragment;
 * unbind clears both fields and can be called only once.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HdPageFragment_ViewBinding implements Unbinder {
  private HdPageFragment target;

  @UiThread
  public HdPageFragment_ViewBinding(HdPageFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HdPageFragment target = this.target;
    // Calling unbind a second time throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mList = null;
  }
}
