/*
 * Fills RzFgrsActivity's eight view fields (four rows, two sections and the toolbar title and back
 * icon) with the views whose ids match. It searches the activity's decor view or a given root, and
 * findRequiredViewAsType throws if an id is missing or the view has the wrong type. unbind clears
 * the target and sets the same eight fields back to null.
 */
package com.bramevan.macro_ic.ui.activity.mine.rz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class RzFgrsActivity_ViewBinding implements Unbinder {
    private RzFgrsActivity target;

    public RzFgrsActivity_ViewBinding(RzFgrsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RzFgrsActivity_ViewBinding(RzFgrsActivity target, View source) {
        this.target = target;

        // The toolbar ids tool_bar_tv_title and tool_bar_iv fill tv_title and iv_back; every other
        // field name matches its id.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
        target.rl_member_qykjrk = Utils.findRequiredViewAsType(source, R.id.rl_member_qykjrk, "field 'rl_member_qykjrk'", RelativeLayout.class);
        target.rl_member_qyrk = Utils.findRequiredViewAsType(source, R.id.rl_member_qyrk, "field 'rl_member_qyrk'", RelativeLayout.class);
        target.rl_member_grrk = Utils.findRequiredViewAsType(source, R.id.rl_member_grrk, "field 'rl_member_grrk'", RelativeLayout.class);
        target.rl_member_tthy = Utils.findRequiredViewAsType(source, R.id.rl_member_tthy, "field 'rl_member_tthy'", RelativeLayout.class);
        target.ll_rz_kj = Utils.findRequiredViewAsType(source, R.id.ll_rz_kj, "field 'll_rz_kj'", LinearLayout.class);
        target.ll_rz_pt = Utils.findRequiredViewAsType(source, R.id.ll_rz_pt, "field 'll_rz_pt'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RzFgrsActivity target = this.target;
        // A second unbind throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fields in the activity would hit null, so unbind has to
        // come after the last use of the views.
        target.tv_title = null;
        target.iv_back = null;
        target.rl_member_qykjrk = null;
        target.rl_member_qyrk = null;
        target.rl_member_grrk = null;
        target.rl_member_tthy = null;
        target.ll_rz_kj = null;
        target.ll_rz_pt = null;
    }
}
