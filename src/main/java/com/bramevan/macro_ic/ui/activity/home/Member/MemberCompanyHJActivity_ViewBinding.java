/*
 * Connects the activity's toolbar, add and delete buttons, list, title and read-only overlay to
 * its fields by resource ID with ButterKnife, and clears them again on unbind. Required lookups
 * fail when an ID is missing from the given root view, so the layout must contain all nine views.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class MemberCompanyHJActivity_ViewBinding implements Unbinder {
    private MemberCompanyHJActivity target;

    @UiThread
    public MemberCompanyHJActivity_ViewBinding(MemberCompanyHJActivity target) {
        // Uses the window's decor view as the search root, so the content view has to be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberCompanyHJActivity_ViewBinding(MemberCompanyHJActivity target, View source) {
        // The activity reference is kept only so unbind can null its fields.
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right, "field 'tv_right'", TextView.class);

        target.ll_mem_hono = Utils.findRequiredViewAsType(source, R.id.ll_mem_hono, "field 'll_mem_hono'", LinearLayout.class);
        target.tv_mem_add = Utils.findRequiredViewAsType(source, R.id.tv_mem_add, "field 'tv_mem_add'", TextView.class);
        target.tv_mem_delete = Utils.findRequiredViewAsType(source, R.id.tv_mem_delete, "field 'tv_mem_delete'", TextView.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.tv_mem_zyry = Utils.findRequiredViewAsType(source, R.id.tv_mem_zyry, "field 'tv_mem_zyry'", TextView.class);
        target.rl_mem_qyhj_off = Utils.findRequiredViewAsType(source, R.id.rl_mem_qyhj_off, "field 'rl_mem_qyhj_off'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberCompanyHJActivity target = this.target;
        // A second unbind throws, because the first one cleared the target reference. The field
        // nulling below releases the views the activity holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.tv_right = null;
        target.ll_mem_hono = null;
        target.tv_mem_add = null;
        target.tv_mem_delete = null;
        target.rv_list = null;
        target.tv_mem_zyry = null;
        target.rl_mem_qyhj_off = null;
    }
}
