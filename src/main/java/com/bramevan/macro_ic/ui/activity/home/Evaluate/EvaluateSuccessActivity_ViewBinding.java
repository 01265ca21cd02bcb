/*
 * Connects EvaluateSuccessActivity's view fields to its layout using ButterKnife helpers. Clicks
 * on the back icon and on the right toolbar title both go to onViewClink. The constructor looks up
 * and assigns five views and keeps the two clickable ones. unbind nulls the fields and detaches
 * both listeners, and it can run only once.
 */
package com.bramevan.macro_ic.ui.activity.home.Evaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class EvaluateSuccessActivity_ViewBinding implements Unbinder {
  private EvaluateSuccessActivity target;

  private View toolBarIvView;

  private View toolBarTitleRightView;

  @UiThread
  public EvaluateSuccessActivity_ViewBinding(EvaluateSuccessActivity target) {
    // Searches the activity's whole window from its decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateSuccessActivity_ViewBinding(final EvaluateSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tool_bar_iv is missing; the text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tool_bar_iv, "field 'barLeft' and method 'onViewClink'");
    target.barLeft = Utils.castView(view, R.id.tool_bar_iv, "field 'barLeft'", ImageView.class);
    toolBarIvView = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClink.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'barTitle'", TextView.class);
    // The right title view shares the same handler; onViewClink uses the view id to tell the two
    // apart.
    view = Utils.findRequiredView(source, R.id.tool_bar_title_right, "field 'tv_right' and method 'onViewClink'");
    target.tv_right = Utils.castView(view, R.id.tool_bar_title_right, "field 'tv_right'", TextView.class);
    // Kept so unbind can detach this listener later.
    toolBarTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.startevaluate_tab_title, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.startevaluate_vpger, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateSuccessActivity target = this.target;
    // target was nulled by the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLeft = null;
    target.barTitle = null;
    target.tv_right = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Both listeners are removed so neither anonymous class keeps the activity reachable.
    toolBarIvView.setOnClickListener(null);
    toolBarIvView = null;
    toolBarTitleRightView.setOnClickListener(null);
    toolBarTitleRightView = null;
  }
}
