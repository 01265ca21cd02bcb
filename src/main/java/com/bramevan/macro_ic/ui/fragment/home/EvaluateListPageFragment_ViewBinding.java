/*
 * Looks up the refresh layout and the list by id in the given root view and stores them in the
 * fragment's fields; unbind clears them and may run only once.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluateListPageFragment_ViewBinding implements Unbinder {
  private EvaluateListPageFragment target;

  @UiThread
  public EvaluateListPageFragment_ViewBinding(EvaluateListPageFragment target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_share_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.rv_share_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EvaluateListPageFragment target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mList = null;
  }
}
