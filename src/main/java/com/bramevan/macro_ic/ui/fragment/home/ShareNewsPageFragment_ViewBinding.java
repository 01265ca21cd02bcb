/*
 * Connects ShareNewsPageFragment's view fields to views found by id in the inflated layout,
 * failing if a required id is missing or has the wrong type. The search field, type label and
 * back-to-top button each get a DebouncingOnClickListener that forwards to onViewClink, which
 * tells them apart by view id. Those three views are also kept in fields so unbind can remove
 * their listeners. unbind then clears the fragment's fields and the stored target, so calling it a
 * second time throws IllegalStateException.
 */
package com.bramevan.macro_ic.ui.fragment.home;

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

public class ShareNewsPageFragment_ViewBinding implements Unbinder {
    private ShareNewsPageFragment target;

    /**
     * These three fields hold the clickable views only so unbind can detach their listeners later.
     */
    private View view2131296618;

    private View view2131297972;

    private View view2131296659;

    public ShareNewsPageFragment_ViewBinding(final ShareNewsPageFragment target, View source) {
        this.target = target;

        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_share_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.rv_share_list, "field 'mList'", RecyclerView.class);
        target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
        View view;
        // findRequiredView and castView are separate here because the same view is needed both as
        // the typed field and as the click source.
        view = Utils.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'onViewClink'");
        target.et_search = Utils.castView(view, R.id.et_search, "field 'et_search'", EditText.class);
        view2131296618 = view;
        // The debouncing listener drops a click that follows another too closely, so a rapid
        // double tap does not start the same activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClink(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tv_search_type' and method 'onViewClink'");
        target.tv_search_type = Utils.castView(view, R.id.tv_search_type, "field 'tv_search_type'", TextView.class);
        view2131297972 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClink(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fab_home_top, "field 'fab_home_top' and method 'onViewClink'");
        target.fab_home_top = Utils.castView(view, R.id.fab_home_top, "field 'fab_home_top'", ImageView.class);
        view2131296659 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClink(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ShareNewsPageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.mList = null;
        target.rl_search = null;
        target.et_search = null;
        target.tv_search_type = null;
        target.fab_home_top = null;

        // Listeners are removed before the references are dropped, so a view that outlives the
        // binding no longer calls into the fragment.
        view2131296618.setOnClickListener(null);
        view2131296618 = null;
        view2131297972.setOnClickListener(null);
        view2131297972 = null;
        view2131296659.setOnClickListener(null);
        view2131296659 = null;
    }
}
