/*
 * Fills MyRzActivity's view fields with the views whose ids match, using ButterKnife's Utils. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches whatever root it is given. findRequiredViewAsType throws if an id is missing or the
 * view has a different type. unbind releases the target and sets all eight fields back to null.
 */
package com.bramevan.macro_ic.ui.activity.mine.rz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class MyRzActivity_ViewBinding implements Unbinder {
    private MyRzActivity target;

    public MyRzActivity_ViewBinding(MyRzActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyRzActivity_ViewBinding(MyRzActivity target, View source) {
        this.target = target;

        // The toolbar ids differ from the field names: tool_bar_tv_title fills tv_title and
        // tool_bar_iv fills iv_back. The quoted names are only used in error messages.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
        target.ll_rzrk_fgrs = Utils.findRequiredViewAsType(source, R.id.ll_rzrk_fgrs, "field 'll_rzrk_fgrs'", LinearLayout.class);
        target.ll_rzrk_jgry = Utils.findRequiredViewAsType(source, R.id.ll_rzrk_jgry, "field 'll_rzrk_jgry'", LinearLayout.class);
        target.tv_rz_fgrs_state = Utils.findRequiredViewAsType(source, R.id.tv_rz_fgrs_state, "field 'tv_rz_fgrs_state'", TextView.class);
        target.tv_rz_jgry_state = Utils.findRequiredViewAsType(source, R.id.tv_rz_jgry_state, "field 'tv_rz_jgry_state'", TextView.class);
        target.tv_rz_jrsh_state = Utils.findRequiredViewAsType(source, R.id.tv_rz_jrsh_state, "field 'tv_rz_jrsh_state'", TextView.class);
        target.ll_rzrk_jrsh = Utils.findRequiredViewAsType(source, R.id.ll_rzrk_jrsh, "field 'll_rzrk_jrsh'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyRzActivity target = this.target;
        // A second unbind call fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.iv_back = null;
        target.ll_rzrk_fgrs = null;
        target.ll_rzrk_jgry = null;
        target.tv_rz_fgrs_state = null;
        target.tv_rz_jgry_state = null;
        target.tv_rz_jrsh_state = null;
        target.ll_rzrk_jrsh = null;
    }
}
