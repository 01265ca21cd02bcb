/*
 * Assigns the refresh layout and the list of MyEvaluatePageFragment from the views with matching
 * ids, and sets both fields to null on unbind.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyEvaluatePageFragment_ViewBinding implements Unbinder {
  private MyEvaluatePageFragment target;

  @UiThread
  public MyEvaluatePageFragment_ViewBinding(MyEvaluatePageFragment target, View source) {
    this.target = target;

    // Each lookup fails when its id is missing or the view has another class.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_share_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.rv_share_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyEvaluatePageFragment target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mList = null;
  }
}
