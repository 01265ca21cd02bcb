/*
 * Assigns the title text and toolbar icon of SaoMaActivity from its layout and nulls both on
 * unbind.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class SaoMaActivity_ViewBinding implements Unbinder {
    private SaoMaActivity target;

    public SaoMaActivity_ViewBinding(SaoMaActivity target) {
        // Binding against the decor view searches the whole window of the activity.
        this(target, target.getWindow().getDecorView());
    }

    public SaoMaActivity_ViewBinding(SaoMaActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
        target.toolBarIv = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'toolBarIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        SaoMaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw IllegalStateException.
        this.target = null;

        target.tv_title = null;
        target.toolBarIv = null;
    }
}
