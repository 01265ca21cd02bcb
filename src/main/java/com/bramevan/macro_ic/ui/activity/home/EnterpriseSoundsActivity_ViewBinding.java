/*
 * Finds the sounds screen's toolbar views, refresh layout, list, empty view, ask button, type
 * label and search box by id and stores them in the activity's fields. Clicks on the back icon,
 * ask button and type label all go to onViewClink, which tells them apart by view id. Each clicked
 * view is kept in a field so unbind can remove its listener. unbind nulls every bound field and
 * can run only once.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EnterpriseSoundsActivity_ViewBinding implements Unbinder {
    private EnterpriseSoundsActivity target;

    private View toolBarIvView;
    private View enterpriseWyzxView;
    private View enterpriseSoundTypeView;

    public EnterpriseSoundsActivity_ViewBinding(EnterpriseSoundsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public EnterpriseSoundsActivity_ViewBinding(final EnterpriseSoundsActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing under source; the quoted text names the field and the method
        // in that error.
        view = Utils.findRequiredView(source, R.id.tool_bar_iv, "field 'iv_back' and method 'onViewClink'");
        target.iv_back = Utils.castView(view, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
        toolBarIvView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a double tap cannot open the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClink(v);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
        // The right-hand title, refresh layout, list and empty view are only stored; no listener
        // is attached to them here.
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right, "field 'tv_right'", TextView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_share_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.rv_share_list, "field 'mList'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_enterprise_wyzx, "field 'tv_enterprise_wyzx' and method 'onViewClink'");
        target.tv_enterprise_wyzx = Utils.castView(view, R.id.tv_enterprise_wyzx, "field 'tv_enterprise_wyzx'", TextView.class);
        enterpriseWyzxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClink(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_enterprisesound_type, "field 'tv_enterprisesound_type' and method 'onViewClink'");
        target.tv_enterprisesound_type = Utils.castView(view, R.id.tv_enterprisesound_type, "field 'tv_enterprisesound_type'", TextView.class);
        enterpriseSoundTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClink(v);
            }
        });
        // The search box is bound last; the activity's text watcher is added to it later, in
        // initSearch.
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    }

    @Override
    public void unbind() {
        EnterpriseSoundsActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.tv_right = null;
        target.mRefresh = null;
        target.mList = null;
        target.emptyView = null;
        target.tv_enterprise_wyzx = null;
        target.tv_enterprisesound_type = null;
        target.et_search = null;

        // Clearing each listener drops that anonymous listener's reference to the activity, so the
        // views no longer keep it reachable.
        toolBarIvView.setOnClickListener(null);
        toolBarIvView = null;
        enterpriseWyzxView.setOnClickListener(null);
        enterpriseWyzxView = null;
        enterpriseSoundTypeView.setOnClickListener(null);
        enterpriseSoundTypeView = null;
    }
}
