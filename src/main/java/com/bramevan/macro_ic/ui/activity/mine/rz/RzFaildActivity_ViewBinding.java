/*
 * Fills RzFailedActivity's five view fields with the views whose ids match, searching the
 * activity's decor view or a given root, and throws if a required id is missing. unbind clears the
 * target and nulls each field.
 */
package com.bramevan.macro_ic.ui.activity.mine.rz;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class RzFaildActivity_ViewBinding implements Unbinder {
    private RzFaildActivity target;

    public RzFaildActivity_ViewBinding(RzFaildActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RzFaildActivity_ViewBinding(RzFaildActivity target, View source) {
        this.target = target;

        // The toolbar ids tool_bar_tv_title and tool_bar_iv fill tv_title and iv_back; their names
        // do not match the field names.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
        target.tv_rz_reason = Utils.findRequiredViewAsType(source, R.id.tv_rz_reason, "field 'tv_rz_reason'", TextView.class);
        target.tv_mem_cxrz = Utils.findRequiredViewAsType(source, R.id.tv_mem_cxrz, "field 'tv_mem_cxrz'", TextView.class);
        target.tv_mem_fqrz = Utils.findRequiredViewAsType(source, R.id.tv_mem_fqrz, "field 'tv_mem_fqrz'", TextView.class);
    }

    @Override
    public void unbind() {
        RzFaildActivity target = this.target;
        // unbind may run only once; the second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.iv_back = null;
        target.tv_rz_reason = null;
        target.tv_mem_cxrz = null;
        target.tv_mem_fqrz = null;
    }
}
