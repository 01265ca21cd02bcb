/*
 * Binds the sign-in screen's toolbar, submit button, five input fields and code button to
 * SigninHyActivity's package-private fields, and sets them to null on unbind. A lookup throws when
 * an id is missing or holds a different view class.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class SigninHyActivity_ViewBinding implements Unbinder {
  private SigninHyActivity target;

  /**
   * Searches from the decor view so that both toolbar and content are reachable. The content view
   * must already be set.
   */
  public SigninHyActivity_ViewBinding(SigninHyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SigninHyActivity_ViewBinding(SigninHyActivity target, View source) {
    this.target = target;

    // Binding order differs from the order of the activity's fields. It only decides which missing
    // view is reported first.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.tv_signig_qd = Utils.findRequiredViewAsType(source, R.id.tv_signig_qd, "field 'tv_signig_qd'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.et_signin_hy_company = Utils.findRequiredViewAsType(source, R.id.et_signin_hy_company, "field 'et_signin_hy_company'", EditText.class);
    target.et_signin_hy_phone = Utils.findRequiredViewAsType(source, R.id.et_signin_hy_phone, "field 'et_signin_hy_phone'", EditText.class);
    target.et_signin_hy_name = Utils.findRequiredViewAsType(source, R.id.et_signin_hy_name, "field 'et_signin_hy_name'", EditText.class);
    target.et_signin_hy_yzm = Utils.findRequiredViewAsType(source, R.id.et_signin_hy_yzm, "field 'et_signin_hy_yzm'", EditText.class);
    target.et_signin_hy_zw = Utils.findRequiredViewAsType(source, R.id.et_signin_hy_zw, "field 'et_signin_hy_zw'", EditText.class);
    target.tv_signin_hy_hqyzm = Utils.findRequiredViewAsType(source, R.id.tv_signin_hy_hqyzm, "field 'tv_signin_hy_hqyzm'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is nulled on the first call, so a second unbind throws instead of clearing again.
    SigninHyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_signig_qd = null;
    target.iv_back = null;
    target.et_signin_hy_company = null;
    target.et_signin_hy_phone = null;
    target.et_signin_hy_name = null;
    target.et_signin_hy_yzm = null;
    target.et_signin_hy_zw = null;
    target.tv_signin_hy_hqyzm = null;
  }
}
