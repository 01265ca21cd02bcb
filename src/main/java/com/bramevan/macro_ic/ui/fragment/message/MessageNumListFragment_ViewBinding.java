/*
 * Wires MessageNumListFragment's three view fields to views found in the given root, and clears
 * them again on unbind; the constructor must run before the fields are used.
 */
package com.bramevan.macro_ic.ui.fragment.message;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MessageNumListFragment's refresh layout, list and empty text. All lookups are required.
 */
public class MessageNumListFragment_ViewBinding implements Unbinder {
  private MessageNumListFragment target;

  public MessageNumListFragment_ViewBinding(MessageNumListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // message names the field.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_message_num_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.lv_message_num = Utils.findRequiredViewAsType(source, R.id.lv_message_num, "field 'lv_message_num'", ListView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_message_num_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageNumListFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.lv_message_num = null;
    target.tv_empty = null;
  }
}
