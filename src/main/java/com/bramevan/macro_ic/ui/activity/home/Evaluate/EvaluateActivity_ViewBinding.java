/*
 * Binds EvaluateActivity's five view fields from its layout and clears them again on unbind. The
 * one-argument constructor searches the window's decor view. Each lookup is required, so a missing
 * id or a wrong view type fails in the constructor instead of showing up later as a null field.
 */
package com.bramevan.macro_ic.ui.activity.home.Evaluate;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.bramevan.macro_ic.R;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateActivity_ViewBinding(EvaluateActivity target, View source) {
    this.target = target;

    target.barLeft = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'barLeft'", ImageView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'barTitle'", TextView.class);
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.eva_tab_title, "field 'tabTitle'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.eva_vpger, "field 'mViewPager'", ViewPager.class);
    target.fabImmediate = Utils.findRequiredViewAsType(source, R.id.fab_immediate, "field 'fabImmediate'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    EvaluateActivity target = this.target;
    // A second unbind throws instead of nulling the fields again. target is cleared first, so any
    // later call sees the cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLeft = null;
    target.barTitle = null;
    target.tabTitle = null;
    target.mViewPager = null;
    target.fabImmediate = null;
  }
}
