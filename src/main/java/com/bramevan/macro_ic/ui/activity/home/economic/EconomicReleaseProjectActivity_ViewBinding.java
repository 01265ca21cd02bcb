/*
 * Binds the activity's annotated view fields to views in its layout, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view; the other searches any
 * root view given. unbind works only once, because it drops the target first, and then it nulls
 * every bound field.
 */
package com.bramevan.macro_ic.ui.activity.home.economic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class EconomicReleaseProjectActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this doubles as the already-cleared flag.
     */
    private EconomicReleaseProjectActivity target;

    @UiThread
    public EconomicReleaseProjectActivity_ViewBinding(EconomicReleaseProjectActivity target) {
        // Searching from the decor view means the activity's content must already be set when
        // binding happens.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EconomicReleaseProjectActivity_ViewBinding(EconomicReleaseProjectActivity target, View source) {
        this.target = target;

        // Each lookup throws, with a message naming the field, if the id is absent or the view has
        // a different type. A layout lacking any of these ids therefore cannot be bound.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
        target.ll_eco_sshy = Utils.findRequiredViewAsType(source, R.id.ll_eco_sshy, "field 'll_eco_sshy'", LinearLayout.class);
        target.tv_eco_sshy = Utils.findRequiredViewAsType(source, R.id.tv_eco_sshy, "field 'tv_eco_sshy'", TextView.class);
        target.ll_eco_hzfs = Utils.findRequiredViewAsType(source, R.id.ll_eco_hzfs, "field 'll_eco_hzfs'", LinearLayout.class);
        target.tv_eco_hzfs = Utils.findRequiredViewAsType(source, R.id.tv_eco_hzfs, "field 'tv_eco_hzfs'", TextView.class);
        target.et_eco_xmmc = Utils.findRequiredViewAsType(source, R.id.et_eco_xmmc, "field 'et_eco_xmmc'", EditText.class);
        target.et_eco_tzed = Utils.findRequiredViewAsType(source, R.id.et_eco_tzed, "field 'et_eco_tzed'", EditText.class);
        target.et_eco_lxr = Utils.findRequiredViewAsType(source, R.id.et_eco_lxr, "field 'et_eco_lxr'", EditText.class);
        target.et_eco_lxdw = Utils.findRequiredViewAsType(source, R.id.et_eco_lxdw, "field 'et_eco_lxdw'", EditText.class);
        target.et_eco_gddh = Utils.findRequiredViewAsType(source, R.id.et_eco_gddh, "field 'et_eco_gddh'", EditText.class);
        target.et_eco_sjhm = Utils.findRequiredViewAsType(source, R.id.et_eco_sjhm, "field 'et_eco_sjhm'", EditText.class);
        target.et_eco_email = Utils.findRequiredViewAsType(source, R.id.et_eco_email, "field 'et_eco_email'", EditText.class);
        target.et_eco_lxdz = Utils.findRequiredViewAsType(source, R.id.et_eco_lxdz, "field 'et_eco_lxdz'", EditText.class);
        target.et_eco_xmjs = Utils.findRequiredViewAsType(source, R.id.et_eco_xmjs, "field 'et_eco_xmjs'", EditText.class);
        target.iv_eco_bttp = Utils.findRequiredViewAsType(source, R.id.iv_eco_bttp, "field 'iv_eco_bttp'", ImageView.class);
        target.tv_eco_tj = Utils.findRequiredViewAsType(source, R.id.tv_eco_tj, "field 'tv_eco_tj'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EconomicReleaseProjectActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated unbind hits the exception above.
        this.target = null;

        // Nulling the fields drops the activity's references to the views, so they can be
        // collected while the activity object lives on.
        target.iv_back = null;
        target.tv_title = null;
        target.ll_eco_sshy = null;
        target.tv_eco_sshy = null;
        target.ll_eco_hzfs = null;
        target.tv_eco_hzfs = null;
        target.et_eco_xmmc = null;
        target.et_eco_tzed = null;
        target.et_eco_lxr = null;
        target.et_eco_lxdw = null;
        target.et_eco_gddh = null;
        target.et_eco_sjhm = null;
        target.et_eco_email = null;
        target.et_eco_lxdz = null;
        target.et_eco_xmjs = null;
        target.iv_eco_bttp = null;
        target.tv_eco_tj = null;
    }
}
