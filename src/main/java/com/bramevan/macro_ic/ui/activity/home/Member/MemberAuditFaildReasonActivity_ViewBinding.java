/*
 * Binds the view fields of MemberAuditFaildReasonActivity to views in a layout using ButterKnife,
 * and clears them again. The constructor looks up each resource id under a source view and assigns
 * the result directly to the activity's package-visible fields. unbind sets every field back to
 * null and drops its reference to the activity, so it works only once.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class MemberAuditFaildReasonActivity_ViewBinding implements Unbinder {
    private MemberAuditFaildReasonActivity target;

    /**
     * Without an explicit source, lookups start from the activity window's decor view, which
     * covers the whole inflated content.
     */
    public MemberAuditFaildReasonActivity_ViewBinding(MemberAuditFaildReasonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MemberAuditFaildReasonActivity_ViewBinding(MemberAuditFaildReasonActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredView* methods throw if the id is not found under source. The
        // quoted field text is used in that error, and the AsType variants also cast the view to
        // the given class. The toolbar ids map to differently named fields here: tool_bar_iv to
        // iv_back and tool_bar_tv_title to tv_title.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
        target.rl_mem_shzw = Utils.findRequiredViewAsType(source, R.id.rl_mem_shzw, "field 'rl_mem_shzw'", RelativeLayout.class);
        // The view_* separators are bound as plain View, so no cast is applied to them.
        target.view_shzw = Utils.findRequiredView(source, R.id.view_shzw, "field 'view_shzw'");
        target.rl_mem_jbxx = Utils.findRequiredViewAsType(source, R.id.rl_mem_jbxx, "field 'rl_mem_jbxx'", RelativeLayout.class);
        target.view_jbxx = Utils.findRequiredView(source, R.id.view_jbxx, "field 'view_jbxx'");
        target.rl_mem_zyry = Utils.findRequiredViewAsType(source, R.id.rl_mem_zyry, "field 'rl_mem_zyry'", RelativeLayout.class);
        target.view_zyry = Utils.findRequiredView(source, R.id.view_zyry, "field 'view_zyry'");
        target.rl_mem_frzl = Utils.findRequiredViewAsType(source, R.id.rl_mem_frzl, "field 'rl_mem_frzl'", RelativeLayout.class);
        target.view_frzl = Utils.findRequiredView(source, R.id.view_frzl, "field 'view_frzl'");
        target.rl_mem_sjqk = Utils.findRequiredViewAsType(source, R.id.rl_mem_sjqk, "field 'rl_mem_sjqk'", RelativeLayout.class);
        target.view_sjqk = Utils.findRequiredView(source, R.id.view_sjqk, "field 'view_sjqk'");
        target.rl_mem_qyjs = Utils.findRequiredViewAsType(source, R.id.rl_mem_qyjs, "field 'rl_mem_qyjs'", RelativeLayout.class);
        target.view_qyjs = Utils.findRequiredView(source, R.id.view_qyjs, "field 'view_qyjs'");
        target.rl_mem_stjs = Utils.findRequiredViewAsType(source, R.id.rl_mem_stjs, "field 'rl_mem_stjs'", RelativeLayout.class);
        target.view_stjs = Utils.findRequiredView(source, R.id.view_stjs, "field 'view_stjs'");
        target.rl_mem_zjzl = Utils.findRequiredViewAsType(source, R.id.rl_mem_zjzl, "field 'rl_mem_zjzl'", RelativeLayout.class);
        target.view_zjzl = Utils.findRequiredView(source, R.id.view_zjzl, "field 'view_zjzl'");
        target.et_mem_audit_reason = Utils.findRequiredViewAsType(source, R.id.et_mem_audit_reason, "field 'et_mem_audit_reason'", EditText.class);
    }

    /**
     * The local copy is taken first so this.target can be cleared before the fields are nulled.
     */
    @Override
    public void unbind() {
        MemberAuditFaildReasonActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the activity's references to its views; any use of these
        // fields after unbind will meet null.
        target.iv_back = null;
        target.tv_title = null;
        target.rl_mem_shzw = null;
        target.view_shzw = null;
        target.rl_mem_jbxx = null;
        target.view_jbxx = null;
        target.rl_mem_zyry = null;
        target.view_zyry = null;
        target.rl_mem_frzl = null;
        target.view_frzl = null;
        target.rl_mem_sjqk = null;
        target.view_sjqk = null;
        target.rl_mem_qyjs = null;
        target.view_qyjs = null;
        target.rl_mem_stjs = null;
        target.view_stjs = null;
        target.rl_mem_zjzl = null;
        target.view_zjzl = null;
        target.et_mem_audit_reason = null;
    }
}
