/*
 * Binds EvaluateStateActivity's fields to views found by id and routes clicks on the toolbar icon
 * to onViewClink. unbind reverses this by clearing the fields and the listener, and a second
 * unbind throws.
 */
package com.bramevan.macro_ic.ui.activity.home.Evaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluateStateActivity_ViewBinding implements Unbinder {
  private EvaluateStateActivity target;

  private View toolBarIvView;

  @UiThread
  public EvaluateStateActivity_ViewBinding(EvaluateStateActivity target) {
    // Uses the activity's decor view as the root, so every id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateStateActivity_ViewBinding(final EvaluateStateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the text names the field and the method in
    // that error.
    view = Utils.findRequiredView(source, R.id.tool_bar_iv, "field 'iv_back' and method 'onViewClink'");
    target.iv_back = Utils.castView(view, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    toolBarIvView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after an earlier one, so quick
    // double taps call onViewClink only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClink(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_share_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.rv_share_list, "field 'mList'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_immediate_search, "field 'et_search'", EditText.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateStateActivity target = this.target;
    // target is set to null on the first unbind, so a repeated call fails here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.mRefresh = null;
    target.mList = null;
    target.et_search = null;
    target.emptyView = null;

    // Removing the listener stops the view from keeping the activity reachable after unbind.
    toolBarIvView.setOnClickListener(null);
    toolBarIvView = null;
  }
}
