/*
 * Binds ConferenceActivity's back icon, toolbar title, tab layout and view pager to their views by
 * id, and clears them on unbind. The one-argument constructor looks them up in the activity's
 * decor view. Each lookup throws with the field name if the view is absent or not of the expected
 * type.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class ConferenceActivity_ViewBinding implements Unbinder {
  private ConferenceActivity target;

  public ConferenceActivity_ViewBinding(ConferenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConferenceActivity_ViewBinding(ConferenceActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.cf_table = Utils.findRequiredViewAsType(source, R.id.cf_table, "field 'cf_table'", TabLayout.class);
    target.cf_vpger = Utils.findRequiredViewAsType(source, R.id.cf_vpger, "field 'cf_vpger'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ConferenceActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.cf_table = null;
    target.cf_vpger = null;
  }
}
