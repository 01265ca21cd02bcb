/*
 * Looks up nine views of a ConferenceHyzl screen by resource id, stores them in its fields, and
 * later clears those fields on unbind. All lookups happen at once in the constructor. Unbind must
 * come after construction and may run only once, because a second call finds the target reference
 * already nulled and throws.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class ConferenceHyzl_ViewBinding implements Unbinder {

  private ConferenceHyzl target;

  /**
   * Searches from the activity window's decor view, so the activity must already have set its
   * content view or the required lookups fail.
   */
  public ConferenceHyzl_ViewBinding(ConferenceHyzl target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConferenceHyzl_ViewBinding(ConferenceHyzl target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class ends construction with an
    // exception, and the quoted field name goes into its message.
    target.rl_conf_zl1 = Utils.findRequiredViewAsType(source, R.id.rl_conf_zl1, "field 'rl_conf_zl1'", RelativeLayout.class);
    target.tv_conf_zlname1 = Utils.findRequiredViewAsType(source, R.id.tv_conf_zlname1, "field 'tv_conf_zlname1'", TextView.class);
    target.rl_conf_zl2 = Utils.findRequiredViewAsType(source, R.id.rl_conf_zl2, "field 'rl_conf_zl2'", RelativeLayout.class);
    target.tv_conf_zlname2 = Utils.findRequiredViewAsType(source, R.id.tv_conf_zlname2, "field 'tv_conf_zlname2'", TextView.class);
    target.rl_conf_zl3 = Utils.findRequiredViewAsType(source, R.id.rl_conf_zl3, "field 'rl_conf_zl3'", RelativeLayout.class);
    target.tv_conf_zlname3 = Utils.findRequiredViewAsType(source, R.id.tv_conf_zlname3, "field 'tv_conf_zlname3'", TextView.class);
    target.iv_conf_logo1 = Utils.findRequiredViewAsType(source, R.id.iv_conf_logo1, "field 'iv_conf_logo1'", ImageView.class);
    target.iv_conf_logo2 = Utils.findRequiredViewAsType(source, R.id.iv_conf_logo2, "field 'iv_conf_logo2'", ImageView.class);
    target.iv_conf_logo3 = Utils.findRequiredViewAsType(source, R.id.iv_conf_logo3, "field 'iv_conf_logo3'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConferenceHyzl target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind is caught here
    // instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_conf_zl1 = null;
    target.tv_conf_zlname1 = null;
    target.rl_conf_zl2 = null;
    target.tv_conf_zlname2 = null;
    target.rl_conf_zl3 = null;
    target.tv_conf_zlname3 = null;
    target.iv_conf_logo1 = null;
    target.iv_conf_logo2 = null;
    target.iv_conf_logo3 = null;
  }
}
