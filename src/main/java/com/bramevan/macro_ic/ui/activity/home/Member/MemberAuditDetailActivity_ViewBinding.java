/*
 * Binds each annotated field of MemberAuditDetailActivity to its view in the layout and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as the
 * search root, and the two-argument one does the lookups. Every lookup is a required one, so a
 * missing id makes ButterKnife throw an IllegalStateException that names the field. unbind may be
 * called at most once, after which all of the activity's bound view fields are null.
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

public class MemberAuditDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private MemberAuditDetailActivity target;

  public MemberAuditDetailActivity_ViewBinding(MemberAuditDetailActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; the text argument only labels the field in the error
   * thrown when a lookup fails.
   */
  public MemberAuditDetailActivity_ViewBinding(MemberAuditDetailActivity target, View source) {
    this.target = target;

    // Typed lookups cast the found view to the field's declared class, and a view of a different
    // class makes the lookup throw instead of assigning.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right, "field 'tv_right'", TextView.class);
    target.rl_member_frzl = Utils.findRequiredViewAsType(source, R.id.rl_member_frzl, "field 'rl_member_frzl'", RelativeLayout.class);
    target.rl_member_grzl = Utils.findRequiredViewAsType(source, R.id.rl_member_grzl, "field 'rl_member_grzl'", RelativeLayout.class);
    target.rl_member_zjzl = Utils.findRequiredViewAsType(source, R.id.rl_member_zjzl, "field 'rl_member_zjzl'", RelativeLayout.class);
    target.rl_member_stzl = Utils.findRequiredViewAsType(source, R.id.rl_member_stzl, "field 'rl_member_stzl'", RelativeLayout.class);
    target.rl_member_zyry = Utils.findRequiredViewAsType(source, R.id.rl_member_zyry, "field 'rl_member_zyry'", RelativeLayout.class);
    target.rl_member_qyjbzl = Utils.findRequiredViewAsType(source, R.id.rl_member_qyjbzl, "field 'rl_member_qyjbzl'", RelativeLayout.class);
    target.rl_member_sjqk = Utils.findRequiredViewAsType(source, R.id.rl_member_sjqk, "field 'rl_member_sjqk'", RelativeLayout.class);
    target.rl_member_fgrs = Utils.findRequiredViewAsType(source, R.id.rl_member_fgrs, "field 'rl_member_fgrs'", RelativeLayout.class);
    target.tv_audit_detail_name = Utils.findRequiredViewAsType(source, R.id.tv_audit_detail_name, "field 'tv_audit_detail_name'", TextView.class);
    target.tv_audit_detail_phone = Utils.findRequiredViewAsType(source, R.id.tv_audit_detail_phone, "field 'tv_audit_detail_phone'", TextView.class);
    target.tv_audit_detail_time = Utils.findRequiredViewAsType(source, R.id.tv_audit_detail_time, "field 'tv_audit_detail_time'", TextView.class);
    target.ll_audit_shsj = Utils.findRequiredViewAsType(source, R.id.ll_audit_shsj, "field 'll_audit_shsj'", LinearLayout.class);
    target.tv_audit_shsj = Utils.findRequiredViewAsType(source, R.id.tv_audit_shsj, "field 'tv_audit_shsj'", TextView.class);
    // The divider fields are declared as plain View, so these lookups need no cast.
    target.view_sjqk = Utils.findRequiredView(source, R.id.view_sjqk, "field 'view_sjqk'");
    target.view_frzl = Utils.findRequiredView(source, R.id.view_frzl, "field 'view_frzl'");
    target.view_grzl = Utils.findRequiredView(source, R.id.view_grzl, "field 'view_grzl'");
    target.view_zjzl = Utils.findRequiredView(source, R.id.view_zjzl, "field 'view_zjzl'");
    target.view_zyry = Utils.findRequiredView(source, R.id.view_zyry, "field 'view_zyry'");
    target.view_fgrs = Utils.findRequiredView(source, R.id.view_fgrs, "field 'view_fgrs'");
    target.view_qyjbzl = Utils.findRequiredView(source, R.id.view_qyjbzl, "field 'view_qyjbzl'");
    target.iv_mem_audit_state = Utils.findRequiredViewAsType(source, R.id.iv_mem_audit_state, "field 'iv_mem_audit_state'", ImageView.class);
    target.tv_mem_audit_tg = Utils.findRequiredViewAsType(source, R.id.tv_mem_audit_tg, "field 'tv_mem_audit_tg'", TextView.class);
    target.tv_mem_audit_btg = Utils.findRequiredViewAsType(source, R.id.tv_mem_audit_btg, "field 'tv_mem_audit_btg'", TextView.class);
    target.ll_audit_sh = Utils.findRequiredViewAsType(source, R.id.ll_audit_sh, "field 'll_audit_sh'", LinearLayout.class);
    target.tv_mem_audit_ckyy = Utils.findRequiredViewAsType(source, R.id.tv_mem_audit_ckyy, "field 'tv_mem_audit_ckyy'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberAuditDetailActivity target = this.target;
    // Fails loudly on a repeated call instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above trips on any later call.
    this.target = null;

    // Nulling each field drops the activity's references to the view tree; calling a method on any
    // of these fields afterwards throws NullPointerException.
    target.iv_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.rl_member_frzl = null;
    target.rl_member_grzl = null;
    target.rl_member_zjzl = null;
    target.rl_member_stzl = null;
    target.rl_member_zyry = null;
    target.rl_member_qyjbzl = null;
    target.rl_member_sjqk = null;
    target.rl_member_fgrs = null;
    target.tv_audit_detail_name = null;
    target.tv_audit_detail_phone = null;
    target.tv_audit_detail_time = null;
    target.ll_audit_shsj = null;
    target.tv_audit_shsj = null;
    target.view_sjqk = null;
    target.view_frzl = null;
    target.view_grzl = null;
    target.view_zjzl = null;
    target.view_zyry = null;
    target.view_fgrs = null;
    target.view_qyjbzl = null;
    target.iv_mem_audit_state = null;
    target.tv_mem_audit_tg = null;
    target.tv_mem_audit_btg = null;
    target.ll_audit_sh = null;
    target.tv_mem_audit_ckyy = null;
  }
}
