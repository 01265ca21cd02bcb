/*
 * Binds TotalOrganizationActivity2's toolbar, tab and pager fields by looking up each id under a
 * root view, and clears them again in unbind. The one-argument constructor uses the window's decor
 * view as that root, so it must run after the activity's content view is set.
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

public class TotalOrganizationActivity2_ViewBinding implements Unbinder {
  private TotalOrganizationActivity2 target;

  @UiThread
  public TotalOrganizationActivity2_ViewBinding(TotalOrganizationActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TotalOrganizationActivity2_ViewBinding(TotalOrganizationActivity2 target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the id is missing or the view has another
    // type, so layout ids and field types must agree.
    target.toolBarleft = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'toolBarleft'", ImageView.class);
    target.toolBarright = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right_iv, "field 'toolBarright'", ImageView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'toolBarTitle'", TextView.class);
    target.cf_table = Utils.findRequiredViewAsType(source, R.id.cf_table, "field 'cf_table'", TabLayout.class);
    target.cf_vpger = Utils.findRequiredViewAsType(source, R.id.cf_vpger, "field 'cf_vpger'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalOrganizationActivity2 target = this.target;
    // A second unbind throws, since target is cleared on the first call. Nulling the fields drops
    // the activity's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarleft = null;
    target.toolBarright = null;
    target.toolBarTitle = null;
    target.cf_table = null;
    target.cf_vpger = null;
  }
}
