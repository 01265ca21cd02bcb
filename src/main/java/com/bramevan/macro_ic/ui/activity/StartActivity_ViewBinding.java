/*
 * Butter Knife view binding for StartActivity: the constructor finds four views by id under a root
 * view and writes them into the activity's package-visible fields, and unbind clears those fields
 * and the target.
 */
package com.bramevan.macro_ic.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  public StartActivity_ViewBinding(StartActivity target) {
    // With no root given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public StartActivity_ViewBinding(StartActivity target, View source) {
    this.target = target;

    // Butter Knife throws if a required id is missing or has another type, so the layout must
    // contain all four.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.activity_start_vp, "field 'vp'", ViewPager.class);
    target.activityStartBut = Utils.findRequiredViewAsType(source, R.id.activity_start_but, "field 'activityStartBut'", ImageView.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tvSkip, "field 'tvSkip'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.vp = null;
    target.activityStartBut = null;
    target.tvSkip = null;
  }
}
