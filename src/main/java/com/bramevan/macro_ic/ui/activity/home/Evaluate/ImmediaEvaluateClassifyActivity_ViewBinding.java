/*
 * Binds the activity's toolbar, refresh layout, list and empty view to its fields using
 * Butterknife's lookup helpers, and wires the back icon and right-hand title to onViewClink. The
 * constructor must run before the activity touches those fields, and unbind clears the fields and
 * listeners. Unbind can be called only once.
 */
package com.bramevan.macro_ic.ui.activity.home.Evaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ImmediaEvaluateClassifyActivity_ViewBinding implements Unbinder {
  private ImmediaEvaluateClassifyActivity target;

  /**
   * Views that received click listeners are kept so that unbind can detach those listeners.
   */
  private View ivBackView;

  private View tvRightView;

  @UiThread
  public ImmediaEvaluateClassifyActivity_ViewBinding(
      ImmediaEvaluateClassifyActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImmediaEvaluateClassifyActivity_ViewBinding(final ImmediaEvaluateClassifyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is not found in source.
    view = Utils.findRequiredView(source, R.id.tool_bar_iv, "field 'iv_back' and method 'onViewClink'");
    target.iv_back = Utils.castView(view, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that arrive too soon after another one and forwards the
    // rest to onViewClink.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_title_right, "field 'tv_right' and method 'onViewClink'");
    target.tv_right = Utils.castView(view, R.id.tool_bar_title_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_share_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.rv_share_list, "field 'mList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImmediaEvaluateClassifyActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.mRefresh = null;
    target.mList = null;
    target.emptyView = null;

    // Listeners are removed so that the views no longer hold a reference back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
