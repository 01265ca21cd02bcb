/*
 * Fills EvaluateIsOutListPageFragment's refresh layout, list and search box from the given root
 * view, and unbind clears them again.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds EvaluateIsOutListPageFragment's refresh layout, list and search box. All lookups are
 * required.
 */
public class EvaluateIsOutListPageFragment_ViewBinding implements Unbinder {
  private EvaluateIsOutListPageFragment target;

  public EvaluateIsOutListPageFragment_ViewBinding(EvaluateIsOutListPageFragment target, View source) {
    this.target = target;

    // A missing view or a wrong type throws at bind time and names the field in the message.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_share_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.rv_share_list, "field 'mList'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_evaluate_search, "field 'et_search'", EditText.class);
  }

  @Override
  public void unbind() {
    EvaluateIsOutListPageFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared.
    this.target = null;

    target.mRefresh = null;
    target.mList = null;
    target.et_search = null;
  }
}
