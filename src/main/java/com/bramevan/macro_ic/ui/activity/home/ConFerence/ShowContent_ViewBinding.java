/*
 * Binds ShowContent's back icon, toolbar title and content text view by id, searching the window
 * decor view when no root is given, and clears them on unbind. A lookup throws if an id is missing
 * or holds a different view class.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class ShowContent_ViewBinding implements Unbinder {
  private ShowContent target;

  public ShowContent_ViewBinding(ShowContent target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowContent_ViewBinding(ShowContent target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.tv_showcontent = Utils.findRequiredViewAsType(source, R.id.tv_showcontent, "field 'tv_showcontent'", TextView.class);
  }

  @Override
  public void unbind() {
    // The first unbind nulls the target, so a second call throws.
    ShowContent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_showcontent = null;
  }
}
