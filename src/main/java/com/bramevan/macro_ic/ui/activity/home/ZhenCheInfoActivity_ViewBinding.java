/*
 * Looks up six views by id in the activity's decor view, or in a given root, and assigns them to
 * the activity's package-visible fields; a view missing from the layout fails at binding time
 * through findRequiredViewAsType. unbind nulls those fields and the stored target.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhenCheInfoActivity_ViewBinding implements Unbinder {
  private ZhenCheInfoActivity target;

  public ZhenCheInfoActivity_ViewBinding(ZhenCheInfoActivity target) {
    // Uses the whole window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ZhenCheInfoActivity_ViewBinding(ZhenCheInfoActivity target, View source) {
    this.target = target;

    target.toolBarleft = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'toolBarleft'", ImageView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'toolBarTitle'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_home_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_home_list, "field 'rvList'", RecyclerView.class);
    target.fab_home_top = Utils.findRequiredViewAsType(source, R.id.fab_home_top, "field 'fab_home_top'", ImageView.class);
    target.mRadio = Utils.findRequiredViewAsType(source, R.id.mRadio, "field 'mRadio'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    ZhenCheInfoActivity target = this.target;
    // A second unbind throws, because the target reference is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarleft = null;
    target.toolBarTitle = null;
    target.mRefresh = null;
    target.rvList = null;
    target.fab_home_top = null;
    target.mRadio = null;
  }
}
