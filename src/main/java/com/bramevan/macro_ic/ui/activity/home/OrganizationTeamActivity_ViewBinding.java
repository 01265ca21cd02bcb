/*
 * Finds the title, the back icon and both grids of OrganizationTeamActivity by id, and sends
 * clicks on the back icon to the activity's onViewClink. unbind nulls those fields, removes the
 * click listener and drops the held view. It may be called only once, because it throws when
 * target is already null.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.ui.view.MyGridView;

public class OrganizationTeamActivity_ViewBinding implements Unbinder {
    private OrganizationTeamActivity target;

    /**
     * Kept so unbind can remove the click listener later; the target fields alone are cleared
     * without touching listeners.
     */
    private View ivBackView;

    public OrganizationTeamActivity_ViewBinding(OrganizationTeamActivity target) {
        // Binds against the window's decor view, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    public OrganizationTeamActivity_ViewBinding(final OrganizationTeamActivity target, View source) {
        this.target = target;

        View view;
        target.tv_titile = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_titile'", TextView.class);
        // Looked up as a plain View first, so the same reference can be cast into iv_back and also
        // receive the click listener.
        view = Utils.findRequiredView(source, R.id.tool_bar_iv, "field 'iv_back' and method 'onViewClink'");
        target.iv_back = Utils.castView(view, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops a click that follows another too closely, so a rapid
        // double tap calls onViewClink once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClink(clickedView);
            }
        });
        target.mygridview = Utils.findRequiredViewAsType(source, R.id.mygridview, "field 'mygridview'", MyGridView.class);
        target.mygridview2 = Utils.findRequiredViewAsType(source, R.id.mygridview2, "field 'mygridview2'", MyGridView.class);
    }

    @Override
    public void unbind() {
        OrganizationTeamActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_titile = null;
        target.iv_back = null;
        target.mygridview = null;
        target.mygridview2 = null;

        // Clearing the listener removes the anonymous class that captured target, so the back icon
        // no longer holds the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
