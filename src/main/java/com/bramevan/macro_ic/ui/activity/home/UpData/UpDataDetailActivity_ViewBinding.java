/*
 * Connects the layout views of UpDataDetailActivity to its fields, and later disconnects them. A
 * constructor looks up each view by ID under a root view, checks it against the field's widget
 * class and assigns it straight into the activity's field. unbind then clears every one of those
 * fields again. The two methods form a pair: construct once after the activity's layout is in
 * place, and call unbind once when the views are no longer needed.
 */
package com.bramevan.macro_ic.ui.activity.home.UpData;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can release all the bound views
 * through one call.
 */
public class UpDataDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; it is null afterwards, and that null
   * is how a repeated unbind is detected.
   */
  private UpDataDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the views below are found only if the
   * activity's content has already been set when this runs.
   */
  public UpDataDetailActivity_ViewBinding(UpDataDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root view. Utils.findRequiredViewAsType throws an
   * IllegalStateException if the ID is absent or the view is not of the named class, and the
   * quoted field text appears in that message. A layout missing one of these IDs stops the binding
   * at that line, and later fields stay unassigned.
   */
  public UpDataDetailActivity_ViewBinding(UpDataDetailActivity target, View source) {
    this.target = target;

    // Values go directly into the activity's fields, so each of those fields must be visible from
    // this package rather than private.
    target.ll_updata_base = Utils.findRequiredViewAsType(source, R.id.ll_updata_base, "field 'll_updata_base'", LinearLayout.class);
    // Field and ID names need not match. The toolbar IDs here feed iv_back, tv_title, tv_right and
    // tv_left, so renaming an ID in the layout means changing only the R.id reference, not the
    // field.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right, "field 'tv_right'", TextView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_left, "field 'tv_left'", TextView.class);
    target.iv_member_company_bz = Utils.findRequiredViewAsType(source, R.id.iv_member_company_bz, "field 'iv_member_company_bz'", ImageView.class);
    // The class given last must fit the real view. Declaring ll_updata_first as LinearLayout means
    // the element with that ID has to be a LinearLayout or a subclass, or the lookup fails.
    target.ll_updata_first = Utils.findRequiredViewAsType(source, R.id.ll_updata_first, "field 'll_updata_first'", LinearLayout.class);
    target.ll_updata_scend = Utils.findRequiredViewAsType(source, R.id.ll_updata_scend, "field 'll_updata_scend'", LinearLayout.class);
    target.ll_updata_three = Utils.findRequiredViewAsType(source, R.id.ll_updata_three, "field 'll_updata_three'", LinearLayout.class);
    target.tv_updata_zzjgdm = Utils.findRequiredViewAsType(source, R.id.tv_updata_zzjgdm, "field 'tv_updata_zzjgdm'", TextView.class);
    target.tv_updata_qymc = Utils.findRequiredViewAsType(source, R.id.tv_updata_qymc, "field 'tv_updata_qymc'", TextView.class);
    target.tv_updata_hyfl = Utils.findRequiredViewAsType(source, R.id.tv_updata_hyfl, "field 'tv_updata_hyfl'", TextView.class);
    // The rl_, tv_ and et_ trio repeats for the suffixes none, 2 and 3, each with the same three
    // widget classes. Adding another trio means one line per view here and one matching null
    // assignment in unbind.
    target.rl_updata_zyyw = Utils.findRequiredViewAsType(source, R.id.rl_updata_zyyw, "field 'rl_updata_zyyw'", RelativeLayout.class);
    target.tv_updata_zyyw = Utils.findRequiredViewAsType(source, R.id.tv_updata_zyyw, "field 'tv_updata_zyyw'", TextView.class);
    target.et_updata_zyszebl = Utils.findRequiredViewAsType(source, R.id.et_updata_zyszebl, "field 'et_updata_zyszebl'", EditText.class);
    target.rl_updata_zyyw2 = Utils.findRequiredViewAsType(source, R.id.rl_updata_zyyw2, "field 'rl_updata_zyyw2'", RelativeLayout.class);
    target.tv_updata_zyyw2 = Utils.findRequiredViewAsType(source, R.id.tv_updata_zyyw2, "field 'tv_updata_zyyw2'", TextView.class);
    target.et_updata_zyszebl2 = Utils.findRequiredViewAsType(source, R.id.et_updata_zyszebl2, "field 'et_updata_zyszebl2'", EditText.class);
    target.rl_updata_zyyw3 = Utils.findRequiredViewAsType(source, R.id.rl_updata_zyyw3, "field 'rl_updata_zyyw3'", RelativeLayout.class);
    target.tv_updata_zyyw3 = Utils.findRequiredViewAsType(source, R.id.tv_updata_zyyw3, "field 'tv_updata_zyyw3'", TextView.class);
    target.et_updata_zyszebl3 = Utils.findRequiredViewAsType(source, R.id.et_updata_zyszebl3, "field 'et_updata_zyszebl3'", EditText.class);
    // From here on the fields are EditText only; a layout that used a plain TextView for any of
    // these IDs would fail the class check.
    target.et_updata_zycp = Utils.findRequiredViewAsType(source, R.id.et_updata_zycp, "field 'et_updata_zycp'", EditText.class);
    target.et_updata_ysze = Utils.findRequiredViewAsType(source, R.id.et_updata_ysze, "field 'et_updata_ysze'", EditText.class);
    target.et_updata_lrze = Utils.findRequiredViewAsType(source, R.id.et_updata_lrze, "field 'et_updata_lrze'", EditText.class);
    target.et_updata_shjlr = Utils.findRequiredViewAsType(source, R.id.et_updata_shjlr, "field 'et_updata_shjlr'", EditText.class);
    target.et_updata_zcze = Utils.findRequiredViewAsType(source, R.id.et_updata_zcze, "field 'et_updata_zcze'", EditText.class);
    target.et_updata_gdzcjz = Utils.findRequiredViewAsType(source, R.id.et_updata_gdzcjz, "field 'et_updata_gdzcjz'", EditText.class);
    target.et_updata_jzcze = Utils.findRequiredViewAsType(source, R.id.et_updata_jzcze, "field 'et_updata_jzcze'", EditText.class);
    target.et_updata_sysze = Utils.findRequiredViewAsType(source, R.id.et_updata_sysze, "field 'et_updata_sysze'", EditText.class);
    target.et_updata_slrze = Utils.findRequiredViewAsType(source, R.id.et_updata_slrze, "field 'et_updata_slrze'", EditText.class);
    target.et_updata_sshjlr = Utils.findRequiredViewAsType(source, R.id.et_updata_sshjlr, "field 'et_updata_sshjlr'", EditText.class);
    target.et_updata_szcze = Utils.findRequiredViewAsType(source, R.id.et_updata_szcze, "field 'et_updata_szcze'", EditText.class);
    target.et_updata_sgdzcjz = Utils.findRequiredViewAsType(source, R.id.et_updata_sgdzcjz, "field 'et_updata_sgdzcjz'", EditText.class);
    target.et_updata_sjzcze = Utils.findRequiredViewAsType(source, R.id.et_updata_sjzcze, "field 'et_updata_sjzcze'", EditText.class);
    target.et_updata_jsze = Utils.findRequiredViewAsType(source, R.id.et_updata_jsze, "field 'et_updata_jsze'", EditText.class);
    target.et_updata_yffy = Utils.findRequiredViewAsType(source, R.id.et_updata_yffy, "field 'et_updata_yffy'", EditText.class);
    target.et_updata_ckze = Utils.findRequiredViewAsType(source, R.id.et_updata_ckze, "field 'et_updata_ckze'", EditText.class);
    target.et_updata_hwsr = Utils.findRequiredViewAsType(source, R.id.et_updata_hwsr, "field 'et_updata_hwsr'", EditText.class);
    target.et_updata_nmygrs = Utils.findRequiredViewAsType(source, R.id.et_updata_nmygrs, "field 'et_updata_nmygrs'", EditText.class);
    target.et_updata_nmhwgyrs = Utils.findRequiredViewAsType(source, R.id.et_updata_nmhwgyrs, "field 'et_updata_nmhwgyrs'", EditText.class);
    target.et_updata_sjsze = Utils.findRequiredViewAsType(source, R.id.et_updata_sjsze, "field 'et_updata_sjsze'", EditText.class);
    target.et_updata_syffy = Utils.findRequiredViewAsType(source, R.id.et_updata_syffy, "field 'et_updata_syffy'", EditText.class);
    target.et_updata_sckze = Utils.findRequiredViewAsType(source, R.id.et_updata_sckze, "field 'et_updata_sckze'", EditText.class);
    target.et_updata_shwsr = Utils.findRequiredViewAsType(source, R.id.et_updata_shwsr, "field 'et_updata_shwsr'", EditText.class);
    target.et_updata_snmygrs = Utils.findRequiredViewAsType(source, R.id.et_updata_snmygrs, "field 'et_updata_snmygrs'", EditText.class);
    target.et_updata_snmhwgyrs = Utils.findRequiredViewAsType(source, R.id.et_updata_snmhwgyrs, "field 'et_updata_snmhwgyrs'", EditText.class);
    // The ScrollView is looked up from the same root as every other view; the views above are not
    // searched through it.
    target.slv_updata = Utils.findRequiredViewAsType(source, R.id.slv_updata, "field 'slv_updata'", ScrollView.class);
    target.rl_mem_companyinfo_first_off = Utils.findRequiredViewAsType(source, R.id.rl_mem_companyinfo_first_off, "field 'rl_mem_companyinfo_first_off'", RelativeLayout.class);
    target.rl_mem_companyinfo_scend_off = Utils.findRequiredViewAsType(source, R.id.rl_mem_companyinfo_scend_off, "field 'rl_mem_companyinfo_scend_off'", RelativeLayout.class);
    target.rl_mem_companyinfo_third_off = Utils.findRequiredViewAsType(source, R.id.rl_mem_companyinfo_third_off, "field 'rl_mem_companyinfo_third_off'", RelativeLayout.class);
    // These three _go TextViews have IDs of their own, separate from tv_updata_zyyw,
    // tv_updata_zyyw2 and tv_updata_zyyw3 bound earlier.
    target.tv_updata_zyyw_go = Utils.findRequiredViewAsType(source, R.id.tv_updata_zyyw_go, "field 'tv_updata_zyyw_go'", TextView.class);
    target.tv_updata_zyyw2_go = Utils.findRequiredViewAsType(source, R.id.tv_updata_zyyw2_go, "field 'tv_updata_zyyw2_go'", TextView.class);
    target.tv_updata_zyyw3_go = Utils.findRequiredViewAsType(source, R.id.tv_updata_zyyw3_go, "field 'tv_updata_zyyw3_go'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the activity into a local before the field is cleared, so the null assignments below
    // still have a reference to work on.
    UpDataDetailActivity target = this.target;
    // A second call, or a call after the target was cleared, fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so once this method has started, any later call is caught by
    // the check above.
    this.target = null;

    // Every field bound in the constructor is set back to null, in the same order, so the activity
    // no longer holds these views. A field added to the constructor needs a matching line here, or
    // it keeps its view after unbind.
    target.ll_updata_base = null;
    target.iv_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.tv_left = null;
    target.iv_member_company_bz = null;
    target.ll_updata_first = null;
    target.ll_updata_scend = null;
    target.ll_updata_three = null;
    target.tv_updata_zzjgdm = null;
    target.tv_updata_qymc = null;
    target.tv_updata_hyfl = null;
    target.rl_updata_zyyw = null;
    target.tv_updata_zyyw = null;
    target.et_updata_zyszebl = null;
    target.rl_updata_zyyw2 = null;
    target.tv_updata_zyyw2 = null;
    target.et_updata_zyszebl2 = null;
    target.rl_updata_zyyw3 = null;
    target.tv_updata_zyyw3 = null;
    target.et_updata_zyszebl3 = null;
    target.et_updata_zycp = null;
    target.et_updata_ysze = null;
    target.et_updata_lrze = null;
    target.et_updata_shjlr = null;
    target.et_updata_zcze = null;
    target.et_updata_gdzcjz = null;
    target.et_updata_jzcze = null;
    target.et_updata_sysze = null;
    target.et_updata_slrze = null;
    target.et_updata_sshjlr = null;
    target.et_updata_szcze = null;
    target.et_updata_sgdzcjz = null;
    target.et_updata_sjzcze = null;
    target.et_updata_jsze = null;
    target.et_updata_yffy = null;
    target.et_updata_ckze = null;
    target.et_updata_hwsr = null;
    target.et_updata_nmygrs = null;
    target.et_updata_nmhwgyrs = null;
    target.et_updata_sjsze = null;
    target.et_updata_syffy = null;
    target.et_updata_sckze = null;
    target.et_updata_shwsr = null;
    target.et_updata_snmygrs = null;
    target.et_updata_snmhwgyrs = null;
    target.slv_updata = null;
    target.rl_mem_companyinfo_first_off = null;
    target.rl_mem_companyinfo_scend_off = null;
    target.rl_mem_companyinfo_third_off = null;
    target.tv_updata_zyyw_go = null;
    target.tv_updata_zyyw2_go = null;
    target.tv_updata_zyyw3_go = null;
  }
}
