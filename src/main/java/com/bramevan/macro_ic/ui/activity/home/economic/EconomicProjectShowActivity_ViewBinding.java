/*
 * Binds the activity's view fields: the constructor looks up each id in a source view and casts it
 * to the field's type, and Butter Knife's findRequiredViewAsType throws if a view is missing.
 * unbind sets every field back to null so the activity keeps no view references. The one-argument
 * constructor uses the window's decor view as the source, so it only works once the content view
 * has been set.
 */
package com.bramevan.macro_ic.ui.activity.home.economic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.bramevan.macro_ic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EconomicProjectShowActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as cleared.
     */
    private EconomicProjectShowActivity target;

    public EconomicProjectShowActivity_ViewBinding(EconomicProjectShowActivity target) {
        // Searches the whole window, so any bound id anywhere in the content view is found.
        this(target, target.getWindow().getDecorView());
    }

    public EconomicProjectShowActivity_ViewBinding(EconomicProjectShowActivity target, View source) {
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rv_eco_xmzs = Utils.findRequiredViewAsType(source, R.id.rv_eco_xmzs, "field 'rv_eco_xmzs'", RecyclerView.class);
        target.sp_eco1 = Utils.findRequiredViewAsType(source, R.id.sp_eco1, "field 'sp_eco1'", Spinner.class);
        target.sp_eco2 = Utils.findRequiredViewAsType(source, R.id.sp_eco2, "field 'sp_eco2'", Spinner.class);
        target.tv_eco_my = Utils.findRequiredViewAsType(source, R.id.tv_eco_my, "field 'tv_eco_my'", TextView.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", RelativeLayout.class);
        target.fab_release_project = Utils.findRequiredViewAsType(source, R.id.fab_release_project, "field 'fab_release_project'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        EconomicProjectShowActivity target = this.target;
        // A second call to unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.refresh_layout = null;
        target.rv_eco_xmzs = null;
        target.sp_eco1 = null;
        target.sp_eco2 = null;
        target.tv_eco_my = null;
        target.empty_view = null;
        target.fab_release_project = null;
    }
}
