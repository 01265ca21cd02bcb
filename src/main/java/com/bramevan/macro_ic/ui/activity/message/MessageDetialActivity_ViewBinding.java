/*
 * Connects MessageDetialActivity's view fields to the views of its layout and routes clicks on the
 * toolbar icon to onClinkView. The constructor searches a source view, by default the window's
 * decor view, so the layout must already be on the window when the binding is made. unbind clears
 * every field it set and removes the click listener, and a second call throws
 * IllegalStateException.
 */
package com.bramevan.macro_ic.ui.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class MessageDetialActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, where its null value also marks the binding as already released.
     */
    private MessageDetialActivity target;
    /**
     * Keeps the toolbar icon so unbind can detach its listener.
     */
    private View view2131297490;

    public MessageDetialActivity_ViewBinding(MessageDetialActivity target) {
        // Binds against the whole window, so any view in the activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    public MessageDetialActivity_ViewBinding(final MessageDetialActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message, so a layout change fails at bind time.
        target.tv_titile = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_titile'", TextView.class);
        // The toolbar icon is both stored as iv_back and made the click target, so one lookup
        // serves both.
        view = Utils.findRequiredView(source, R.id.tool_bar_iv, "field 'iv_back' and method 'onClinkView'");
        target.iv_back = Utils.castView(view, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
        view2131297490 = view;
        // The debouncing listener drops a second click that comes before its queued re-enable
        // runs, so a fast double tap calls onClinkView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClinkView(p0);
            }
        });
        // ll_detial_one and two, ll_message_one and two and rl_messagefrom2 are the sections that
        // initEveryView toggles per message type.
        target.ll_detial_one = Utils.findRequiredViewAsType(source, R.id.ll_detial_one, "field 'll_detial_one'", LinearLayout.class);
        target.ll_detial_two = Utils.findRequiredViewAsType(source, R.id.ll_detial_two, "field 'll_detial_two'", LinearLayout.class);
        target.tv_message_detial = Utils.findRequiredViewAsType(source, R.id.tv_message_detial, "field 'tv_message_detial'", TextView.class);
        target.tv_message_from = Utils.findRequiredViewAsType(source, R.id.tv_message_from, "field 'tv_message_from'", TextView.class);
        target.tv_message_time = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tv_message_time'", TextView.class);
        target.tv_wdfk = Utils.findRequiredViewAsType(source, R.id.tv_wdfk, "field 'tv_wdfk'", TextView.class);
        target.tv_tw_company = Utils.findRequiredViewAsType(source, R.id.tv_tw_company, "field 'tv_tw_company'", TextView.class);
        target.tv_tw_time = Utils.findRequiredViewAsType(source, R.id.tv_tw_time, "field 'tv_tw_time'", TextView.class);
        target.tv_hf = Utils.findRequiredViewAsType(source, R.id.tv_hf, "field 'tv_hf'", TextView.class);
        target.tv_hf_from = Utils.findRequiredViewAsType(source, R.id.tv_hf_from, "field 'tv_hf_from'", TextView.class);
        target.tv_hf_time = Utils.findRequiredViewAsType(source, R.id.tv_hf_time, "field 'tv_hf_time'", TextView.class);
        target.ll_message_one = Utils.findRequiredViewAsType(source, R.id.ll_message_one, "field 'll_message_one'", LinearLayout.class);
        target.ll_message_two = Utils.findRequiredViewAsType(source, R.id.ll_message_two, "field 'll_message_two'", LinearLayout.class);
        target.tv_message_detial_two = Utils.findRequiredViewAsType(source, R.id.tv_message_detial_two, "field 'tv_message_detial_two'", TextView.class);
        target.tv_message_detial_faild = Utils.findRequiredViewAsType(source, R.id.tv_message_detial_faild, "field 'tv_message_detial_faild'", TextView.class);
        target.tv_message_detial_start = Utils.findRequiredViewAsType(source, R.id.tv_message_detial_start, "field 'tv_message_detial_start'", TextView.class);
        target.tv_message_detial_end = Utils.findRequiredViewAsType(source, R.id.tv_message_detial_end, "field 'tv_message_detial_end'", TextView.class);
        target.rl_messagefrom2 = Utils.findRequiredViewAsType(source, R.id.rl_messagefrom2, "field 'rl_messagefrom2'", RelativeLayout.class);
        target.tv_message_from_2 = Utils.findRequiredViewAsType(source, R.id.tv_message_from_2, "field 'tv_message_from_2'", TextView.class);
        target.tv_message_time_2 = Utils.findRequiredViewAsType(source, R.id.tv_message_time_2, "field 'tv_message_time_2'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageDetialActivity target = this.target;
        // Reading and clearing target first makes a second unbind fail fast instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_titile = null;
        target.iv_back = null;
        target.ll_detial_one = null;
        target.ll_detial_two = null;
        target.tv_message_detial = null;
        target.tv_message_from = null;
        target.tv_message_time = null;
        target.tv_wdfk = null;
        target.tv_tw_company = null;
        target.tv_tw_time = null;
        target.tv_hf = null;
        target.tv_hf_from = null;
        target.tv_hf_time = null;
        target.ll_message_one = null;
        target.ll_message_two = null;
        target.tv_message_detial_two = null;
        target.tv_message_detial_faild = null;
        target.tv_message_detial_start = null;
        target.tv_message_detial_end = null;
        target.rl_messagefrom2 = null;
        target.tv_message_from_2 = null;
        target.tv_message_time_2 = null;

        // Removing the listener drops the view's reference to target through the anonymous
        // listener.
        view2131297490.setOnClickListener(null);
        view2131297490 = null;
    }
}
