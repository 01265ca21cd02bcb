/*
 * Looks up the toolbar, the join layout, the two selectable rows with their text views, and the
 * submit text of MemberContinuAdd by id. It writes each view into the matching field, and unbind
 * clears them again.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class MemberContinuAdd_ViewBinding implements Unbinder {
  private MemberContinuAdd target;

  public MemberContinuAdd_ViewBinding(MemberContinuAdd target) {
    // Uses the window's decor view as the default root.
    this(target, target.getWindow().getDecorView());
  }

  public MemberContinuAdd_ViewBinding(MemberContinuAdd target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view is not of the requested
    // class, naming the field in the message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.ll_continuadd_member = Utils.findRequiredViewAsType(source, R.id.ll_continuadd_member, "field 'll_continuadd_member'", LinearLayout.class);
    target.rl_mem_shmc = Utils.findRequiredViewAsType(source, R.id.rl_mem_shmc, "field 'rl_mem_shmc'", RelativeLayout.class);
    target.rl_mem_shzw = Utils.findRequiredViewAsType(source, R.id.rl_mem_shzw, "field 'rl_mem_shzw'", RelativeLayout.class);
    target.tv_mem_shmc = Utils.findRequiredViewAsType(source, R.id.tv_mem_shmc, "field 'tv_mem_shmc'", TextView.class);
    target.tv_mem_shzw = Utils.findRequiredViewAsType(source, R.id.tv_mem_shzw, "field 'tv_mem_shzw'", TextView.class);
    target.tv_member_tj = Utils.findRequiredViewAsType(source, R.id.tv_member_tj, "field 'tv_member_tj'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberContinuAdd target = this.target;
    // target is set to null first, so a repeated unbind fails fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight bound fields are reset, matching the eight lookups in the constructor.
    target.iv_back = null;
    target.tv_title = null;
    target.ll_continuadd_member = null;
    target.rl_mem_shmc = null;
    target.rl_mem_shzw = null;
    target.tv_mem_shmc = null;
    target.tv_mem_shzw = null;
    target.tv_member_tj = null;
  }
}
