/*
 * Assigns OrganizationActivity's toolbar, refresh layout and list fields from views found by id,
 * and nulls them again on unbind. The one-argument constructor searches the window's decor view,
 * so the activity's content view must already be set.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrganizationActivity_ViewBinding implements Unbinder {
  private OrganizationActivity target;

  public OrganizationActivity_ViewBinding(OrganizationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrganizationActivity_ViewBinding(OrganizationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class; the quoted field
    // name appears in that error.
    target.toolBarleft = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'toolBarleft'", ImageView.class);
    target.toolBarright = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right_iv, "field 'toolBarright'", ImageView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'toolBarTitle'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrganizationActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarleft = null;
    target.toolBarright = null;
    target.toolBarTitle = null;
    target.mRefresh = null;
    target.rvList = null;
  }
}
