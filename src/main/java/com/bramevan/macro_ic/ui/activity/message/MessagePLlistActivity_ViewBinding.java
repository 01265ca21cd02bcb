/*
 * Fills the activity's five view fields by resource id and clears them again on unbind. Each
 * lookup uses Utils.findRequiredViewAsType, so a missing view or a view of the wrong type fails at
 * bind time instead of leaving a field null.
 */
package com.bramevan.macro_ic.ui.activity.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessagePLlistActivity_ViewBinding implements Unbinder {
  private MessagePLlistActivity target;

  public MessagePLlistActivity_ViewBinding(MessagePLlistActivity target) {
    // Looks up views from the window's decor view, so the activity's layout must already be set
    // when this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public MessagePLlistActivity_ViewBinding(MessagePLlistActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", RelativeLayout.class);
    target.sr_layout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'sr_layout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessagePLlistActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.empty_view = null;
    target.sr_layout = null;
    target.rv_list = null;
  }
}
