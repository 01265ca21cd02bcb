/*
 * Binds the user protocol screen by finding the toolbar image, the title and the protocol text
 * views by id in the activity's view tree and assigning them to its fields. Clicks on the toolbar
 * image are forwarded to onViewClicked. unbind clears the three fields and the listener, and
 * throws if called twice.
 */
package com.bramevan.macro_ic.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class UserProtocolActivity_ViewBinding implements Unbinder {
  private UserProtocolActivity target;

  private View toolBarIvView;

  public UserProtocolActivity_ViewBinding(UserProtocolActivity target) {
    // Binds against the window decor view so the toolbar ids are reachable.
    this(target, target.getWindow().getDecorView());
  }

  public UserProtocolActivity_ViewBinding(final UserProtocolActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tool_bar_iv, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    toolBarIvView = view;
    // The debouncing listener captures target, so unbind removes it to drop that reference.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    // Bound without a listener; a missing id or a non-TextView view throws at bind time.
    target.tv_userprotocol_yhxy = Utils.findRequiredViewAsType(source, R.id.tv_userprotocol_yhxy, "field 'tv_userprotocol_yhxy'", TextView.class);
  }

  @Override
  public void unbind() {
    UserProtocolActivity target = this.target;
    // target is null after the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_userprotocol_yhxy = null;

    toolBarIvView.setOnClickListener(null);
    toolBarIvView = null;
  }
}
