/*
 * Binds ConferenceLeave's four fields to views found by resource id, and unbind clears them again;
 * calling unbind after the bindings are cleared throws IllegalStateException.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class ConferenceLeave_ViewBinding implements Unbinder {
  private ConferenceLeave target;

  public ConferenceLeave_ViewBinding(ConferenceLeave target) {
    // The activity's decor view is the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ConferenceLeave_ViewBinding(ConferenceLeave target, View source) {
    this.target = target;

    // Each view must exist and have the given class, or the lookup throws and reports the field
    // named in the quoted text.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.et_conf_qj_reason = Utils.findRequiredViewAsType(source, R.id.et_conf_qj_reason, "field 'et_conf_qj_reason'", EditText.class);
    target.tv_conf_qj_tijiao = Utils.findRequiredViewAsType(source, R.id.tv_conf_qj_tijiao, "field 'tv_conf_qj_tijiao'", TextView.class);
  }

  @Override
  public void unbind() {
    ConferenceLeave target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a repeated unbind fails at the check above.
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.et_conf_qj_reason = null;
    target.tv_conf_qj_tijiao = null;
  }
}
