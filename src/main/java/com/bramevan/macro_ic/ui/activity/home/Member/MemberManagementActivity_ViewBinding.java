/*
 * Looks up each view that MemberManagementActivity exposes as a field inside a root view, stores
 * it on the activity, and clears the same fields again in unbind. The one-argument constructor
 * uses the activity window's decor view as that root, so it can only work once the content view is
 * set; the two-argument one accepts any root that contains the ids. Every lookup goes through
 * Butterknife's required-view helpers, so a missing id or a view of the wrong class makes
 * construction fail with an exception that names the field. Each binding instance can be unbound
 * once.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

/**
 * Holds the activity between construction and unbind; a null target marks this binding as already
 * released.
 */
public class MemberManagementActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; it is the only state the binding keeps.
   */
  private MemberManagementActivity target;

  @UiThread
  public MemberManagementActivity_ViewBinding(MemberManagementActivity target) {
    // Delegates to the two-argument constructor with the window's decor view, the root of
    // everything the activity has inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberManagementActivity_ViewBinding(MemberManagementActivity target, View source) {
    // The target is stored before the lookups so that unbind later reaches the same activity whose
    // fields were filled here.
    this.target = target;

    // The toolbar ids bound here (back icon, title, right-hand title) are the same ids
    // MemberOrganizationActivity_ViewBinding binds for its toolbar.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right, "field 'tv_right'", TextView.class);
    target.tv_memrber_person_info = Utils.findRequiredViewAsType(source, R.id.tv_memrber_person_info, "field 'tv_memrber_person_info'", TextView.class);
    target.tv_mem_zjzl_bt = Utils.findRequiredViewAsType(source, R.id.tv_mem_zjzl_bt, "field 'tv_mem_zjzl_bt'", TextView.class);
    target.tv_mem_qyjbzl_bt = Utils.findRequiredViewAsType(source, R.id.tv_mem_qyjbzl_bt, "field 'tv_mem_qyjbzl_bt'", TextView.class);
    target.tv_mem_grzl_bt = Utils.findRequiredViewAsType(source, R.id.tv_mem_grzl_bt, "field 'tv_mem_grzl_bt'", TextView.class);
    target.tv_member_tjsq = Utils.findRequiredViewAsType(source, R.id.tv_member_tjsq, "field 'tv_member_tjsq'", TextView.class);
    // These rows are cast to RelativeLayout, so the layout must declare that class under each id
    // or the lookup fails.
    target.rl_member_frzl = Utils.findRequiredViewAsType(source, R.id.rl_member_frzl, "field 'rl_member_frzl'", RelativeLayout.class);
    target.rl_member_grzl = Utils.findRequiredViewAsType(source, R.id.rl_member_grzl, "field 'rl_member_grzl'", RelativeLayout.class);
    target.rl_member_zjzl = Utils.findRequiredViewAsType(source, R.id.rl_member_zjzl, "field 'rl_member_zjzl'", RelativeLayout.class);
    target.rl_member_stzl = Utils.findRequiredViewAsType(source, R.id.rl_member_stzl, "field 'rl_member_stzl'", RelativeLayout.class);
    target.rl_member_zyry = Utils.findRequiredViewAsType(source, R.id.rl_member_zyry, "field 'rl_member_zyry'", RelativeLayout.class);
    target.rl_member_qyjbzl = Utils.findRequiredViewAsType(source, R.id.rl_member_qyjbzl, "field 'rl_member_qyjbzl'", RelativeLayout.class);
    target.rl_member_sjqk = Utils.findRequiredViewAsType(source, R.id.rl_member_sjqk, "field 'rl_member_sjqk'", RelativeLayout.class);
    target.tv_mem_faild_reason = Utils.findRequiredViewAsType(source, R.id.tv_mem_faild_reason, "field 'tv_mem_faild_reason'", TextView.class);
    // These seven are bound as plain View with no cast, so any view class in the layout is
    // accepted under these ids.
    target.view_sjqk = Utils.findRequiredView(source, R.id.view_sjqk, "field 'view_sjqk'");
    target.view_frzl = Utils.findRequiredView(source, R.id.view_frzl, "field 'view_frzl'");
    target.view_grzl = Utils.findRequiredView(source, R.id.view_grzl, "field 'view_grzl'");
    target.view_zjzl = Utils.findRequiredView(source, R.id.view_zjzl, "field 'view_zjzl'");
    target.view_zyry = Utils.findRequiredView(source, R.id.view_zyry, "field 'view_zyry'");
    target.view_stzl = Utils.findRequiredView(source, R.id.view_stzl, "field 'view_stzl'");
    target.view_qyjbzl = Utils.findRequiredView(source, R.id.view_qyjbzl, "field 'view_qyjbzl'");
    // The quoted field string passed with each lookup only appears in the error message when the
    // view is missing or has the wrong class.
    target.tv_member_grzl_state = Utils.findRequiredViewAsType(source, R.id.tv_member_grzl_state, "field 'tv_member_grzl_state'", TextView.class);
    target.tv_member_frzl_state = Utils.findRequiredViewAsType(source, R.id.tv_member_frzl_state, "field 'tv_member_frzl_state'", TextView.class);
    target.tv_mem_frzl_bt = Utils.findRequiredViewAsType(source, R.id.tv_mem_frzl_bt, "field 'tv_mem_frzl_bt'", TextView.class);
    target.tv_mem_qyzl_bt = Utils.findRequiredViewAsType(source, R.id.tv_mem_qyzl_bt, "field 'tv_mem_qyzl_bt'", TextView.class);
    target.tv_member_qyzl_state = Utils.findRequiredViewAsType(source, R.id.tv_member_qyzl_state, "field 'tv_member_qyzl_state'", TextView.class);
    target.tv_member_zjzl_state = Utils.findRequiredViewAsType(source, R.id.tv_member_zjzl_state, "field 'tv_member_zjzl_state'", TextView.class);
    target.tv_member_stzl_state = Utils.findRequiredViewAsType(source, R.id.tv_member_stzl_state, "field 'tv_member_stzl_state'", TextView.class);
    target.tv_member_zyry_state = Utils.findRequiredViewAsType(source, R.id.tv_member_zyry_state, "field 'tv_member_zyry_state'", TextView.class);
    target.tv_member_qyjbzl_state = Utils.findRequiredViewAsType(source, R.id.tv_member_qyjbzl_state, "field 'tv_member_qyjbzl_state'", TextView.class);
    target.tv_member_sjqk_state = Utils.findRequiredViewAsType(source, R.id.tv_member_sjqk_state, "field 'tv_member_sjqk_state'", TextView.class);
  }

  /**
   * Reads target into a local and nulls the field before anything else, so a second call finds
   * null and throws IllegalStateException instead of clearing twice; then every view field the
   * constructor assigned is set back to null so the activity stops holding those views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MemberManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The clearing mirrors the constructor one field at a time and in the same order; a field
    // added to the constructor needs a matching line here, or the activity keeps that view after
    // unbind.
    target.iv_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.tv_memrber_person_info = null;
    target.tv_mem_zjzl_bt = null;
    target.tv_mem_qyjbzl_bt = null;
    target.tv_mem_grzl_bt = null;
    target.tv_member_tjsq = null;
    target.rl_member_frzl = null;
    target.rl_member_grzl = null;
    target.rl_member_zjzl = null;
    target.rl_member_stzl = null;
    target.rl_member_zyry = null;
    target.rl_member_qyjbzl = null;
    target.rl_member_sjqk = null;
    target.tv_mem_faild_reason = null;
    target.view_sjqk = null;
    target.view_frzl = null;
    target.view_grzl = null;
    target.view_zjzl = null;
    target.view_zyry = null;
    target.view_stzl = null;
    target.view_qyjbzl = null;
    target.tv_member_grzl_state = null;
    target.tv_member_frzl_state = null;
    target.tv_mem_frzl_bt = null;
    target.tv_mem_qyzl_bt = null;
    target.tv_member_qyzl_state = null;
    target.tv_member_zjzl_state = null;
    target.tv_member_stzl_state = null;
    target.tv_member_zyry_state = null;
    target.tv_member_qyjbzl_state = null;
    target.tv_member_sjqk_state = null;
  }
}
