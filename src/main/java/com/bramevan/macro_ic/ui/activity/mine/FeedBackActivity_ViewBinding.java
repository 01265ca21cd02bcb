/*
 * Binds the five feedback-screen views into FeedBackActivity's fields by id and clears them on
 * unbind. The one-argument constructor searches the window's decor view, so it only works after
 * the content view is set. findRequiredViewAsType fails when an id is missing or has another view
 * type, and its message names the field.
 */
package com.bramevan.macro_ic.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    this.target = target;

    target.barBack = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'barBack'", ImageView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'barTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.feed_back_content, "field 'mContent'", EditText.class);
    target.mCommit = Utils.findRequiredViewAsType(source, R.id.bt_commoit, "field 'mCommit'", Button.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_content_number, "field 'tv_number'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.barTitle = null;
    target.mContent = null;
    target.mCommit = null;
    target.tv_number = null;
  }
}
