/*
 * Fills HYSHDyActivity's toolbar, refresh layout and list fields from a view tree, and releases
 * them later. The one-argument constructor uses the window's decor view as the search root. The
 * two-argument constructor lets any other root be passed instead. The activity reference is kept
 * only until unbind, which drops it along with every field it set.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HYSHDyActivity_ViewBinding implements Unbinder {
  private HYSHDyActivity target;



  @UiThread
  public HYSHDyActivity_ViewBinding(HYSHDyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HYSHDyActivity_ViewBinding(HYSHDyActivity target, View source) {
    this.target = target;

      // Every lookup throws with the field's name if its id is absent or the view has another
      // type, so binding succeeds only when all five views exist.
      target.toolBarleft = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'toolBarleft'", ImageView.class);
      target.toolBarright = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right_iv, "field 'toolBarright'", ImageView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'toolBarTitle'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HYSHDyActivity target = this.target;
    // Calling unbind again after target was cleared throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      target.toolBarleft = null;
      target.toolBarright = null;
    target.toolBarTitle = null;
    target.mRefresh = null;
    target.rvList = null;

  }
}
