/*
 * Binds the activity's five annotated view fields by looking up each id in a view tree and casting
 * it to the field's type. unbind nulls those fields again and can run only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EconomicMyProjectActivity_ViewBinding implements Unbinder {
  private EconomicMyProjectActivity target;

  @UiThread
  public EconomicMyProjectActivity_ViewBinding(EconomicMyProjectActivity target) {
    // With no source view given, the lookup uses the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EconomicMyProjectActivity_ViewBinding(EconomicMyProjectActivity target, View source) {
    this.target = target;

    // The lookup fails when a view with this id is missing or has the wrong type, with the field
    // name appearing in the error.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rv_eco_xmzs = Utils.findRequiredViewAsType(source, R.id.rv_eco_xmzs, "field 'rv_eco_xmzs'", RecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EconomicMyProjectActivity target = this.target;
    // A second unbind fails because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.refresh_layout = null;
    target.rv_eco_xmzs = null;
    target.empty_view = null;
  }
}
