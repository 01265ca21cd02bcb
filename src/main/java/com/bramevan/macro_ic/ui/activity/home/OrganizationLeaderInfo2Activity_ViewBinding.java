/*
 * Finds the toolbar views, the refresh layout and the list of OrganizationLeaderInfo2Activity by
 * id and stores them in its package-visible fields, then clears them again on unbind. The
 * activity's setup methods read these fields, so binding has to take place before initEveryView
 * runs.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrganizationLeaderInfo2Activity_ViewBinding implements Unbinder {
    private OrganizationLeaderInfo2Activity target;

    public OrganizationLeaderInfo2Activity_ViewBinding(OrganizationLeaderInfo2Activity target) {
        // Binds against the window's decor view, so the ids are searched for across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public OrganizationLeaderInfo2Activity_ViewBinding(OrganizationLeaderInfo2Activity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is of another type;
        // the quoted text names the field in that error.
        target.toolBarleft = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'toolBarleft'", ImageView.class);
        target.toolBarright = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right_iv, "field 'toolBarright'", ImageView.class);
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'toolBarTitle'", TextView.class);

        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrganizationLeaderInfo2Activity target = this.target;
        // A second call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBarleft = null;
        target.toolBarright = null;
        target.toolBarTitle = null;
        target.mRefresh = null;
        target.rvList = null;
    }
}
