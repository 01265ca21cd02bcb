/*
 * Binds the views of a ConferenceTouPiao screen to that screen's fields, then clears them again.
 * Either constructor looks up eight ids under a root view and stores each view in a target field.
 * unbind nulls the same fields and may be called only once.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class ConferenceTouPiao_ViewBinding implements Unbinder {
  private ConferenceTouPiao target;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  public ConferenceTouPiao_ViewBinding(ConferenceTouPiao target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails at once if the id is missing under source or the view is not of the stated
   * class. The quoted field names appear in that failure message.
   */
  public ConferenceTouPiao_ViewBinding(ConferenceTouPiao target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right, "field 'tv_right'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.tv_conf_tp_title = Utils.findRequiredViewAsType(source, R.id.tv_conf_tp_title, "field 'tv_conf_tp_title'", TextView.class);
    target.tv_conf_tp_state = Utils.findRequiredViewAsType(source, R.id.tv_conf_tp_state, "field 'tv_conf_tp_state'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rl_hy_tp_off = Utils.findRequiredViewAsType(source, R.id.rl_hy_tp_off, "field 'rl_hy_tp_off'", RelativeLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ConferenceTouPiao target = this.target;
    // A second unbind call finds target already null and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means the binding no longer holds the screen even while its
    // fields are being nulled.
    this.target = null;

    target.iv_back = null;
    target.tv_right = null;
    target.tv_title = null;
    target.tv_conf_tp_title = null;
    target.tv_conf_tp_state = null;
    target.rv_list = null;
    target.rl_hy_tp_off = null;
    target.empty_view = null;
  }
}
