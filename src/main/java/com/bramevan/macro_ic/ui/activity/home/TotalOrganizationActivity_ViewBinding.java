/*
 * Binds TotalOrganizationActivity's toolbar, tab layout, pager and five link-row fields by looking
 * up each id under a root view, and clears them all in unbind. The one-argument constructor uses
 * the window's decor view as that root, so the content view must already be set. Every lookup is
 * required, so the layout has to contain all ten ids with matching view types.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class TotalOrganizationActivity_ViewBinding implements Unbinder {
  private TotalOrganizationActivity target;

  @UiThread
  public TotalOrganizationActivity_ViewBinding(TotalOrganizationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TotalOrganizationActivity_ViewBinding(TotalOrganizationActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup fail and names the field in the
    // message.
    target.toolBarleft = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'toolBarleft'", ImageView.class);
    target.toolBarright = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right_iv, "field 'toolBarright'", ImageView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'toolBarTitle'", TextView.class);
    target.cf_table = Utils.findRequiredViewAsType(source, R.id.cf_table, "field 'cf_table'", TabLayout.class);
    target.cf_vpger = Utils.findRequiredViewAsType(source, R.id.cf_vpger, "field 'cf_vpger'", ViewPager.class);
    // The five link rows are required as well, so activity_total_organization must contain every
    // id from ll_shdt to ll_shjs as a LinearLayout.
    target.shdt = Utils.findRequiredViewAsType(source, R.id.ll_shdt, "field 'shdt'", LinearLayout.class);
    target.tzgg = Utils.findRequiredViewAsType(source, R.id.ll_tzgg, "field 'tzgg'", LinearLayout.class);
    target.zzjg = Utils.findRequiredViewAsType(source, R.id.ll_zzjg, "field 'zzjg'", LinearLayout.class);
    target.shzc = Utils.findRequiredViewAsType(source, R.id.ll_shzc, "field 'shzc'", LinearLayout.class);
    target.shjs = Utils.findRequiredViewAsType(source, R.id.ll_shjs, "field 'shjs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalOrganizationActivity target = this.target;
    // Throws if unbind is called twice, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled so the activity no longer holds its views after unbinding.
    target.toolBarleft = null;
    target.toolBarright = null;
    target.toolBarTitle = null;
    target.cf_table = null;
    target.cf_vpger = null;
    target.shdt = null;
    target.tzgg = null;
    target.zzjg = null;
    target.shzc = null;
    target.shjs = null;
  }
}
