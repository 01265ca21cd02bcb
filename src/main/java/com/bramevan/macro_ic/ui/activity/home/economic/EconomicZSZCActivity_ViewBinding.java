/*
 * Fills each @BindView field of EconomicZSZCActivity with its view, found by id under a root view.
 * unbind sets those fields back to null and drops the activity reference. A second call to unbind
 * throws, so bindings can be cleared only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EconomicZSZCActivity_ViewBinding implements Unbinder {
  private EconomicZSZCActivity target;

  @UiThread
  public EconomicZSZCActivity_ViewBinding(EconomicZSZCActivity target) {
    // With no root given, the activity window's decor view is searched, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EconomicZSZCActivity_ViewBinding(EconomicZSZCActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // appears in that error.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.sr_layout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'sr_layout'", SmartRefreshLayout.class);
    target.rv_eco_zszc = Utils.findRequiredViewAsType(source, R.id.rv_eco_zszc, "field 'rv_eco_zszc'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", ClearEditText.class);
    target.tv_search_quxiao = Utils.findRequiredViewAsType(source, R.id.tv_search_quxiao, "field 'tv_search_quxiao'", TextView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EconomicZSZCActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first lets the activity be garbage-collected even if this binding
    // object is kept.
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.sr_layout = null;
    target.rv_eco_zszc = null;
    target.et_search = null;
    target.tv_search_quxiao = null;
    target.empty_view = null;
  }
}
