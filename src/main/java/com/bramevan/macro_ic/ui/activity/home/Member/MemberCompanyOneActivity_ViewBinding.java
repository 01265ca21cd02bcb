/*
 * Finds the toolbar back icon, title and right-hand text of MemberCompanyOneActivity by id,
 * assigns them to its fields, and clears them on unbind.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class MemberCompanyOneActivity_ViewBinding implements Unbinder {
  private MemberCompanyOneActivity target;

  public MemberCompanyOneActivity_ViewBinding(MemberCompanyOneActivity target) {
    // The decor view serves as the search root for all ids.
    this(target, target.getWindow().getDecorView());
  }

  public MemberCompanyOneActivity_ViewBinding(MemberCompanyOneActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right, "field 'tv_right'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberCompanyOneActivity target = this.target;
    // Throws if unbind runs twice, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_right = null;
  }
}
