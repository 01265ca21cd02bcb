/*
 * Finds the seven views that NonPublicEconomyActivity marks with @BindView in a root view and
 * stores them in the activity's fields. unbind then sets those fields to null and may run only
 * once for each binding.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NonPublicEconomyActivity_ViewBinding implements Unbinder {
  private NonPublicEconomyActivity target;

  @UiThread
  public NonPublicEconomyActivity_ViewBinding(NonPublicEconomyActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NonPublicEconomyActivity_ViewBinding(NonPublicEconomyActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view has another type, and the field name
    // appears in the message.
    target.toolBarleft = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'toolBarleft'", ImageView.class);
    target.toolBarRight = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right_iv, "field 'toolBarRight'", ImageView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'toolBarTitle'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_home_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_home_list, "field 'rvList'", RecyclerView.class);
    target.fab_home_top = Utils.findRequiredViewAsType(source, R.id.fab_home_top, "field 'fab_home_top'", ImageView.class);
    target.mRadio = Utils.findRequiredViewAsType(source, R.id.mRadio, "field 'mRadio'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NonPublicEconomyActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarleft = null;
    target.toolBarRight = null;
    target.toolBarTitle = null;
    target.mRefresh = null;
    target.rvList = null;
    target.fab_home_top = null;
    target.mRadio = null;
  }
}
