/*
 * Binds EconomicFWJGActivity's eight view fields, including the refresh layout, recycler, search
 * box and grid, to views found under a root view, and unbind clears them again. The activity's
 * listeners and adapters use these fields, so binding has to finish before initEveryView runs, and
 * the fields cannot be used after unbind.
 */
package com.bramevan.macro_ic.ui.activity.home.economic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.ui.view.ClearEditText;
import com.bramevan.macro_ic.ui.view.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EconomicFWJGActivity_ViewBinding implements Unbinder {
  private EconomicFWJGActivity target;

  @UiThread
  public EconomicFWJGActivity_ViewBinding(EconomicFWJGActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EconomicFWJGActivity_ViewBinding(EconomicFWJGActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    // Library and custom view types are type-checked too, so changing one of these views to
    // another class in the layout makes binding fail.
    target.sr_layout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'sr_layout'", SmartRefreshLayout.class);
    target.rv_eco_zszc = Utils.findRequiredViewAsType(source, R.id.rv_eco_zszc, "field 'rv_eco_zszc'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", ClearEditText.class);
    target.tv_search_quxiao = Utils.findRequiredViewAsType(source, R.id.tv_search_quxiao, "field 'tv_search_quxiao'", TextView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", RelativeLayout.class);
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.mygridview, "field 'myGridView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EconomicFWJGActivity target = this.target;
    // Clearing the target first makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.iv_back = null;
    target.tv_title = null;
    target.sr_layout = null;
    target.rv_eco_zszc = null;
    target.et_search = null;
    target.tv_search_quxiao = null;
    target.empty_view = null;
    target.myGridView = null;
  }
}
