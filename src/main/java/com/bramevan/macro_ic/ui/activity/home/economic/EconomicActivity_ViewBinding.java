/*
 * Connects EconomicActivity's annotated fields to the views in its layout. The constructors look
 * up each id under a root view and assign the matching field, and unbind later clears them.
 * Binding must happen after the activity's content view is set, because the lookups start from the
 * window's decor view.
 */
package com.bramevan.macro_ic.ui.activity.home.economic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class EconomicActivity_ViewBinding implements Unbinder {
  private EconomicActivity target;

  @UiThread
  public EconomicActivity_ViewBinding(EconomicActivity target) {
    // Without an explicit root, lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EconomicActivity_ViewBinding(EconomicActivity target, View source) {
    this.target = target;

    // Fails if the id is missing from the layout or the view has another type, and the message
    // names the field.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.rl_eco_zszc = Utils.findRequiredViewAsType(source, R.id.rl_eco_zszc, "field 'rl_eco_zszc'", RelativeLayout.class);
    target.rl_eco_kjzx = Utils.findRequiredViewAsType(source, R.id.rl_eco_kjzx, "field 'rl_eco_kjzx'", RelativeLayout.class);
    target.rl_eco_xmzs = Utils.findRequiredViewAsType(source, R.id.rl_eco_xmzs, "field 'rl_eco_xmzs'", RelativeLayout.class);
    target.rl_eco_fwjg = Utils.findRequiredViewAsType(source, R.id.rl_eco_fwjg, "field 'rl_eco_fwjg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EconomicActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.rl_eco_zszc = null;
    target.rl_eco_kjzx = null;
    target.rl_eco_xmzs = null;
    target.rl_eco_fwjg = null;
  }
}
