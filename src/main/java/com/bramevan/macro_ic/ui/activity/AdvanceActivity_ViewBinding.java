/*
 * Looks up tv_next and rl_advance in the given view and writes them into the activity's fields; by
 * default that view is the activity's decor view. Each lookup passes a field description for its
 * error message. unbind clears those fields and the stored target, and a second unbind throws
 * IllegalStateException.
 */
package com.bramevan.macro_ic.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class AdvanceActivity_ViewBinding implements Unbinder {
  private AdvanceActivity target;

  @UiThread
  public AdvanceActivity_ViewBinding(AdvanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceActivity_ViewBinding(AdvanceActivity target, View source) {
    this.target = target;

    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.rl_advance = Utils.findRequiredViewAsType(source, R.id.rl_advance, "field 'rl_advance'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeat call hit the exception above.
    this.target = null;

    target.tvNext = null;
    target.rl_advance = null;
  }
}
