/*
 * Generated view binding for ConferenceCDXX: the constructor looks up nine views in the source
 * tree and writes them into the target's fields, and unbind nulls the same nine fields again. The
 * constructor must run after the target's layout is inflated, because every lookup is required.
 * unbind may be called only once per binding.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class ConferenceCDXX_ViewBinding implements Unbinder {
  private ConferenceCDXX target;

  /**
   * Uses the window's decor view as the search root, so every view in the activity's content can
   * be found.
   */
  public ConferenceCDXX_ViewBinding(ConferenceCDXX target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an IllegalStateException if no view has that id, or if the view is
   * not of the given class. The error names the field in the quoted text.
   */
  public ConferenceCDXX_ViewBinding(ConferenceCDXX target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right, "field 'tv_right'", TextView.class);
    target.ll_conf_fs1 = Utils.findRequiredViewAsType(source, R.id.ll_conf_fs1, "field 'll_conf_fs1'", LinearLayout.class);
    target.ll_conf_fs2 = Utils.findRequiredViewAsType(source, R.id.ll_conf_fs2, "field 'll_conf_fs2'", LinearLayout.class);
    target.iv_conf_upzl = Utils.findRequiredViewAsType(source, R.id.iv_conf_upzl, "field 'iv_conf_upzl'", ImageView.class);
    // The field is filled as a TextView, so only TextView behaviour can be relied on through it.
    target.et_conf_xdth = Utils.findRequiredViewAsType(source, R.id.et_conf_xdth, "field 'et_conf_xdth'", TextView.class);
    target.ll_conf_up = Utils.findRequiredViewAsType(source, R.id.ll_conf_up, "field 'll_conf_up'", LinearLayout.class);
    target.tv_conf_zlname = Utils.findRequiredViewAsType(source, R.id.tv_conf_zlname, "field 'tv_conf_zlname'", TextView.class);
  }

  @Override
  public void unbind() {
    ConferenceCDXX target = this.target;
    // A second call reaches this line with target already null and fails, because the target is
    // cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes the binding single-use and drops its hold on the
    // activity.
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.ll_conf_fs1 = null;
    target.ll_conf_fs2 = null;
    target.iv_conf_upzl = null;
    target.et_conf_xdth = null;
    target.ll_conf_up = null;
    target.tv_conf_zlname = null;
  }
}
