/*
 * Connects CompanyIntroFragment to its layout: the constructor finds the FrameLayout and the
 * MywebView by id and assigns them to the fragment's fields, and unbind() sets both back to null.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.webview.MywebView;

public class CompanyIntroFragment_ViewBinding implements Unbinder {
    private CompanyIntroFragment target;

    public CompanyIntroFragment_ViewBinding(CompanyIntroFragment target, View source) {
        this.target = target;

        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.activity_web_fl, "field 'frameLayout'", FrameLayout.class);
        target.mywebView = Utils.findRequiredViewAsType(source, R.id.activity_web_mywv, "field 'mywebView'", MywebView.class);
    }

    @Override
    public void unbind() {
        CompanyIntroFragment target = this.target;
        // A null target means unbind() already ran, so a second call throws rather than silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameLayout = null;
        target.mywebView = null;
    }
}
