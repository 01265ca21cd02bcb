/*
 * Assigns the fragment's refresh layout, list and search field from the views found by id under
 * the given root, and sets them back to null in unbind(). findRequiredViewAsType throws when a
 * view is missing or has another type.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluateClassifyListPageFragment_ViewBinding implements Unbinder {
  private EvaluateClassifyListPageFragment target;

  public EvaluateClassifyListPageFragment_ViewBinding(EvaluateClassifyListPageFragment target,
      View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_share_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.rv_share_list, "field 'mList'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_evaluate_search, "field 'et_search'", EditText.class);
  }

  @Override
  public void unbind() {
    EvaluateClassifyListPageFragment target = this.target;
    // target is set to null after the first call, so a second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mList = null;
    target.et_search = null;
  }
}
