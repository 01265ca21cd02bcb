/*
 * Looks up each view of an EditHZConference screen by its resource id and stores it in the
 * matching package-private field of that activity, then sets all those fields back to null on
 * unbind. The one-argument constructor searches from the activity's window decor view, so the
 * activity's content view must already be set; the two-argument form accepts any root view. Both
 * the constructor and unbind list the same fields, so a view added to the layout and to the
 * activity needs a line in each.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

/**
 * Implements the library's Unbinder, so the caller can later drop every view reference this class
 * put into the activity.
 */
public class EditHZConference_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value marks the bindings as already cleared.
   */
  private EditHZConference target;

  /**
   * Delegates with the decor view, so the whole window is searched, including the toolbar. Calling
   * this before setContentView would find none of the ids and fail.
   */
  public EditHZConference_ViewBinding(EditHZConference target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from the source tree or the view found there is not of
   * the requested class. The quoted field name goes into that error message. Lookups run top to
   * bottom, so the first missing view stops all later fields from being bound.
   */
  public EditHZConference_ViewBinding(EditHZConference target, View source) {
    this.target = target;

    // ShowContent and SigninHyActivity bind these same three toolbar ids, so this layout must
    // contain that toolbar as well.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right, "field 'tv_right'", TextView.class);
    // These views come in pairs named cj and bcj: two radio buttons, two relative layouts and two
    // linear layouts. Each is bound separately with identical steps.
    target.rbt_editcon_cj = Utils.findRequiredViewAsType(source, R.id.rbt_editcon_cj, "field 'rbt_editcon_cj'", RadioButton.class);
    target.rbt_editcon_bcj = Utils.findRequiredViewAsType(source, R.id.rbt_editcon_bcj, "field 'rbt_editcon_bcj'", RadioButton.class);
    target.rl_editcof_cj = Utils.findRequiredViewAsType(source, R.id.rl_editcof_cj, "field 'rl_editcof_cj'", RelativeLayout.class);
    target.rl_editcof_bcj = Utils.findRequiredViewAsType(source, R.id.rl_editcof_bcj, "field 'rl_editcof_bcj'", RelativeLayout.class);
    target.ll_editconf_cj = Utils.findRequiredViewAsType(source, R.id.ll_editconf_cj, "field 'll_editconf_cj'", LinearLayout.class);
    target.ll_editconf_bcj = Utils.findRequiredViewAsType(source, R.id.ll_editconf_bcj, "field 'll_editconf_bcj'", LinearLayout.class);
    // Three panels are numbered p1 to p3, and the entry fields below follow the same three-way
    // split.
    target.ll_editconference_p1 = Utils.findRequiredViewAsType(source, R.id.ll_editconference_p1, "field 'll_editconference_p1'", LinearLayout.class);
    target.ll_editconference_p2 = Utils.findRequiredViewAsType(source, R.id.ll_editconference_p2, "field 'll_editconference_p2'", LinearLayout.class);
    target.ll_editconference_p3 = Utils.findRequiredViewAsType(source, R.id.ll_editconference_p3, "field 'll_editconference_p3'", LinearLayout.class);
    target.tv_mem_add = Utils.findRequiredViewAsType(source, R.id.tv_mem_add, "field 'tv_mem_add'", TextView.class);
    target.tv_mem_delete = Utils.findRequiredViewAsType(source, R.id.tv_mem_delete, "field 'tv_mem_delete'", TextView.class);
    // The first set of name, zw and phone fields has no suffix, while the second and third sets
    // end in 2 and 3. The sex rows and labels use 1, 2 and 3 throughout.
    target.et_editcon_car = Utils.findRequiredViewAsType(source, R.id.et_editcon_car, "field 'et_editcon_car'", EditText.class);
    target.et_editcon_name = Utils.findRequiredViewAsType(source, R.id.et_editcon_name, "field 'et_editcon_name'", EditText.class);
    target.et_editcon_zw = Utils.findRequiredViewAsType(source, R.id.et_editcon_zw, "field 'et_editcon_zw'", EditText.class);
    target.et_editcon_phone = Utils.findRequiredViewAsType(source, R.id.et_editcon_phone, "field 'et_editcon_phone'", EditText.class);
    target.et_editcon_name2 = Utils.findRequiredViewAsType(source, R.id.et_editcon_name2, "field 'et_editcon_name2'", EditText.class);
    target.et_editcon_zw2 = Utils.findRequiredViewAsType(source, R.id.et_editcon_zw2, "field 'et_editcon_zw2'", EditText.class);
    target.et_editcon_phone2 = Utils.findRequiredViewAsType(source, R.id.et_editcon_phone2, "field 'et_editcon_phone2'", EditText.class);
    target.et_editcon_name3 = Utils.findRequiredViewAsType(source, R.id.et_editcon_name3, "field 'et_editcon_name3'", EditText.class);
    target.et_editcon_zw3 = Utils.findRequiredViewAsType(source, R.id.et_editcon_zw3, "field 'et_editcon_zw3'", EditText.class);
    target.et_editcon_phone3 = Utils.findRequiredViewAsType(source, R.id.et_editcon_phone3, "field 'et_editcon_phone3'", EditText.class);
    // A single free-text field that is not part of the numbered sets.
    target.et_conf_yy = Utils.findRequiredViewAsType(source, R.id.et_conf_yy, "field 'et_conf_yy'", EditText.class);
    target.ll_editcon_sex1 = Utils.findRequiredViewAsType(source, R.id.ll_editcon_sex1, "field 'll_editcon_sex1'", LinearLayout.class);
    target.ll_editcon_sex2 = Utils.findRequiredViewAsType(source, R.id.ll_editcon_sex2, "field 'll_editcon_sex2'", LinearLayout.class);
    target.ll_editcon_sex3 = Utils.findRequiredViewAsType(source, R.id.ll_editcon_sex3, "field 'll_editcon_sex3'", LinearLayout.class);
    target.tv_editcon_sex1 = Utils.findRequiredViewAsType(source, R.id.tv_editcon_sex1, "field 'tv_editcon_sex1'", TextView.class);
    target.tv_editcon_sex2 = Utils.findRequiredViewAsType(source, R.id.tv_editcon_sex2, "field 'tv_editcon_sex2'", TextView.class);
    target.tv_editcon_sex3 = Utils.findRequiredViewAsType(source, R.id.tv_editcon_sex3, "field 'tv_editcon_sex3'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local and nulls the field before clearing the views. A second call
    // therefore finds null and throws instead of clearing twice. After this, every view field of
    // the activity is null and must not be used.
    EditHZConference target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.tv_right = null;
    target.rbt_editcon_cj = null;
    target.rbt_editcon_bcj = null;
    target.rl_editcof_cj = null;
    target.rl_editcof_bcj = null;
    target.ll_editconf_cj = null;
    target.ll_editconf_bcj = null;
    target.ll_editconference_p1 = null;
    target.ll_editconference_p2 = null;
    target.ll_editconference_p3 = null;
    target.tv_mem_add = null;
    target.tv_mem_delete = null;
    target.et_editcon_car = null;
    target.et_editcon_name = null;
    target.et_editcon_zw = null;
    target.et_editcon_phone = null;
    target.et_editcon_name2 = null;
    target.et_editcon_zw2 = null;
    target.et_editcon_phone2 = null;
    target.et_editcon_name3 = null;
    target.et_editcon_zw3 = null;
    target.et_editcon_phone3 = null;
    target.et_conf_yy = null;
    target.ll_editcon_sex1 = null;
    target.ll_editcon_sex2 = null;
    target.ll_editcon_sex3 = null;
    target.tv_editcon_sex1 = null;
    target.tv_editcon_sex2 = null;
    target.tv_editcon_sex3 = null;
  }
}
