/*
 * Binds the five view fields of RHXZActivity to views found by id, and unbind sets them back to
 * null.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.webview.MywebView;

public class RHXZActivity_ViewBinding implements Unbinder {
    private RHXZActivity target;

    public RHXZActivity_ViewBinding(RHXZActivity target) {
        // With no root given, the lookups search the decor view of the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public RHXZActivity_ViewBinding(RHXZActivity target, View source) {
        this.target = target;

        // Each lookup requires a view with this id and type, and the quoted field name appears in
        // the error if it is missing.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.activity_web_fl, "field 'frameLayout'", FrameLayout.class);
        target.mywebView = Utils.findRequiredViewAsType(source, R.id.activity_web_mywv, "field 'mywebView'", MywebView.class);
        target.tv_jrsh = Utils.findRequiredViewAsType(source, R.id.tv_jrsh, "field 'tv_jrsh'", TextView.class);
    }

    @Override
    public void unbind() {
        RHXZActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind throws instead of running again.
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.frameLayout = null;
        target.mywebView = null;
        target.tv_jrsh = null;
    }
}
