/*
 * Binds ConferencePageFragment's SmartRefreshLayout and RecyclerView from the inflated layout by
 * id, and unbind() clears both fields so the fragment no longer references the old views.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConferencePageFragment_ViewBinding implements Unbinder {
    private ConferencePageFragment target;

    public ConferencePageFragment_ViewBinding(ConferencePageFragment target, View source) {
        this.target = target;

        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ConferencePageFragment target = this.target;
        // Nulling target before the fields are cleared marks this binding as used, so a repeated
        // unbind() throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.mList = null;
    }
}
