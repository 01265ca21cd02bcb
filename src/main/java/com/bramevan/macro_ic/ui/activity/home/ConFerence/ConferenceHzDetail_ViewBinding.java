/*
 * Fills the 25 view fields of ConferenceHzDetail from its inflated layout and later sets them back
 * to null, so the activity's code can use the fields directly between those two calls. All lookups
 * run in the constructor in declaration order, and the first failed lookup stops the rest. unbind
 * detaches the target and then clears every field the constructor filled, and it may be called
 * only once.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class ConferenceHzDetail_ViewBinding implements Unbinder {

  /**
   * Set by the constructor and nulled by unbind; null here means the bindings are already cleared.
   */
  private ConferenceHzDetail target;

  /**
   * Uses the window's decor view as the search root, which covers the whole inflated layout, so it
   * only works once the activity has set its content view.
   */
  public ConferenceHzDetail_ViewBinding(ConferenceHzDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same lookups can run against a view other than the window's.
   */
  public ConferenceHzDetail_ViewBinding(ConferenceHzDetail target, View source) {
    this.target = target;

    // Field name and resource id differ here: tv_title comes from tool_bar_tv_title and iv_back
    // from tool_bar_iv, so renaming either id in the layout means changing it here as well.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_joinconf_qj = Utils.findRequiredViewAsType(source, R.id.tv_joinconf_qj, "field 'tv_joinconf_qj'", TextView.class);
    // A layout missing any of these input views stops construction with an exception that names
    // the quoted field.
    target.ll_joinconf_qj = Utils.findRequiredViewAsType(source, R.id.ll_joinconf_qj, "field 'll_joinconf_qj'", LinearLayout.class);
    target.et_joinconf_content = Utils.findRequiredViewAsType(source, R.id.et_joinconf_content, "field 'et_joinconf_content'", EditText.class);
    target.tv_joinconf_tijiao = Utils.findRequiredViewAsType(source, R.id.tv_joinconf_tijiao, "field 'tv_joinconf_tijiao'", TextView.class);
    // The three ll_joinconf_ rows and their name, zw, phone and xb text views are bound as fixed
    // sets of three, matching the at most three rows the activity fills.
    target.ll_joinconf_1 = Utils.findRequiredViewAsType(source, R.id.ll_joinconf_1, "field 'll_joinconf_1'", LinearLayout.class);
    target.ll_joinconf_2 = Utils.findRequiredViewAsType(source, R.id.ll_joinconf_2, "field 'll_joinconf_2'", LinearLayout.class);
    target.ll_joinconf_3 = Utils.findRequiredViewAsType(source, R.id.ll_joinconf_3, "field 'll_joinconf_3'", LinearLayout.class);
    target.tv_joinconf_name = Utils.findRequiredViewAsType(source, R.id.tv_joinconf_name, "field 'tv_joinconf_name'", TextView.class);
    target.tv_joinconf_zw = Utils.findRequiredViewAsType(source, R.id.tv_joinconf_zw, "field 'tv_joinconf_zw'", TextView.class);
    target.tv_joinconf_phone = Utils.findRequiredViewAsType(source, R.id.tv_joinconf_phone, "field 'tv_joinconf_phone'", TextView.class);
    target.tv_joinconf_name2 = Utils.findRequiredViewAsType(source, R.id.tv_joinconf_name2, "field 'tv_joinconf_name2'", TextView.class);
    target.tv_joinconf_zw2 = Utils.findRequiredViewAsType(source, R.id.tv_joinconf_zw2, "field 'tv_joinconf_zw2'", TextView.class);
    target.tv_joinconf_phone2 = Utils.findRequiredViewAsType(source, R.id.tv_joinconf_phone2, "field 'tv_joinconf_phone2'", TextView.class);
    target.tv_joinconf_name3 = Utils.findRequiredViewAsType(source, R.id.tv_joinconf_name3, "field 'tv_joinconf_name3'", TextView.class);
    target.tv_joinconf_zw3 = Utils.findRequiredViewAsType(source, R.id.tv_joinconf_zw3, "field 'tv_joinconf_zw3'", TextView.class);
    target.tv_joinconf_phone3 = Utils.findRequiredViewAsType(source, R.id.tv_joinconf_phone3, "field 'tv_joinconf_phone3'", TextView.class);
    // ll_conf_qj and ll_conf_cj are the two panels the activity switches between, one set visible
    // and the other gone.
    target.ll_conf_qj = Utils.findRequiredViewAsType(source, R.id.ll_conf_qj, "field 'll_conf_qj'", LinearLayout.class);
    target.ll_conf_cj = Utils.findRequiredViewAsType(source, R.id.ll_conf_cj, "field 'll_conf_cj'", LinearLayout.class);
    target.tv_conf_qj_yy = Utils.findRequiredViewAsType(source, R.id.tv_conf_qj_yy, "field 'tv_conf_qj_yy'", TextView.class);
    target.tv_joinconf_car = Utils.findRequiredViewAsType(source, R.id.tv_joinconf_car, "field 'tv_joinconf_car'", TextView.class);
    target.tv_joinconf_xb1 = Utils.findRequiredViewAsType(source, R.id.tv_joinconf_xb1, "field 'tv_joinconf_xb1'", TextView.class);
    target.tv_joinconf_xb2 = Utils.findRequiredViewAsType(source, R.id.tv_joinconf_xb2, "field 'tv_joinconf_xb2'", TextView.class);
    target.tv_joinconf_xb3 = Utils.findRequiredViewAsType(source, R.id.tv_joinconf_xb3, "field 'tv_joinconf_xb3'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled first while the clearing below still reaches
    // the activity.
    ConferenceHzDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order of clearing does not matter; each line only drops the activity's reference to one
    // view.
    target.tv_title = null;
    target.iv_back = null;
    target.tv_joinconf_qj = null;
    target.ll_joinconf_qj = null;
    target.et_joinconf_content = null;
    target.tv_joinconf_tijiao = null;
    target.ll_joinconf_1 = null;
    target.ll_joinconf_2 = null;
    target.ll_joinconf_3 = null;
    target.tv_joinconf_name = null;
    target.tv_joinconf_zw = null;
    target.tv_joinconf_phone = null;
    target.tv_joinconf_name2 = null;
    target.tv_joinconf_zw2 = null;
    target.tv_joinconf_phone2 = null;
    target.tv_joinconf_name3 = null;
    target.tv_joinconf_zw3 = null;
    target.tv_joinconf_phone3 = null;
    target.ll_conf_qj = null;
    target.ll_conf_cj = null;
    target.tv_conf_qj_yy = null;
    target.tv_joinconf_car = null;
    target.tv_joinconf_xb1 = null;
    target.tv_joinconf_xb2 = null;
    target.tv_joinconf_xb3 = null;
  }
}
