/*
 * Binds MemberAuditFaild's toolbar, category rows, separators, checkboxes, reason field and audit
 * title to views in the given layout using ButterKnife, and can undo the binding once. The
 * constructor assigns each package-visible field from a required lookup by resource id. unbind
 * nulls the same fields and forgets the activity. The activity's onClick relies on the ids chosen
 * here: the back arrow and the right-hand toolbar text are recognised by R.id.tool_bar_iv and
 * R.id.tool_bar_title_right.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class MemberAuditFaild_ViewBinding implements Unbinder {
    private MemberAuditFaild target;

    /**
     * The one-argument form searches from the activity window's decor view, so every id must exist
     * somewhere in the activity's content.
     */
    public MemberAuditFaild_ViewBinding(MemberAuditFaild target) {
        this(target, target.getWindow().getDecorView());
    }

    public MemberAuditFaild_ViewBinding(MemberAuditFaild target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent, so a layout without any one of these views fails
        // here rather than later. The quoted field name is used in that error.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
        // tool_bar_title_right is bound to tv_right; MemberAuditFaild turns it into the submit
        // control by labelling it and matching this id in onClick.
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right, "field 'tv_right'", TextView.class);
        target.rl_mem_shzw = Utils.findRequiredViewAsType(source, R.id.rl_mem_shzw, "field 'rl_mem_shzw'", RelativeLayout.class);
        target.view_shzw = Utils.findRequiredView(source, R.id.view_shzw, "field 'view_shzw'");
        // Each category has three bindings: a RelativeLayout row, a separator View and a CheckBox.
        // MemberAuditFaild toggles the first two together and reads the third on submit.
        target.ck_mem_shzw = Utils.findRequiredViewAsType(source, R.id.ck_mem_shzw, "field 'ck_mem_shzw'", CheckBox.class);
        // ck_mem_rzzl is bound like the others, and its checked state is read on submit.
        target.rl_mem_rzzl = Utils.findRequiredViewAsType(source, R.id.rl_mem_rzzl, "field 'rl_mem_rzzl'", RelativeLayout.class);
        target.view_rzzl = Utils.findRequiredView(source, R.id.view_rzzl, "field 'view_rzzl'");
        target.ck_mem_rzzl = Utils.findRequiredViewAsType(source, R.id.ck_mem_rzzl, "field 'ck_mem_rzzl'", CheckBox.class);
        target.rl_mem_jbxx = Utils.findRequiredViewAsType(source, R.id.rl_mem_jbxx, "field 'rl_mem_jbxx'", RelativeLayout.class);
        target.view_jbxx = Utils.findRequiredView(source, R.id.view_jbxx, "field 'view_jbxx'");
        target.ck_mem_jbxx = Utils.findRequiredViewAsType(source, R.id.ck_mem_jbxx, "field 'ck_mem_jbxx'", CheckBox.class);
        target.rl_mem_zyry = Utils.findRequiredViewAsType(source, R.id.rl_mem_zyry, "field 'rl_mem_zyry'", RelativeLayout.class);
        target.view_zyry = Utils.findRequiredView(source, R.id.view_zyry, "field 'view_zyry'");
        target.ck_mem_zyry = Utils.findRequiredViewAsType(source, R.id.ck_mem_zyry, "field 'ck_mem_zyry'", CheckBox.class);
        target.rl_mem_frzl = Utils.findRequiredViewAsType(source, R.id.rl_mem_frzl, "field 'rl_mem_frzl'", RelativeLayout.class);
        target.view_frzl = Utils.findRequiredView(source, R.id.view_frzl, "field 'view_frzl'");
        target.ck_mem_frzl = Utils.findRequiredViewAsType(source, R.id.ck_mem_frzl, "field 'ck_mem_frzl'", CheckBox.class);
        target.rl_mem_sjqk = Utils.findRequiredViewAsType(source, R.id.rl_mem_sjqk, "field 'rl_mem_sjqk'", RelativeLayout.class);
        target.view_sjqk = Utils.findRequiredView(source, R.id.view_sjqk, "field 'view_sjqk'");
        target.ck_mem_sjqk = Utils.findRequiredViewAsType(source, R.id.ck_mem_sjqk, "field 'ck_mem_sjqk'", CheckBox.class);
        target.rl_mem_qyjs = Utils.findRequiredViewAsType(source, R.id.rl_mem_qyjs, "field 'rl_mem_qyjs'", RelativeLayout.class);
        target.view_qyjs = Utils.findRequiredView(source, R.id.view_qyjs, "field 'view_qyjs'");
        target.ck_mem_qyjs = Utils.findRequiredViewAsType(source, R.id.ck_mem_qyjs, "field 'ck_mem_qyjs'", CheckBox.class);
        target.rl_mem_stjs = Utils.findRequiredViewAsType(source, R.id.rl_mem_stjs, "field 'rl_mem_stjs'", RelativeLayout.class);
        target.view_stjs = Utils.findRequiredView(source, R.id.view_stjs, "field 'view_stjs'");
        target.ck_mem_stjs = Utils.findRequiredViewAsType(source, R.id.ck_mem_stjs, "field 'ck_mem_stjs'", CheckBox.class);
        target.rl_mem_zjzl = Utils.findRequiredViewAsType(source, R.id.rl_mem_zjzl, "field 'rl_mem_zjzl'", RelativeLayout.class);
        target.view_zjzl = Utils.findRequiredView(source, R.id.view_zjzl, "field 'view_zjzl'");
        target.ck_mem_zjzl = Utils.findRequiredViewAsType(source, R.id.ck_mem_zjzl, "field 'ck_mem_zjzl'", CheckBox.class);
        // et_mem_audit_reason holds the typed explanation that submit requires to be non-empty.
        target.et_mem_audit_reason = Utils.findRequiredViewAsType(source, R.id.et_mem_audit_reason, "field 'et_mem_audit_reason'", EditText.class);
        target.tv_audit_title = Utils.findRequiredViewAsType(source, R.id.tv_audit_title, "field 'tv_audit_title'", TextView.class);
    }

    /**
     * Reverses the constructor: clears the binding's reference to the activity, then nulls every
     * field it assigned.
     */
    @Override
    public void unbind() {
        MemberAuditFaild target = this.target;
        // Unbinding twice throws IllegalStateException, because target was set to null on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so onClick or onSuccess running later
        // would find no views.
        target.iv_back = null;
        target.tv_title = null;
        target.tv_right = null;
        target.rl_mem_shzw = null;
        target.view_shzw = null;
        target.ck_mem_shzw = null;
        target.rl_mem_rzzl = null;
        target.view_rzzl = null;
        target.ck_mem_rzzl = null;
        target.rl_mem_jbxx = null;
        target.view_jbxx = null;
        target.ck_mem_jbxx = null;
        target.rl_mem_zyry = null;
        target.view_zyry = null;
        target.ck_mem_zyry = null;
        target.rl_mem_frzl = null;
        target.view_frzl = null;
        target.ck_mem_frzl = null;
        target.rl_mem_sjqk = null;
        target.view_sjqk = null;
        target.ck_mem_sjqk = null;
        target.rl_mem_qyjs = null;
        target.view_qyjs = null;
        target.ck_mem_qyjs = null;
        target.rl_mem_stjs = null;
        target.view_stjs = null;
        target.ck_mem_stjs = null;
        target.rl_mem_zjzl = null;
        target.view_zjzl = null;
        target.ck_mem_zjzl = null;
        target.et_mem_audit_reason = null;
        target.tv_audit_title = null;
    }
}
