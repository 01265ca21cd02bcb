/*
 * Binds ConferenceSignin's back arrow, title, check-in button and time label to views found by
 * resource id under a root view, and unbind nulls them again.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class ConferenceSignin_ViewBinding implements Unbinder {
  private ConferenceSignin target;

  public ConferenceSignin_ViewBinding(ConferenceSignin target) {
    // The root defaults to the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ConferenceSignin_ViewBinding(ConferenceSignin target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws IllegalStateException, naming the field from the
    // quoted text.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.tv_cf_qd = Utils.findRequiredViewAsType(source, R.id.tv_cf_qd, "field 'tv_cf_qd'", TextView.class);
    target.tv_cf_qdtime = Utils.findRequiredViewAsType(source, R.id.tv_cf_qdtime, "field 'tv_cf_qdtime'", TextView.class);
  }

  @Override
  public void unbind() {
    ConferenceSignin target = this.target;
    // A second unbind throws here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_cf_qd = null;
    target.tv_cf_qdtime = null;
  }
}
