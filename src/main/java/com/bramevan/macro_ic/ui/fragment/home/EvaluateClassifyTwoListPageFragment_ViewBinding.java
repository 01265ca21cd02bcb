/*
 * Looks up the three views of EvaluateClassifyTwoListPageFragment by id in the given root view and
 * assigns them to its fields. findRequiredViewAsType throws if an id is missing or the view has
 * another type. unbind clears those fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluateClassifyTwoListPageFragment_ViewBinding implements Unbinder {
  private EvaluateClassifyTwoListPageFragment target;

  @UiThread
  public EvaluateClassifyTwoListPageFragment_ViewBinding(EvaluateClassifyTwoListPageFragment target,
      View source) {
    this.target = target;

    // The quoted field name appears in the error message when the view is missing.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_share_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.rv_share_list, "field 'mList'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_evaluate_search, "field 'et_search'", EditText.class);
  }

  @Override
  public void unbind() {
    EvaluateClassifyTwoListPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mList = null;
    target.et_search = null;
  }
}
