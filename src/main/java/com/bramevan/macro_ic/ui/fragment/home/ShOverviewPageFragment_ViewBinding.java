/*
 * Binds ShOverviewPageFragment's frameLayout and mywebView fields to views found by id in the
 * given layout, and fails if either id is missing or has the wrong type. unbind clears both fields
 * and the stored target, so a second unbind throws IllegalStateException.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.webview.MywebView;

public class ShOverviewPageFragment_ViewBinding implements Unbinder {
    private ShOverviewPageFragment target;

    public ShOverviewPageFragment_ViewBinding(ShOverviewPageFragment target, View source) {
        this.target = target;

        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.activity_web_fl, "field 'frameLayout'", FrameLayout.class);
        target.mywebView = Utils.findRequiredViewAsType(source, R.id.activity_web_mywv, "field 'mywebView'", MywebView.class);
    }

    @Override
    public void unbind() {
        ShOverviewPageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameLayout = null;
        target.mywebView = null;
    }
}
