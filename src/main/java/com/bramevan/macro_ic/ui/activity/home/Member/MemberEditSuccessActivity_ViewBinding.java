/*
 * Binds the toolbar title and back icon of MemberEditSuccessActivity to its fields by id, and
 * clears them again on unbind.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class MemberEditSuccessActivity_ViewBinding implements Unbinder {
  private MemberEditSuccessActivity target;

  public MemberEditSuccessActivity_ViewBinding(MemberEditSuccessActivity target) {
    // Searches from the window's decor view, so the layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MemberEditSuccessActivity_ViewBinding(MemberEditSuccessActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    MemberEditSuccessActivity target = this.target;
    // Guards against a repeated unbind: target is cleared right after, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
  }
}
