/*
 * Binds the view fields of MemberCompanyBasicActivity to views in its layout by resource id, and
 * drops them again when unbind is called. The constructor looks up every view at once, so a single
 * missing id or mismatched type stops binding with an exception before the activity can use any
 * field. unbind nulls the same fields in the same order and can be called only once per binding
 * object. The target is held only until unbind clears it.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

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

public class MemberCompanyBasicActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set in the constructor and cleared by unbind, which also uses it as the
   * already-unbound flag.
   */
  private MemberCompanyBasicActivity target;

  /**
   * Searches from the window's decor view, so the activity's content must already be set;
   * otherwise the first required lookup throws.
   */
  public MemberCompanyBasicActivity_ViewBinding(MemberCompanyBasicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Two-argument form lets the caller pick the root view to search; the constructor above passes
   * the decor view.
   */
  public MemberCompanyBasicActivity_ViewBinding(MemberCompanyBasicActivity target, View source) {
    this.target = target;

    // Lookups run top to bottom and stop at the first failure, leaving later fields of target
    // unset.
    target.ll_mem_compang_base = Utils.findRequiredViewAsType(source, R.id.ll_mem_compang_base, "field 'll_mem_compang_base'", LinearLayout.class);
    // These four toolbar ids are also required by MemberClubActivity_ViewBinding, so both layouts
    // must contain them.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right, "field 'tv_right'", TextView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_left, "field 'tv_left'", TextView.class);
    target.iv_member_company_bz = Utils.findRequiredViewAsType(source, R.id.iv_member_company_bz, "field 'iv_member_company_bz'", ImageView.class);
    // The ids ending in first, scend and third follow the same pattern as the three page
    // containers bound for MemberClubActivity.
    target.ll_mem_company_first = Utils.findRequiredViewAsType(source, R.id.ll_mem_company_first, "field 'll_mem_company_first'", LinearLayout.class);
    target.ll_mem_company_scend = Utils.findRequiredViewAsType(source, R.id.ll_mem_company_scend, "field 'll_mem_company_scend'", LinearLayout.class);
    target.ll_mem_company_third = Utils.findRequiredViewAsType(source, R.id.ll_mem_company_third, "field 'll_mem_company_third'", LinearLayout.class);
    // From here, RelativeLayout and TextView fields are bound in pairs that share an id stem; each
    // is looked up separately, so both ids must exist.
    target.rl_mem_shzw = Utils.findRequiredViewAsType(source, R.id.rl_mem_shzw, "field 'rl_mem_shzw'", RelativeLayout.class);
    target.tv_mem_shzw = Utils.findRequiredViewAsType(source, R.id.tv_mem_shzw, "field 'tv_mem_shzw'", TextView.class);
    target.rl_mem_hyfl = Utils.findRequiredViewAsType(source, R.id.rl_mem_hyfl, "field 'rl_mem_hyfl'", RelativeLayout.class);
    target.tv_mem_hyfl = Utils.findRequiredViewAsType(source, R.id.tv_mem_hyfl, "field 'tv_mem_hyfl'", TextView.class);
    target.rl_mem_qylx = Utils.findRequiredViewAsType(source, R.id.rl_mem_qylx, "field 'rl_mem_qylx'", RelativeLayout.class);
    target.tv_mem_qylx = Utils.findRequiredViewAsType(source, R.id.tv_mem_qylx, "field 'tv_mem_qylx'", TextView.class);
    target.rl_mem_clrq = Utils.findRequiredViewAsType(source, R.id.rl_mem_clrq, "field 'rl_mem_clrq'", RelativeLayout.class);
    target.tv_mem_clrq = Utils.findRequiredViewAsType(source, R.id.tv_mem_clrq, "field 'tv_mem_clrq'", TextView.class);
    // The class check makes binding fail if any of these ids points at a view of another type,
    // e.g. a TextView instead of an EditText.
    target.et_mem_qyname = Utils.findRequiredViewAsType(source, R.id.et_mem_qyname, "field 'et_mem_qyname'", EditText.class);
    target.et_mem_tyshxyh = Utils.findRequiredViewAsType(source, R.id.et_mem_tyshxyh, "field 'et_mem_tyshxyh'", EditText.class);
    target.et_mem_zcdz = Utils.findRequiredViewAsType(source, R.id.et_mem_zcdz, "field 'et_mem_zcdz'", EditText.class);
    target.et_mem_zczj = Utils.findRequiredViewAsType(source, R.id.et_mem_zczj, "field 'et_mem_zczj'", EditText.class);
    target.et_mem_qyphone = Utils.findRequiredViewAsType(source, R.id.et_mem_qyphone, "field 'et_mem_qyphone'", EditText.class);
    target.et_mem_cz = Utils.findRequiredViewAsType(source, R.id.et_mem_cz, "field 'et_mem_cz'", EditText.class);
    target.et_mem_yb = Utils.findRequiredViewAsType(source, R.id.et_mem_yb, "field 'et_mem_yb'", EditText.class);
    target.et_mem_qywz = Utils.findRequiredViewAsType(source, R.id.et_mem_qywz, "field 'et_mem_qywz'", EditText.class);
    target.et_mem_zgrs = Utils.findRequiredViewAsType(source, R.id.et_mem_zgrs, "field 'et_mem_zgrs'", EditText.class);
    target.et_mem_dys = Utils.findRequiredViewAsType(source, R.id.et_mem_dys, "field 'et_mem_dys'", EditText.class);
    target.et_mem_whrs = Utils.findRequiredViewAsType(source, R.id.et_mem_whrs, "field 'et_mem_whrs'", EditText.class);
    target.et_mem_qylxrname = Utils.findRequiredViewAsType(source, R.id.et_mem_qylxrname, "field 'et_mem_qylxrname'", EditText.class);
    target.et_mem_qylxrphone = Utils.findRequiredViewAsType(source, R.id.et_mem_qylxrphone, "field 'et_mem_qylxrphone'", EditText.class);
    // RadioButtons are bound one at a time; nothing here groups them or links them to the
    // RelativeLayout, EditText and View that follow.
    target.rb_mem_isgh = Utils.findRequiredViewAsType(source, R.id.rb_mem_isgh, "field 'rb_mem_isgh'", RadioButton.class);
    target.rb_mem_nogh = Utils.findRequiredViewAsType(source, R.id.rb_mem_nogh, "field 'rb_mem_nogh'", RadioButton.class);
    target.rb_mem_isgxjsrz = Utils.findRequiredViewAsType(source, R.id.rb_mem_isgxjsrz, "field 'rb_mem_isgxjsrz'", RadioButton.class);
    target.rb_mem_nogxjsrz = Utils.findRequiredViewAsType(source, R.id.rb_mem_nogxjsrz, "field 'rb_mem_nogxjsrz'", RadioButton.class);
    target.rl_mem_gxjsrz = Utils.findRequiredViewAsType(source, R.id.rl_mem_gxjsrz, "field 'rl_mem_gxjsrz'", RelativeLayout.class);
    target.et_mem_gxrzbm = Utils.findRequiredViewAsType(source, R.id.et_mem_gxrzbm, "field 'et_mem_gxrzbm'", EditText.class);
    // findRequiredView skips the type check, so this field takes any View subclass; it still
    // throws if the id is missing.
    target.view_mem_gxjsrz = Utils.findRequiredView(source, R.id.view_mem_gxjsrz, "field 'view_mem_gxjsrz'");
    target.rb_mem_iswmzyckq = Utils.findRequiredViewAsType(source, R.id.rb_mem_iswmzyckq, "field 'rb_mem_iswmzyckq'", RadioButton.class);
    target.rb_mem_nowmzyckq = Utils.findRequiredViewAsType(source, R.id.rb_mem_nowmzyckq, "field 'rb_mem_nowmzyckq'", RadioButton.class);
    target.rl_mem_wmzyrz = Utils.findRequiredViewAsType(source, R.id.rl_mem_wmzyrz, "field 'rl_mem_wmzyrz'", RelativeLayout.class);
    target.et_mem_wmzyrzbm = Utils.findRequiredViewAsType(source, R.id.et_mem_wmzyrzbm, "field 'et_mem_wmzyrzbm'", EditText.class);
    target.view_mem_wmzyrz = Utils.findRequiredView(source, R.id.view_mem_wmzyrz, "field 'view_mem_wmzyrz'");
    target.rb_mem_iszlglrz = Utils.findRequiredViewAsType(source, R.id.rb_mem_iszlglrz, "field 'rb_mem_iszlglrz'", RadioButton.class);
    target.rb_mem_nozlglrz = Utils.findRequiredViewAsType(source, R.id.rb_mem_nozlglrz, "field 'rb_mem_nozlglrz'", RadioButton.class);
    target.rl_mem_zlglrz = Utils.findRequiredViewAsType(source, R.id.rl_mem_zlglrz, "field 'rl_mem_zlglrz'", RelativeLayout.class);
    target.et_mem_zlglrzbm = Utils.findRequiredViewAsType(source, R.id.et_mem_zlglrzbm, "field 'et_mem_zlglrzbm'", EditText.class);
    target.view_mem_zlglrz = Utils.findRequiredView(source, R.id.view_mem_zlglrz, "field 'view_mem_zlglrz'");
    target.et_mem_qypp = Utils.findRequiredViewAsType(source, R.id.et_mem_qypp, "field 'et_mem_qypp'", EditText.class);
    // Each EditText here is followed by a TextView whose id adds a _number suffix; the two are
    // bound independently.
    target.tv_mem_qypp_number = Utils.findRequiredViewAsType(source, R.id.tv_mem_qypp_number, "field 'tv_mem_qypp_number'", TextView.class);
    target.et_mem_zjfw = Utils.findRequiredViewAsType(source, R.id.et_mem_zjfw, "field 'et_mem_zjfw'", EditText.class);
    target.tv_mem_zjfw_number = Utils.findRequiredViewAsType(source, R.id.tv_mem_zjfw_number, "field 'tv_mem_zjfw_number'", TextView.class);
    // Three RelativeLayouts whose ids share the companyinfo stem and differ only by first, scend
    // and third.
    target.rl_mem_companyinfo_first_off = Utils.findRequiredViewAsType(source, R.id.rl_mem_companyinfo_first_off, "field 'rl_mem_companyinfo_first_off'", RelativeLayout.class);
    target.rl_mem_companyinfo_scend_off = Utils.findRequiredViewAsType(source, R.id.rl_mem_companyinfo_scend_off, "field 'rl_mem_companyinfo_scend_off'", RelativeLayout.class);
    target.rl_mem_companyinfo_third_off = Utils.findRequiredViewAsType(source, R.id.rl_mem_companyinfo_third_off, "field 'rl_mem_companyinfo_third_off'", RelativeLayout.class);
    // TextViews with a _go suffix, separate from the same-stem TextViews bound near the top; each
    // needs its own id in the layout.
    target.tv_mem_shzw_go = Utils.findRequiredViewAsType(source, R.id.tv_mem_shzw_go, "field 'tv_mem_shzw_go'", TextView.class);
    target.tv_mem_hyfl_go = Utils.findRequiredViewAsType(source, R.id.tv_mem_hyfl_go, "field 'tv_mem_hyfl_go'", TextView.class);
    target.tv_mem_qylx_go = Utils.findRequiredViewAsType(source, R.id.tv_mem_qylx_go, "field 'tv_mem_qylx_go'", TextView.class);
    target.tv_mem_clrq_go = Utils.findRequiredViewAsType(source, R.id.tv_mem_clrq_go, "field 'tv_mem_clrq_go'", TextView.class);
    // The ScrollView is the last lookup, so it is assigned only if every earlier view was found.
    target.slv_companybase = Utils.findRequiredViewAsType(source, R.id.slv_companybase, "field 'slv_companybase'", ScrollView.class);
  }

  @Override
  public void unbind() {
    MemberCompanyBasicActivity target = this.target;
    // A second unbind call, or one after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; the local copy taken above is what the nulling below works on.
    this.target = null;

    // Every field set by the constructor is nulled here in the same order, so the activity keeps
    // no view references after unbind.
    target.ll_mem_compang_base = null;
    target.iv_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.tv_left = null;
    target.iv_member_company_bz = null;
    target.ll_mem_company_first = null;
    target.ll_mem_company_scend = null;
    target.ll_mem_company_third = null;
    target.rl_mem_shzw = null;
    target.tv_mem_shzw = null;
    target.rl_mem_hyfl = null;
    target.tv_mem_hyfl = null;
    target.rl_mem_qylx = null;
    target.tv_mem_qylx = null;
    target.rl_mem_clrq = null;
    target.tv_mem_clrq = null;
    target.et_mem_qyname = null;
    target.et_mem_tyshxyh = null;
    target.et_mem_zcdz = null;
    target.et_mem_zczj = null;
    target.et_mem_qyphone = null;
    target.et_mem_cz = null;
    target.et_mem_yb = null;
    target.et_mem_qywz = null;
    target.et_mem_zgrs = null;
    target.et_mem_dys = null;
    target.et_mem_whrs = null;
    target.et_mem_qylxrname = null;
    target.et_mem_qylxrphone = null;
    target.rb_mem_isgh = null;
    target.rb_mem_nogh = null;
    target.rb_mem_isgxjsrz = null;
    target.rb_mem_nogxjsrz = null;
    target.rl_mem_gxjsrz = null;
    target.et_mem_gxrzbm = null;
    // Plain View fields are cleared the same way as the typed ones.
    target.view_mem_gxjsrz = null;
    target.rb_mem_iswmzyckq = null;
    target.rb_mem_nowmzyckq = null;
    target.rl_mem_wmzyrz = null;
    target.et_mem_wmzyrzbm = null;
    target.view_mem_wmzyrz = null;
    target.rb_mem_iszlglrz = null;
    target.rb_mem_nozlglrz = null;
    target.rl_mem_zlglrz = null;
    target.et_mem_zlglrzbm = null;
    target.view_mem_zlglrz = null;
    target.et_mem_qypp = null;
    target.tv_mem_qypp_number = null;
    target.et_mem_zjfw = null;
    target.tv_mem_zjfw_number = null;
    target.rl_mem_companyinfo_first_off = null;
    target.rl_mem_companyinfo_scend_off = null;
    target.rl_mem_companyinfo_third_off = null;
    target.tv_mem_shzw_go = null;
    target.tv_mem_hyfl_go = null;
    target.tv_mem_qylx_go = null;
    target.tv_mem_clrq_go = null;
    // After unbind, any of these fields read in the activity is null, so code that still touches
    // them would hit a NullPointerException.
    target.slv_companybase = null;
  }
}
