/*
 * Connects each annotated field of RzQyInfoActivity to its view in a layout. The constructor looks
 * up every id under a root view and assigns the result to the matching field, and unbind clears
 * all of them. Lookups start from the window's decor view unless another root is passed in. Both
 * the field list and the ids must match the @BindView annotations in the activity.
 */
package com.bramevan.macro_ic.ui.activity.mine.rz;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class RzQyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are active; null after unbind.
   */
  private RzQyInfoActivity target;

  public RzQyInfoActivity_ViewBinding(RzQyInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the lookups cannot find the views.
    this(target, target.getWindow().getDecorView());
  }

  public RzQyInfoActivity_ViewBinding(RzQyInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right, "field 'tv_right'", TextView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_left, "field 'tv_left'", TextView.class);
    target.slv_rzjj = Utils.findRequiredViewAsType(source, R.id.slv_rzjj, "field 'slv_rzjj'", ScrollView.class);
    target.slv_rz_qyjs_two = Utils.findRequiredViewAsType(source, R.id.slv_rz_qyjs_two, "field 'slv_rz_qyjs_two'", ScrollView.class);
    target.iv_member_bz = Utils.findRequiredViewAsType(source, R.id.iv_member_bz, "field 'iv_member_bz'", ImageView.class);
    target.ll_rz_qyjs_one = Utils.findRequiredViewAsType(source, R.id.ll_rz_qyjs_one, "field 'll_rz_qyjs_one'", LinearLayout.class);
    target.ll_rz_qyjs_two = Utils.findRequiredViewAsType(source, R.id.ll_rz_qyjs_two, "field 'll_rz_qyjs_two'", LinearLayout.class);
    target.et_rz_qymc = Utils.findRequiredViewAsType(source, R.id.et_rz_qymc, "field 'et_rz_qymc'", EditText.class);
    target.et_rz_qyjc = Utils.findRequiredViewAsType(source, R.id.et_rz_qyjc, "field 'et_rz_qyjc'", EditText.class);
    target.et_rz_dhhm = Utils.findRequiredViewAsType(source, R.id.et_rz_dhhm, "field 'et_rz_dhhm'", EditText.class);
    target.et_rz_czhm = Utils.findRequiredViewAsType(source, R.id.et_rz_czhm, "field 'et_rz_czhm'", EditText.class);
    target.et_rz_dzyx = Utils.findRequiredViewAsType(source, R.id.et_rz_dzyx, "field 'et_rz_dzyx'", EditText.class);
    target.et_rz_gwdz = Utils.findRequiredViewAsType(source, R.id.et_rz_gwdz, "field 'et_rz_gwdz'", EditText.class);
    target.iv_rz_qylogo = Utils.findRequiredViewAsType(source, R.id.iv_rz_qylogo, "field 'iv_rz_qylogo'", ImageView.class);
    target.et_rz_qyjj = Utils.findRequiredViewAsType(source, R.id.et_rz_qyjj, "field 'et_rz_qyjj'", EditText.class);
    target.et_rz_cpjfw = Utils.findRequiredViewAsType(source, R.id.et_rz_cpjfw, "field 'et_rz_cpjfw'", EditText.class);
    target.et_rz_jyyj = Utils.findRequiredViewAsType(source, R.id.et_rz_jyyj, "field 'et_rz_jyyj'", EditText.class);
    target.et_rz_qydz = Utils.findRequiredViewAsType(source, R.id.et_rz_qydz, "field 'et_rz_qydz'", EditText.class);
  }

  @Override
  public void unbind() {
    RzQyInfoActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    // Nulling each field stops the activity from keeping the views after unbind.
    target.tv_title = null;
    target.iv_back = null;
    target.tv_right = null;
    target.tv_left = null;
    target.slv_rzjj = null;
    target.slv_rz_qyjs_two = null;
    target.iv_member_bz = null;
    target.ll_rz_qyjs_one = null;
    target.ll_rz_qyjs_two = null;
    target.et_rz_qymc = null;
    target.et_rz_qyjc = null;
    target.et_rz_dhhm = null;
    target.et_rz_czhm = null;
    target.et_rz_dzyx = null;
    target.et_rz_gwdz = null;
    target.iv_rz_qylogo = null;
    target.et_rz_qyjj = null;
    target.et_rz_cpjfw = null;
    target.et_rz_jyyj = null;
    target.et_rz_qydz = null;
  }
}
