/*
 * Binds EvaluateLoginActivity's six form views from its layout and clears them on unbind. The
 * activity sets its own listeners from initEveryView, so this binder attaches none. Every lookup
 * is required and fails at construction if an id is missing or has another view type.
 */
package com.bramevan.macro_ic.ui.activity.home.Evaluate;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class EvaluateLoginActivity_ViewBinding implements Unbinder {
  private EvaluateLoginActivity target;

  /**
   * Uses the decor view as the root, so the views must already be in the activity's window when
   * this runs.
   */
  public EvaluateLoginActivity_ViewBinding(EvaluateLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateLoginActivity_ViewBinding(EvaluateLoginActivity target, View source) {
    this.target = target;

    target.cancelEva = Utils.findRequiredViewAsType(source, R.id.tv_cancel_eva, "field 'cancelEva'", TextView.class);
    target.spinnerEva = Utils.findRequiredViewAsType(source, R.id.sp_eva, "field 'spinnerEva'", Spinner.class);
    target.nameEva = Utils.findRequiredViewAsType(source, R.id.et_login_name_eva, "field 'nameEva'", EditText.class);
    target.pwdEva = Utils.findRequiredViewAsType(source, R.id.et_login_password_eva, "field 'pwdEva'", EditText.class);
    target.eyeEva = Utils.findRequiredViewAsType(source, R.id.check_login_eye_eva, "field 'eyeEva'", CheckBox.class);
    target.loginDL = Utils.findRequiredViewAsType(source, R.id.bt_login_dl_eva, "field 'loginDL'", Button.class);
  }

  @Override
  public void unbind() {
    EvaluateLoginActivity target = this.target;
    // Unbinding twice throws. The fields are nulled only after the target reference is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelEva = null;
    target.spinnerEva = null;
    target.nameEva = null;
    target.pwdEva = null;
    target.eyeEva = null;
    target.loginDL = null;
  }
}
