/*
 * Looks up the activity's views by resource ID and stores them in its fields, then clears those
 * fields again on unbind. Either constructor fills every field at once, which the activity can use
 * afterwards. A later call to unbind nulls the same fields. It may run only once per binding.
 */
package com.bramevan.macro_ic.ui.activity.mine.rz;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class RzFgrsBaseActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind so a second unbind can be detected.
   */
  private RzFgrsBaseActivity target;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the window are found;
   * the activity's content view must already be set or the required lookups fail.
   */
  public RzFgrsBaseActivity_ViewBinding(RzFgrsBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RzFgrsBaseActivity_ViewBinding(RzFgrsBaseActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException when the ID is absent from source or the
    // view is not of the given class; the quoted field name appears in that message.
    target.ll_rz_fgrsbase = Utils.findRequiredViewAsType(source, R.id.ll_rz_fgrsbase, "field 'll_rz_fgrsbase'", LinearLayout.class);
    // The toolbar title and back icon use shared toolbar IDs, so the layout must include that
    // toolbar.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.ll_rz_shxz = Utils.findRequiredViewAsType(source, R.id.ll_rz_shxz, "field 'll_rz_shxz'", LinearLayout.class);
    target.ll_rz_shzw = Utils.findRequiredViewAsType(source, R.id.ll_rz_shzw, "field 'll_rz_shzw'", LinearLayout.class);
    target.tv_rz_shzw = Utils.findRequiredViewAsType(source, R.id.tv_rz_shzw, "field 'tv_rz_shzw'", TextView.class);
    target.tv_rz_shxz = Utils.findRequiredViewAsType(source, R.id.tv_rz_shxz, "field 'tv_rz_shxz'", TextView.class);
    // These three fields get a plain View with no type check, so any widget with the ID is
    // accepted.
    target.view_shzw = Utils.findRequiredView(source, R.id.view_shzw, "field 'view_shzw'");
    target.view_shxz = Utils.findRequiredView(source, R.id.view_shxz, "field 'view_shxz'");
    target.ll_rz_qylx = Utils.findRequiredViewAsType(source, R.id.ll_rz_qylx, "field 'll_rz_qylx'", LinearLayout.class);
    target.tv_rz_qylx = Utils.findRequiredViewAsType(source, R.id.tv_rz_qylx, "field 'tv_rz_qylx'", TextView.class);
    target.ll_rz_sshy = Utils.findRequiredViewAsType(source, R.id.ll_rz_sshy, "field 'll_rz_sshy'", LinearLayout.class);
    target.tv_rz_sshy = Utils.findRequiredViewAsType(source, R.id.tv_rz_sshy, "field 'tv_rz_sshy'", TextView.class);
    target.et_rz_qymc = Utils.findRequiredViewAsType(source, R.id.et_rz_qymc, "field 'et_rz_qymc'", EditText.class);
    target.et_rz_zczj = Utils.findRequiredViewAsType(source, R.id.et_rz_zczj, "field 'et_rz_zczj'", EditText.class);
    target.et_rz_qydz = Utils.findRequiredViewAsType(source, R.id.et_rz_qydz, "field 'et_rz_qydz'", EditText.class);
    target.et_rz_qyfzr = Utils.findRequiredViewAsType(source, R.id.et_rz_qyfzr, "field 'et_rz_qyfzr'", EditText.class);
    target.et_rz_sjhm = Utils.findRequiredViewAsType(source, R.id.et_rz_sjhm, "field 'et_rz_sjhm'", EditText.class);
    target.et_rz_zjhm = Utils.findRequiredViewAsType(source, R.id.et_rz_zjhm, "field 'et_rz_zjhm'", EditText.class);
    target.et_rz_sfzh = Utils.findRequiredViewAsType(source, R.id.et_rz_sfzh, "field 'et_rz_sfzh'", EditText.class);
    target.et_rz_qylxr = Utils.findRequiredViewAsType(source, R.id.et_rz_qylxr, "field 'et_rz_qylxr'", EditText.class);
    target.et_rz_lxdh = Utils.findRequiredViewAsType(source, R.id.et_rz_lxdh, "field 'et_rz_lxdh'", EditText.class);
    target.tv_rz_tjrz = Utils.findRequiredViewAsType(source, R.id.tv_rz_tjrz, "field 'tv_rz_tjrz'", TextView.class);
    target.view_bottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
    target.et_rz_myshzw = Utils.findRequiredViewAsType(source, R.id.et_rz_myshzw, "field 'et_rz_myshzw'", EditText.class);
    target.et_rz_gszw = Utils.findRequiredViewAsType(source, R.id.et_rz_gszw, "field 'et_rz_gszw'", EditText.class);
    // The two radio buttons are bound separately; nothing here groups them or sets which one is
    // checked.
    target.rb_rz_man = Utils.findRequiredViewAsType(source, R.id.rb_rz_man, "field 'rb_rz_man'", RadioButton.class);
    target.rb_rz_woman = Utils.findRequiredViewAsType(source, R.id.rb_rz_woman, "field 'rb_rz_woman'", RadioButton.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local so the reference can be cleared before the activity's fields
    // are nulled.
    RzFgrsBaseActivity target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field is null, so activity code that runs after unbind must not
    // touch these views.
    target.ll_rz_fgrsbase = null;
    target.tv_title = null;
    target.iv_back = null;
    target.ll_rz_shxz = null;
    target.ll_rz_shzw = null;
    target.tv_rz_shzw = null;
    target.tv_rz_shxz = null;
    target.view_shzw = null;
    target.view_shxz = null;
    target.ll_rz_qylx = null;
    target.tv_rz_qylx = null;
    target.ll_rz_sshy = null;
    target.tv_rz_sshy = null;
    target.et_rz_qymc = null;
    target.et_rz_zczj = null;
    target.et_rz_qydz = null;
    target.et_rz_qyfzr = null;
    target.et_rz_sjhm = null;
    target.et_rz_zjhm = null;
    target.et_rz_sfzh = null;
    target.et_rz_qylxr = null;
    target.et_rz_lxdh = null;
    target.tv_rz_tjrz = null;
    target.view_bottom = null;
    target.et_rz_myshzw = null;
    target.et_rz_gszw = null;
    target.rb_rz_man = null;
    target.rb_rz_woman = null;
  }
}
