/*
 * Looks up the intro screen's title, back icon, progress bar and list by id and stores them in the
 * activity's fields, wiring the back icon to onClinkView; unbind reverses all of this.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class EnterpriseMineIntroActivity_ViewBinding implements Unbinder {
    private EnterpriseMineIntroActivity target;

    private View toolBarIvView;

    public EnterpriseMineIntroActivity_ViewBinding(EnterpriseMineIntroActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public EnterpriseMineIntroActivity_ViewBinding(final EnterpriseMineIntroActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
        // Throws if the id is not found under source; the quoted text names the field and method
        // in that error.
        view = Utils.findRequiredView(source, R.id.tool_bar_iv, "field 'iv_back' and method 'onClinkView'");
        target.iv_back = Utils.castView(view, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
        toolBarIvView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so one quick double tap finishes the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClinkView(v);
            }
        });
        target.mprgbar = Utils.findRequiredViewAsType(source, R.id.pg_info, "field 'mprgbar'", ProgressBar.class);
        target.mRecyler = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EnterpriseMineIntroActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.iv_back = null;
        target.mprgbar = null;
        target.mRecyler = null;

        toolBarIvView.setOnClickListener(null);
        toolBarIvView = null;
    }
}
