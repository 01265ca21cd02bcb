/*
 * Connects EvaluateStateClassifyActivity's view fields to the views in its layout and sends
 * back-icon clicks to onViewClink, using ButterKnife helpers. The constructor looks up each view
 * by id and assigns it to the activity. unbind undoes this once, after which this object holds no
 * reference to the activity.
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

public class EvaluateStateClassifyActivity_ViewBinding implements Unbinder {
  private EvaluateStateClassifyActivity target;

  private View toolBarIvView;

  @UiThread
  public EvaluateStateClassifyActivity_ViewBinding(EvaluateStateClassifyActivity target) {
    // This form searches the activity's whole window through its decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateStateClassifyActivity_ViewBinding(final EvaluateStateClassifyActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent from the source hierarchy; the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tool_bar_iv, "field 'iv_back' and method 'onViewClink'");
    target.iv_back = Utils.castView(view, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    toolBarIvView = view;
    // The debouncing listener ignores rapid repeat taps before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.eva_tab_title, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.eva_vpger, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateStateClassifyActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    toolBarIvView.setOnClickListener(null);
    toolBarIvView = null;
  }
}
