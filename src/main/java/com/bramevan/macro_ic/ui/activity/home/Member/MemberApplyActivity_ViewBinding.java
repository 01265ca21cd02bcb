/*
 * Connects MemberApplyActivity's view fields to their layout views by id, and clears them again on
 * unbind, following ButterKnife's Unbinder contract. The constructor fills all eleven fields;
 * unbind nulls the same eleven so the activity no longer holds its views.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class MemberApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind is detected.
   */
  private MemberApplyActivity target;

  public MemberApplyActivity_ViewBinding(MemberApplyActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails if the id is absent or the view is of another type; the quoted field name
   * goes into that error message.
   */
  public MemberApplyActivity_ViewBinding(MemberApplyActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right_iv, "field 'iv_right'", ImageView.class);
    target.rl_member_tdrk = Utils.findRequiredViewAsType(source, R.id.rl_member_tdrk, "field 'rl_member_tdrk'", RelativeLayout.class);
    target.rl_member_qyrk = Utils.findRequiredViewAsType(source, R.id.rl_member_qyrk, "field 'rl_member_qyrk'", RelativeLayout.class);
    target.rl_member_grrk = Utils.findRequiredViewAsType(source, R.id.rl_member_grrk, "field 'rl_member_grrk'", RelativeLayout.class);
    target.tv_member_ws = Utils.findRequiredViewAsType(source, R.id.tv_member_ws, "field 'tv_member_ws'", TextView.class);
    target.tv_member_ts = Utils.findRequiredViewAsType(source, R.id.tv_member_ts, "field 'tv_member_ts'", TextView.class);
    target.tv_member_td = Utils.findRequiredViewAsType(source, R.id.tv_member_td, "field 'tv_member_td'", TextView.class);
    target.tv_member_gr = Utils.findRequiredViewAsType(source, R.id.tv_member_gr, "field 'tv_member_gr'", TextView.class);
    target.tv_member_qy = Utils.findRequiredViewAsType(source, R.id.tv_member_qy, "field 'tv_member_qy'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberApplyActivity target = this.target;
    // A second call throws instead of nulling fields on an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call hits the check above.
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.iv_right = null;
    target.rl_member_tdrk = null;
    target.rl_member_qyrk = null;
    target.rl_member_grrk = null;
    target.tv_member_ws = null;
    target.tv_member_ts = null;
    target.tv_member_td = null;
    target.tv_member_gr = null;
    target.tv_member_qy = null;
  }
}
