/*
 * Binds HdListActivity's toolbar back image and title, its tab bar and its XViewPager to views
 * found by id under a root view. A lookup throws, naming the field, when a view is missing or of
 * another type. unbind nulls the four fields and may run only once.
 */
package com.bramevan.macro_ic.ui.activity.home.HdManger;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.ui.view.XViewPager;

public class HdListActivity_ViewBinding implements Unbinder {
  private HdListActivity target;

  public HdListActivity_ViewBinding(HdListActivity target) {
    // The root is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HdListActivity_ViewBinding(HdListActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.cf_table = Utils.findRequiredViewAsType(source, R.id.cf_table, "field 'cf_table'", TabLayout.class);
    target.cf_vpger = Utils.findRequiredViewAsType(source, R.id.cf_vpger, "field 'cf_vpger'", XViewPager.class);
  }

  @Override
  public void unbind() {
    HdListActivity target = this.target;
    // A second unbind throws here because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.cf_table = null;
    target.cf_vpger = null;
  }
}
