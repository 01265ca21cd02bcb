/*
 * Connects each annotated field of RzSuccessActivity to its view. The constructor looks up all
 * five ids under a root view, by default the window's decor view, and unbind clears them. A
 * missing id or wrong view type makes the lookup fail, and the quoted field name appears in that
 * error.
 */
package com.bramevan.macro_ic.ui.activity.mine.rz;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class RzSuccessActivity_ViewBinding implements Unbinder {
  private RzSuccessActivity target;

  public RzSuccessActivity_ViewBinding(RzSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RzSuccessActivity_ViewBinding(RzSuccessActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_mem_fgrs = Utils.findRequiredViewAsType(source, R.id.tv_mem_fgrs, "field 'tv_mem_fgrs'", TextView.class);
    target.rl_member_rzzl = Utils.findRequiredViewAsType(source, R.id.rl_member_rzzl, "field 'rl_member_rzzl'", RelativeLayout.class);
    target.rl_member_qyjs = Utils.findRequiredViewAsType(source, R.id.rl_member_qyjs, "field 'rl_member_qyjs'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RzSuccessActivity target = this.target;
    // Unbinding twice throws; target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.tv_mem_fgrs = null;
    target.rl_member_rzzl = null;
    target.rl_member_qyjs = null;
  }
}
