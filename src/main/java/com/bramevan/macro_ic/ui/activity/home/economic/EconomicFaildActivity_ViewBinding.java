/*
 * Looks up the four view fields of EconomicFaildActivity under a root view and assigns them.
 * unbind clears them so the activity stops holding its views.
 */
package com.bramevan.macro_ic.ui.activity.home.economic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class EconomicFaildActivity_ViewBinding implements Unbinder {
  private EconomicFaildActivity target;

  @UiThread
  public EconomicFaildActivity_ViewBinding(EconomicFaildActivity target) {
    // The root defaults to the window's decor view, so the layout must already be set for the ids
    // to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EconomicFaildActivity_ViewBinding(EconomicFaildActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    // Each lookup throws if the id is absent or the view is not of the named type.
    target.tv_eco_reason = Utils.findRequiredViewAsType(source, R.id.tv_eco_reason, "field 'tv_eco_reason'", TextView.class);
    target.tv_eco_send_again = Utils.findRequiredViewAsType(source, R.id.tv_eco_send_again, "field 'tv_eco_send_again'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EconomicFaildActivity target = this.target;
    // Throws on a repeated unbind rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_eco_reason = null;
    target.tv_eco_send_again = null;
  }
}
