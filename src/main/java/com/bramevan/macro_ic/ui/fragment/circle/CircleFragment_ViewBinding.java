/*
 * Binds CircleFragment's toolbar, refresh layout, list, search box and rl_zzjg row by id, and
 * sends clicks on rl_zzjg to onViewClink. unbind clears those fields, removes the click listener
 * and may be called only once.
 */
package com.bramevan.macro_ic.ui.fragment.circle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleFragment_ViewBinding implements Unbinder {
  private CircleFragment target;

  /**
   * Kept so that unbind can remove the listener after the fragment's own field has been nulled.
   */
  private View rlZzjgView;

  public CircleFragment_ViewBinding(final CircleFragment target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.rl_zzjg, "field 'rl_zzjg' and method 'onViewClink'");
    target.rl_zzjg = Utils.castView(view, R.id.rl_zzjg, "field 'rl_zzjg'", RelativeLayout.class);
    rlZzjgView = view;
    // DebouncingOnClickListener ignores clicks that follow one another closely, so a fast double
    // tap does not open CircleActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClink(clicked);
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.rvListtwo = Utils.findRequiredViewAsType(source, R.id.rv_list_two, "field 'rvListtwo'", RecyclerView.class);
    target.ll_zjlxr = Utils.findRequiredViewAsType(source, R.id.ll_zjlxr, "field 'll_zjlxr'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    CircleFragment target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.rl_zzjg = null;
    target.mRefresh = null;
    target.rvListtwo = null;
    target.ll_zjlxr = null;
    target.etSearch = null;

    // Detaching the listener stops the view from keeping the fragment reachable through this
    // callback after unbind.
    rlZzjgView.setOnClickListener(null);
    rlZzjgView = null;
  }
}
