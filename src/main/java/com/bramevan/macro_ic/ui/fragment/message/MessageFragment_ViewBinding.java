/*
 * Fills MessageFragment's two tab labels and its pager from the given root view, and unbind sets
 * all three to null.
 */
package com.bramevan.macro_ic.ui.fragment.message;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

/**
 * Binds MessageFragment's two tab labels and its pager. All lookups are required.
 */
public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming its field, if the view is absent or not of the expected type.
    target.tv_tab_msg = Utils.findRequiredViewAsType(source, R.id.tv_message_tab_msg, "field 'tv_tab_msg'", TextView.class);
    target.tv_tab_contacts = Utils.findRequiredViewAsType(source, R.id.tv_message_tab_contacts, "field 'tv_tab_contacts'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_message, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tab_msg = null;
    target.tv_tab_contacts = null;
    target.viewPager = null;
  }
}
