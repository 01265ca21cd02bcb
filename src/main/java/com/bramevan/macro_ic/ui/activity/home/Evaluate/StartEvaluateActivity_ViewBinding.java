/*
 * Connects StartEvaluateActivity's bound fields and its back-button handler to views found under a
 * root view, and undoes that in unbind. The constructor looks up each required view by id and
 * casts it to the field's type. It keeps the back-button view so unbind can later remove its click
 * listener. unbind clears the activity's view fields and may run only once.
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

public class StartEvaluateActivity_ViewBinding implements Unbinder {
  private StartEvaluateActivity target;

  private View barLeftView;

  public StartEvaluateActivity_ViewBinding(StartEvaluateActivity target) {
    // Uses the activity's window decor view as the root, so every id is searched in the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public StartEvaluateActivity_ViewBinding(final StartEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists, and the message names both the field and the click
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.tool_bar_iv, "field 'barLeft' and method 'onViewClink'");
    target.barLeft = Utils.castView(view, R.id.tool_bar_iv, "field 'barLeft'", ImageView.class);
    barLeftView = view;
    // The debounced listener routes back-button clicks to onViewClink, so a quick double tap is
    // not handled twice.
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
    StartEvaluateActivity target = this.target;
    // A second unbind fails here because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLeft = null;
    target.barTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    barLeftView.setOnClickListener(null);
    barLeftView = null;
  }
}
