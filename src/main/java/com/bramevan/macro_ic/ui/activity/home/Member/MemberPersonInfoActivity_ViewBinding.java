/*
 * Looks up each view of MemberPersonInfoActivity's form by resource id and stores it in the
 * activity's field of the same name, then clears those fields on unbind, following ButterKnife's
 * Unbinder contract. The constructor and unbind name the same fields, so a field added to one must
 * be added to the other. Lookup is strict: a missing id, or a view that is not of the requested
 * class, makes construction throw. The layout and the field types must therefore stay in step.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class MemberPersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; once unbind nulls it, the binding cannot be used
   * again.
   */
  private MemberPersonInfoActivity target;

  @UiThread
  public MemberPersonInfoActivity_ViewBinding(MemberPersonInfoActivity target) {
    // Searches the whole window from its decor view, so the activity's content view has to be in
    // place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberPersonInfoActivity_ViewBinding(MemberPersonInfoActivity target, View source) {
    this.target = target;

    // These toolbar ids are the same R constants that MemberOrganizationNextActivity's binding
    // reads, so renaming one in resources affects both bindings.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right, "field 'tv_right'", TextView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_left, "field 'tv_left'", TextView.class);
    // A container and two nested sections, all requested as LinearLayout, so the views in the
    // layout must be LinearLayout or a subclass of it.
    target.ll_mem_person_gr = Utils.findRequiredViewAsType(source, R.id.ll_mem_person_gr, "field 'll_mem_person_gr'", LinearLayout.class);
    target.ll_gr_first = Utils.findRequiredViewAsType(source, R.id.ll_member_person_gr_first, "field 'll_gr_first'", LinearLayout.class);
    target.ll_gr_scend = Utils.findRequiredViewAsType(source, R.id.ll_member_person_gr_scend, "field 'll_gr_scend'", LinearLayout.class);
    // From here most fields come in pairs: a RelativeLayout row (rl_) and the TextView (tv_) that
    // shows its value. Two EditText fields (et_) sit between the pairs.
    target.rl_mem_sex = Utils.findRequiredViewAsType(source, R.id.rl_mem_sex, "field 'rl_mem_sex'", RelativeLayout.class);
    target.tv_mem_sex = Utils.findRequiredViewAsType(source, R.id.tv_mem_sex, "field 'tv_mem_sex'", TextView.class);
    target.rl_mem_birth = Utils.findRequiredViewAsType(source, R.id.rl_mem_birth, "field 'rl_mem_birth'", RelativeLayout.class);
    target.tv_personal_birth = Utils.findRequiredViewAsType(source, R.id.tv_personal_birth, "field 'tv_personal_birth'", TextView.class);
    target.rl_mem_mz = Utils.findRequiredViewAsType(source, R.id.rl_mem_mz, "field 'rl_mem_mz'", RelativeLayout.class);
    target.tv_personal_mz = Utils.findRequiredViewAsType(source, R.id.tv_personal_mz, "field 'tv_personal_mz'", TextView.class);
    target.rl_mem_shzw = Utils.findRequiredViewAsType(source, R.id.rl_mem_shzw, "field 'rl_mem_shzw'", RelativeLayout.class);
    target.tv_mem_shzw = Utils.findRequiredViewAsType(source, R.id.tv_mem_shzw, "field 'tv_mem_shzw'", TextView.class);
    target.rl_mem_dpsf = Utils.findRequiredViewAsType(source, R.id.rl_mem_dpsf, "field 'rl_mem_dpsf'", RelativeLayout.class);
    target.tv_mem_dpsf = Utils.findRequiredViewAsType(source, R.id.tv_mem_dpsf, "field 'tv_mem_dpsf'", TextView.class);
    target.rl_mem_zc = Utils.findRequiredViewAsType(source, R.id.rl_mem_zc, "field 'rl_mem_zc'", RelativeLayout.class);
    target.tv_mem_zc = Utils.findRequiredViewAsType(source, R.id.tv_mem_zc, "field 'tv_mem_zc'", TextView.class);
    target.rl_mem_zy = Utils.findRequiredViewAsType(source, R.id.rl_mem_zy, "field 'rl_mem_zy'", RelativeLayout.class);
    target.tv_mem_zy = Utils.findRequiredViewAsType(source, R.id.tv_mem_zy, "field 'tv_mem_zy'", TextView.class);
    target.rl_mem_edu = Utils.findRequiredViewAsType(source, R.id.rl_mem_edu, "field 'rl_mem_edu'", RelativeLayout.class);
    target.tv_mem_edu = Utils.findRequiredViewAsType(source, R.id.tv_mem_edu, "field 'tv_mem_edu'", TextView.class);
    // Requested as EditText, so replacing this view in the layout with a plain TextView would make
    // the lookup throw.
    target.et_mem_xxdw = Utils.findRequiredViewAsType(source, R.id.et_mem_xxdw, "field 'et_mem_xxdw'", EditText.class);
    target.rl_mem_zjlx = Utils.findRequiredViewAsType(source, R.id.rl_mem_zjlx, "field 'rl_mem_zjlx'", RelativeLayout.class);
    target.tv_mem_zjlx = Utils.findRequiredViewAsType(source, R.id.tv_mem_zjlx, "field 'tv_mem_zjlx'", TextView.class);
    target.et_mem_zjbm = Utils.findRequiredViewAsType(source, R.id.et_mem_zjbm, "field 'et_mem_zjbm'", EditText.class);
    target.rl_mem_rdzw = Utils.findRequiredViewAsType(source, R.id.rl_mem_rdzw, "field 'rl_mem_rdzw'", RelativeLayout.class);
    target.tv_mem_rdzw = Utils.findRequiredViewAsType(source, R.id.tv_mem_rdzw, "field 'tv_mem_rdzw'", TextView.class);
    target.rl_mem_zxzw = Utils.findRequiredViewAsType(source, R.id.rl_mem_zxzw, "field 'rl_mem_zxzw'", RelativeLayout.class);
    target.tv_mem_zxzw = Utils.findRequiredViewAsType(source, R.id.tv_mem_zxzw, "field 'tv_mem_zxzw'", TextView.class);
    // Despite its prefix this field is requested only as TextView; EditText extends TextView, so
    // either kind of view in the layout passes the check.
    target.et_mem_name = Utils.findRequiredViewAsType(source, R.id.et_mem_name, "field 'et_mem_name'", TextView.class);
    // Two pairs of radio buttons. Whether each pair is mutually exclusive depends on the layout's
    // grouping, not on anything done here.
    target.rb_mem_man = Utils.findRequiredViewAsType(source, R.id.rb_mem_man, "field 'rb_mem_man'", RadioButton.class);
    target.rb_mem_woman = Utils.findRequiredViewAsType(source, R.id.rb_mem_woman, "field 'rb_mem_woman'", RadioButton.class);
    target.rb_mem_yh = Utils.findRequiredViewAsType(source, R.id.rb_mem_yh, "field 'rb_mem_yh'", RadioButton.class);
    target.rb_mem_wh = Utils.findRequiredViewAsType(source, R.id.rb_mem_wh, "field 'rb_mem_wh'", RadioButton.class);
    // Text input fields, each requested as EditText.
    target.et_mem_jg = Utils.findRequiredViewAsType(source, R.id.et_mem_jg, "field 'et_mem_jg'", EditText.class);
    target.et_mem_callphone = Utils.findRequiredViewAsType(source, R.id.et_mem_callphone, "field 'et_mem_callphone'", EditText.class);
    target.et_mem_phone = Utils.findRequiredViewAsType(source, R.id.et_mem_phone, "field 'et_mem_phone'", EditText.class);
    target.et_mem_email = Utils.findRequiredViewAsType(source, R.id.et_mem_email, "field 'et_mem_email'", EditText.class);
    target.et_mem_gsmc = Utils.findRequiredViewAsType(source, R.id.et_mem_gsmc, "field 'et_mem_gsmc'", EditText.class);
    target.et_mem_gszw = Utils.findRequiredViewAsType(source, R.id.et_mem_gszw, "field 'et_mem_gszw'", EditText.class);
    target.et_mem_xhmc = Utils.findRequiredViewAsType(source, R.id.et_mem_xhmc, "field 'et_mem_xhmc'", EditText.class);
    target.et_mem_xhzw = Utils.findRequiredViewAsType(source, R.id.et_mem_xhzw, "field 'et_mem_xhzw'", EditText.class);
    target.iv_mem_fr_bz = Utils.findRequiredViewAsType(source, R.id.iv_mem_fr_bz, "field 'iv_mem_fr_bz'", ImageView.class);
    // Two RelativeLayouts whose ids carry the same first and scend names as the two nested
    // sections bound above.
    target.rl_mem_gr_first_off = Utils.findRequiredViewAsType(source, R.id.rl_mem_gr_first_off, "field 'rl_mem_gr_first_off'", RelativeLayout.class);
    target.rl_mem_gr_scend_off = Utils.findRequiredViewAsType(source, R.id.rl_mem_gr_scend_off, "field 'rl_mem_gr_scend_off'", RelativeLayout.class);
    // The _go TextViews are looked up separately from the row and value views. Most reuse a row's
    // name, but tv_mem_xlmc_go and tv_mem_person_csrq_go match no rl_ field.
    target.tv_mem_shzw_go = Utils.findRequiredViewAsType(source, R.id.tv_mem_shzw_go, "field 'tv_mem_shzw_go'", TextView.class);
    target.tv_mem_mz_go = Utils.findRequiredViewAsType(source, R.id.tv_mem_mz_go, "field 'tv_mem_mz_go'", TextView.class);
    target.tv_mem_dpsf_go = Utils.findRequiredViewAsType(source, R.id.tv_mem_dpsf_go, "field 'tv_mem_dpsf_go'", TextView.class);
    target.tv_mem_zc_go = Utils.findRequiredViewAsType(source, R.id.tv_mem_zc_go, "field 'tv_mem_zc_go'", TextView.class);
    target.tv_mem_xlmc_go = Utils.findRequiredViewAsType(source, R.id.tv_mem_xlmc_go, "field 'tv_mem_xlmc_go'", TextView.class);
    target.tv_mem_zjlx_go = Utils.findRequiredViewAsType(source, R.id.tv_mem_zjlx_go, "field 'tv_mem_zjlx_go'", TextView.class);
    target.tv_mem_rdzw_go = Utils.findRequiredViewAsType(source, R.id.tv_mem_rdzw_go, "field 'tv_mem_rdzw_go'", TextView.class);
    target.tv_mem_zxzw_go = Utils.findRequiredViewAsType(source, R.id.tv_mem_zxzw_go, "field 'tv_mem_zxzw_go'", TextView.class);
    target.tv_mem_zy_go = Utils.findRequiredViewAsType(source, R.id.tv_mem_zy_go, "field 'tv_mem_zy_go'", TextView.class);
    target.tv_mem_person_csrq_go = Utils.findRequiredViewAsType(source, R.id.tv_mem_person_csrq_go, "field 'tv_mem_person_csrq_go'", TextView.class);
    // The scroll container, requested as ScrollView, so a different scrolling view class in the
    // layout would fail the check.
    target.slv_personbase = Utils.findRequiredViewAsType(source, R.id.slv_personbase, "field 'slv_personbase'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be nulled first. A repeated unbind then throws on the
    // check below instead of clearing the fields a second time.
    MemberPersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled in the constructor's order so the activity keeps no references to views
    // after unbind.
    target.tv_title = null;
    target.iv_back = null;
    target.tv_right = null;
    target.tv_left = null;
    target.ll_mem_person_gr = null;
    target.ll_gr_first = null;
    target.ll_gr_scend = null;
    target.rl_mem_sex = null;
    target.tv_mem_sex = null;
    target.rl_mem_birth = null;
    target.tv_personal_birth = null;
    target.rl_mem_mz = null;
    target.tv_personal_mz = null;
    target.rl_mem_shzw = null;
    target.tv_mem_shzw = null;
    target.rl_mem_dpsf = null;
    target.tv_mem_dpsf = null;
    target.rl_mem_zc = null;
    target.tv_mem_zc = null;
    target.rl_mem_zy = null;
    target.tv_mem_zy = null;
    target.rl_mem_edu = null;
    target.tv_mem_edu = null;
    target.et_mem_xxdw = null;
    target.rl_mem_zjlx = null;
    target.tv_mem_zjlx = null;
    target.et_mem_zjbm = null;
    target.rl_mem_rdzw = null;
    target.tv_mem_rdzw = null;
    target.rl_mem_zxzw = null;
    target.tv_mem_zxzw = null;
    target.et_mem_name = null;
    target.rb_mem_man = null;
    target.rb_mem_woman = null;
    target.rb_mem_yh = null;
    target.rb_mem_wh = null;
    target.et_mem_jg = null;
    target.et_mem_callphone = null;
    target.et_mem_phone = null;
    target.et_mem_email = null;
    target.et_mem_gsmc = null;
    target.et_mem_gszw = null;
    target.et_mem_xhmc = null;
    target.et_mem_xhzw = null;
    target.iv_mem_fr_bz = null;
    target.rl_mem_gr_first_off = null;
    target.rl_mem_gr_scend_off = null;
    target.tv_mem_shzw_go = null;
    target.tv_mem_mz_go = null;
    target.tv_mem_dpsf_go = null;
    target.tv_mem_zc_go = null;
    target.tv_mem_xlmc_go = null;
    target.tv_mem_zjlx_go = null;
    target.tv_mem_rdzw_go = null;
    target.tv_mem_zxzw_go = null;
    target.tv_mem_zy_go = null;
    target.tv_mem_person_csrq_go = null;
    // Last entry; when a view is bound in the constructor, its field also has to be nulled here.
    target.slv_personbase = null;
  }
}
