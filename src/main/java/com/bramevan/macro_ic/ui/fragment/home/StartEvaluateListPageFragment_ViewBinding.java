/*
 * Binds the fragment's RecyclerView and three TextViews by id, and tv_tijiao as well, whose clicks
 * and tv_blj's go to onViewClink through debounced listeners. The constructor fills the fields.
 * unbind clears them and detaches both listeners, and a second unbind throws IllegalStateException
 * because target is already null.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class StartEvaluateListPageFragment_ViewBinding implements Unbinder {
  private StartEvaluateListPageFragment target;

  /**
   * Kept so unbind can detach the click listener from this same view.
   */
  private View tijiaoView;

  private View bljView;

  @UiThread
  public StartEvaluateListPageFragment_ViewBinding(final StartEvaluateListPageFragment target,
      View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when an id is missing from the layout, naming the field in
    // the message.
    target.mList = Utils.findRequiredViewAsType(source, R.id.rv_share_list, "field 'mList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_startevaluate_tijiao, "field 'tv_tijiao' and method 'onViewClink'");
    target.tv_tijiao = Utils.castView(view, R.id.tv_startevaluate_tijiao, "field 'tv_tijiao'", TextView.class);
    tijiaoView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has accepted, which
    // keeps a fast double tap from opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClink(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_startevaluate_blj, "field 'tv_blj' and method 'onViewClink'");
    target.tv_blj = Utils.castView(view, R.id.tv_startevaluate_blj, "field 'tv_blj'", TextView.class);
    bljView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClink(v);
      }
    });
    target.tv_zf = Utils.findRequiredViewAsType(source, R.id.tv_startevaluate_zf, "field 'tv_zf'", TextView.class);
    target.tv_pf = Utils.findRequiredViewAsType(source, R.id.tv_startevaluate_pf, "field 'tv_pf'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartEvaluateListPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first so the check above catches a repeated unbind.
    this.target = null;

    target.mList = null;
    target.tv_tijiao = null;
    target.tv_blj = null;
    target.tv_zf = null;
    target.tv_pf = null;

    tijiaoView.setOnClickListener(null);
    tijiaoView = null;
    bljView.setOnClickListener(null);
    bljView = null;
  }
}
