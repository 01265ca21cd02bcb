/*
 * Binds the eight @BindView fields of MemberClubActivity to views found by id, and clears them
 * again in unbind.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class MemberClubActivity_ViewBinding implements Unbinder {
  private MemberClubActivity target;

  /**
   * Looks up views under the activity window's decor view, so the content view must be set first
   * or the lookups fail.
   */
  public MemberClubActivity_ViewBinding(MemberClubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberClubActivity_ViewBinding(MemberClubActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // field name goes into that error message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right, "field 'tv_right'", TextView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_left, "field 'tv_left'", TextView.class);
    target.iv_member_club_bz = Utils.findRequiredViewAsType(source, R.id.iv_member_club_bz, "field 'iv_member_club_bz'", ImageView.class);
    target.ll_member_club_first = Utils.findRequiredViewAsType(source, R.id.ll_member_club_first, "field 'll_member_club_first'", LinearLayout.class);
    target.ll_member_club_scend = Utils.findRequiredViewAsType(source, R.id.ll_member_club_scend, "field 'll_member_club_scend'", LinearLayout.class);
    target.ll_member_club_third = Utils.findRequiredViewAsType(source, R.id.ll_member_club_third, "field 'll_member_club_third'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MemberClubActivity target = this.target;
    // unbind works once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field, in binding order, leaves the activity holding no view references after
    // unbind.
    target.iv_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.tv_left = null;
    target.iv_member_club_bz = null;
    target.ll_member_club_first = null;
    target.ll_member_club_scend = null;
    target.ll_member_club_third = null;
  }
}
