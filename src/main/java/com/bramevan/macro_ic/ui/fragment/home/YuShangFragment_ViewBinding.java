/*
 * Binds the views of YuShangFragment for ButterKnife: the constructor looks up the refresh layout,
 * the list and the back-to-top button by id in the given view and assigns them to the fragment's
 * fields, and unbind sets those fields back to null.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YuShangFragment_ViewBinding implements Unbinder {
    private YuShangFragment target;

    @UiThread
    public YuShangFragment_ViewBinding(YuShangFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_home_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'rvList'", RecyclerView.class);
        target.fab_home_top = Utils.findRequiredViewAsType(source, R.id.fab_home_top, "field 'fab_home_top'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YuShangFragment target = this.target;
        // Unbinding works once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.rvList = null;
        target.fab_home_top = null;
    }
}
