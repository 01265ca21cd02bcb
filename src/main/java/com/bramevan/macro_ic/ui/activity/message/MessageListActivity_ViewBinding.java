/*
 * Assigns MessageListActivity's five view fields from the window's views and clears them again on
 * unbind. No click listener is set here, because the activity wires iv_back itself in initLayout.
 * The field lv_message_me is read from the id lv_message_ms, and a missing id or a wrong view type
 * throws during binding.
 */
package com.bramevan.macro_ic.ui.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.ui.view.MySclListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageListActivity_ViewBinding implements Unbinder {
    private MessageListActivity target;

    public MessageListActivity_ViewBinding(MessageListActivity target) {
        // Searches the decor view, so the content layout must be set before this binding is
        // created.
        this(target, target.getWindow().getDecorView());
    }

    public MessageListActivity_ViewBinding(MessageListActivity target, View source) {
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
        target.lv_message_me = Utils.findRequiredViewAsType(source, R.id.lv_message_ms, "field 'lv_message_me'", MySclListView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.message_empty_view, "field 'emptyView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MessageListActivity target = this.target;
        // Because target is cleared on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.lv_message_me = null;
        target.mRefresh = null;
        target.emptyView = null;
    }
}
