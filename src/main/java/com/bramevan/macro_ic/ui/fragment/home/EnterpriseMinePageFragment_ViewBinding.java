/*
 * Connects the fragment's six @BindView fields to views in the inflated layout, and clears them
 * again. The constructor looks each field up by id in the source view and assigns it, and unbind
 * sets all six back to null. unbind can only be called once, since it drops its reference to the
 * fragment.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EnterpriseMinePageFragment_ViewBinding implements Unbinder {
  private EnterpriseMinePageFragment target;

  @UiThread
  public EnterpriseMinePageFragment_ViewBinding(EnterpriseMinePageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id and casts the view to the given class. The quoted
    // field name is there for the error message if the view is missing or of another type.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_share_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.rv_share_list, "field 'mList'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_hyfc_ss, "field 'et_search'", EditText.class);
    target.tv_hyfc_ss = Utils.findRequiredViewAsType(source, R.id.tv_hyfc_ss, "field 'tv_hyfc_ss'", TextView.class);
    target.rl_hyfc = Utils.findRequiredViewAsType(source, R.id.rl_hyfc, "field 'rl_hyfc'", RelativeLayout.class);
    target.ll_evaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'll_evaluate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EnterpriseMinePageFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected after the fragment's view is destroyed; the
    // fragment must not touch them after this.
    target.mRefresh = null;
    target.mList = null;
    target.et_search = null;
    target.tv_hyfc_ss = null;
    target.rl_hyfc = null;
    target.ll_evaluate = null;
  }
}
