/*
 * Binds MemberAttentionActivity's title and back views by id and clears them on unbind, following
 * ButterKnife's Unbinder contract.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class MemberAttentionActivity_ViewBinding implements Unbinder {
  private MemberAttentionActivity target;

  public MemberAttentionActivity_ViewBinding(MemberAttentionActivity target) {
    // Searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MemberAttentionActivity_ViewBinding(MemberAttentionActivity target, View source) {
    this.target = target;

    // Fails if either id is missing or of another view type, naming the field in the error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    MemberAttentionActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
  }
}
