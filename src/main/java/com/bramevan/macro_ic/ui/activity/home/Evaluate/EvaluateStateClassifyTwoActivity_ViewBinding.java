/*
 * Connects EvaluateStateClassifyTwoActivity's view fields to its layout and sends back-icon clicks
 * to onViewClink, using ButterKnife helpers. The constructor assigns each view found by id. unbind
 * clears those fields and the listener exactly once.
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

public class EvaluateStateClassifyTwoActivity_ViewBinding implements Unbinder {
  private EvaluateStateClassifyTwoActivity target;

  private View toolBarIvView;

  @UiThread
  public EvaluateStateClassifyTwoActivity_ViewBinding(EvaluateStateClassifyTwoActivity target) {
    // Uses the window's decor view as the search root, so it must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateStateClassifyTwoActivity_ViewBinding(final EvaluateStateClassifyTwoActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if tool_bar_iv is absent; the text identifies the field and method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.tool_bar_iv, "field 'iv_back' and method 'onViewClink'");
    target.iv_back = Utils.castView(view, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    toolBarIvView = view;
    // Repeated taps in quick succession are filtered before reaching onViewClink.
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
    EvaluateStateClassifyTwoActivity target = this.target;
    // A second unbind is rejected because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Clearing the listener releases the anonymous class's captured activity reference.
    toolBarIvView.setOnClickListener(null);
    toolBarIvView = null;
  }
}
