/*
 * Binds ConferenceTouPiacoDetail's toolbar title, back icon and ViewPager fields to views found by
 * id under a root view, and clears them again on unbind. The one-argument constructor uses the
 * activity window's decor view as that root, and a missing id or wrong view type makes the
 * required-view lookup fail during construction.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class ConferenceTouPiacoDetail_ViewBinding implements Unbinder {
  private ConferenceTouPiacoDetail target;

  public ConferenceTouPiacoDetail_ViewBinding(ConferenceTouPiacoDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConferenceTouPiacoDetail_ViewBinding(ConferenceTouPiacoDetail target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ConferenceTouPiacoDetail target = this.target;
    // Because target is cleared before the fields, a second unbind finds it null and throws, so
    // each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.viewpager = null;
  }
}
