/*
 * Connects the fragment's fields to views in its inflated layout and routes both button clicks to
 * onViewClink. The constructor looks up each required view by id and assigns it, and unbind
 * reverses this by clearing the fields and detaching the two stored listeners.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class StartImmediateEvaluateListPageFragment_ViewBinding implements Unbinder {
  private StartImmediateEvaluateListPageFragment target;

  /**
   * Keeps the submit button so that unbind can detach its listener.
   */
  private View view2131297988;

  /**
   * Keeps the 不了解 button for the same reason.
   */
  private View view2131297986;

  public StartImmediateEvaluateListPageFragment_ViewBinding(
      final StartImmediateEvaluateListPageFragment target, View source) {
    this.target = target;

    View view;
    target.mList = Utils.findRequiredViewAsType(source, R.id.rv_share_list, "field 'mList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_startevaluate_tijiao, "field 'tv_tijiao' and method 'onViewClink'");
    target.tv_tijiao = Utils.castView(view, R.id.tv_startevaluate_tijiao, "field 'tv_tijiao'", TextView.class);
    view2131297988 = view;
    // Both buttons forward to the same handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_startevaluate_blj, "field 'tv_blj' and method 'onViewClink'");
    target.tv_blj = Utils.castView(view, R.id.tv_startevaluate_blj, "field 'tv_blj'", TextView.class);
    view2131297986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    target.tv_zf = Utils.findRequiredViewAsType(source, R.id.tv_startevaluate_zf, "field 'tv_zf'", TextView.class);
    target.tv_pf = Utils.findRequiredViewAsType(source, R.id.tv_startevaluate_pf, "field 'tv_pf'", TextView.class);
  }

  @Override
  public void unbind() {
    StartImmediateEvaluateListPageFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.tv_tijiao = null;
    target.tv_blj = null;
    target.tv_zf = null;
    target.tv_pf = null;

    view2131297988.setOnClickListener(null);
    view2131297988 = null;
    view2131297986.setOnClickListener(null);
    view2131297986 = null;
  }
}
