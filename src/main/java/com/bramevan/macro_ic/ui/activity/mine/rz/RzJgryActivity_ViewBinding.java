/*
 * Wires the activity's @BindView fields: the constructor looks up each id in the given view and
 * assigns the typed result to the matching field, and unbind sets every field back to null. unbind
 * may run once per binding; a second call finds target null and throws IllegalStateException.
 */
package com.bramevan.macro_ic.ui.activity.mine.rz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class RzJgryActivity_ViewBinding implements Unbinder {
  private RzJgryActivity target;

  @UiThread
  public RzJgryActivity_ViewBinding(RzJgryActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RzJgryActivity_ViewBinding(RzJgryActivity target, View source) {
    this.target = target;

    // Each lookup is for a required view, so a missing id or a view of the wrong class fails here
    // instead of leaving a null field.
    target.ll_rz_jgry_base = Utils.findRequiredViewAsType(source, R.id.ll_rz_jgry_base, "field 'll_rz_jgry_base'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.iv_rz_sfzfm = Utils.findRequiredViewAsType(source, R.id.iv_rz_sfzfm, "field 'iv_rz_sfzfm'", ImageView.class);
    target.iv_rz_sfzzm = Utils.findRequiredViewAsType(source, R.id.iv_rz_sfzzm, "field 'iv_rz_sfzzm'", ImageView.class);
    target.et_rz_zsxm = Utils.findRequiredViewAsType(source, R.id.et_rz_zsxm, "field 'et_rz_zsxm'", EditText.class);
    target.ll_rz_bmzw = Utils.findRequiredViewAsType(source, R.id.ll_rz_bmzw, "field 'll_rz_bmzw'", LinearLayout.class);
    target.ll_rz_szbm = Utils.findRequiredViewAsType(source, R.id.ll_rz_szbm, "field 'll_rz_szbm'", LinearLayout.class);
    target.tv_rz_szbm = Utils.findRequiredViewAsType(source, R.id.tv_rz_szbm, "field 'tv_rz_szbm'", TextView.class);
    target.tv_rz_bmzw = Utils.findRequiredViewAsType(source, R.id.tv_rz_bmzw, "field 'tv_rz_bmzw'", TextView.class);
    target.tv_rz_ljbc = Utils.findRequiredViewAsType(source, R.id.tv_rz_ljbc, "field 'tv_rz_ljbc'", TextView.class);
    target.et_rz_lxyx = Utils.findRequiredViewAsType(source, R.id.et_rz_lxyx, "field 'et_rz_lxyx'", EditText.class);
    target.et_rz_zjhm = Utils.findRequiredViewAsType(source, R.id.et_rz_zjhm, "field 'et_rz_zjhm'", EditText.class);
    target.et_rz_lxdz = Utils.findRequiredViewAsType(source, R.id.et_rz_lxdz, "field 'et_rz_lxdz'", EditText.class);
    target.rb_rz_man = Utils.findRequiredViewAsType(source, R.id.rb_rz_man, "field 'rb_rz_man'", RadioButton.class);
    target.rb_rz_woman = Utils.findRequiredViewAsType(source, R.id.rb_rz_woman, "field 'rb_rz_woman'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RzJgryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind call fails at the check
    // above.
    this.target = null;

    target.ll_rz_jgry_base = null;
    target.tv_title = null;
    target.iv_back = null;
    target.iv_rz_sfzfm = null;
    target.iv_rz_sfzzm = null;
    target.et_rz_zsxm = null;
    target.ll_rz_bmzw = null;
    target.ll_rz_szbm = null;
    target.tv_rz_szbm = null;
    target.tv_rz_bmzw = null;
    target.tv_rz_ljbc = null;
    target.et_rz_lxyx = null;
    target.et_rz_zjhm = null;
    target.et_rz_lxdz = null;
    target.rb_rz_man = null;
    target.rb_rz_woman = null;
  }
}
