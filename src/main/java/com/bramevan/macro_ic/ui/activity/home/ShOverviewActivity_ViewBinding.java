/*
 * Binds ShOverviewActivity's four view fields. Each constructor finds the views by id in source
 * and assigns them, and it fails if a view is missing or has another type. The one-argument form
 * uses the window's decor view as source. unbind nulls the fields and the stored target.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class ShOverviewActivity_ViewBinding implements Unbinder {
  private ShOverviewActivity target;

  @UiThread
  public ShOverviewActivity_ViewBinding(ShOverviewActivity target) {
    // The decor view holds the whole window content, so all four ids are searched across it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShOverviewActivity_ViewBinding(ShOverviewActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.eva_tab_title, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.eva_vpger, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShOverviewActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
