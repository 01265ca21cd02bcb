/*
 * Connects StartImmediateEvaluateActivity's bound fields and back-button handler to views under a
 * root view, and releases them in unbind. The constructor finds each required view by id, casts it
 * to its field type, and keeps the back-button view so its listener can be removed later. unbind
 * clears the activity's fields and may be called only once.
 */
package com.bramevan.macro_ic.ui.activity.home.Evaluate;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class StartImmediateEvaluateActivity_ViewBinding implements Unbinder {
  private StartImmediateEvaluateActivity target;

  private View barLeftView;

  public StartImmediateEvaluateActivity_ViewBinding(StartImmediateEvaluateActivity target) {
    // Searches the whole window by passing the activity's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public StartImmediateEvaluateActivity_ViewBinding(final StartImmediateEvaluateActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws when the id is absent, and the message names the field and method that required it.
    view = Utils.findRequiredView(source, R.id.tool_bar_iv, "field 'barLeft' and method 'onViewClink'");
    target.barLeft = Utils.castView(view, R.id.tool_bar_iv, "field 'barLeft'", ImageView.class);
    barLeftView = view;
    // Back-button clicks reach onViewClink through a debounced listener, so a rapid double tap
    // runs it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'barTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.startevaluate_tab_title, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.startevaluate_vpger, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StartImmediateEvaluateActivity target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLeft = null;
    target.barTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removes the listener so the view no longer calls into the activity after unbinding.
    barLeftView.setOnClickListener(null);
    barLeftView = null;
  }
}
