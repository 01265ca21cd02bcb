/*
 * Binds ten fields of ConferenceMangerActivity to views found by resource id: the title bar's text
 * and back arrow, a MyGridView, and seven more text views. unbind nulls them again. The held
 * target tracks whether the binding is live: the constructor sets it, unbind clears it, and a
 * second unbind throws IllegalStateException.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.ui.view.MyGridView;

public class ConferenceMangerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; this is the only state the class keeps.
   */
  private ConferenceMangerActivity target;

  public ConferenceMangerActivity_ViewBinding(ConferenceMangerActivity target) {
    // Searches under the activity window's decor view, so the activity's content must already be
    // set when this runs or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ConferenceMangerActivity_ViewBinding(ConferenceMangerActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    // MyGridView is requested with its own class, so the layout must hold that view type at this
    // id; a plain GridView there would fail the type check and throw.
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.mygridview, "field 'myGridView'", MyGridView.class);
    target.tv_cf_title = Utils.findRequiredViewAsType(source, R.id.tv_cf_title, "field 'tv_cf_title'", TextView.class);
    target.tv_cf_address = Utils.findRequiredViewAsType(source, R.id.tv_cf_address, "field 'tv_cf_address'", TextView.class);
    target.tv_cf_time = Utils.findRequiredViewAsType(source, R.id.tv_cf_time, "field 'tv_cf_time'", TextView.class);
    target.tv_coflxr = Utils.findRequiredViewAsType(source, R.id.tv_coflxr, "field 'tv_coflxr'", TextView.class);
    target.tv_cofphone = Utils.findRequiredViewAsType(source, R.id.tv_cofphone, "field 'tv_cofphone'", TextView.class);
    target.tv_cf_hzrs = Utils.findRequiredViewAsType(source, R.id.tv_cf_hzrs, "field 'tv_cf_hzrs'", TextView.class);
    target.tv_cf_lx = Utils.findRequiredViewAsType(source, R.id.tv_cf_lx, "field 'tv_cf_lx'", TextView.class);
  }

  @Override
  public void unbind() {
    ConferenceMangerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.myGridView = null;
    target.tv_cf_title = null;
    target.tv_cf_address = null;
    target.tv_cf_time = null;
    target.tv_coflxr = null;
    target.tv_cofphone = null;
    target.tv_cf_hzrs = null;
    target.tv_cf_lx = null;
  }
}
