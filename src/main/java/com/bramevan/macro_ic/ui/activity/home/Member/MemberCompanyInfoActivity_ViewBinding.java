/*
 * Binds the views of MemberCompanyInfoActivity by id into its annotated fields and clears them
 * again on unbind, following the ButterKnife Unbinder contract.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class MemberCompanyInfoActivity_ViewBinding implements Unbinder {
  private MemberCompanyInfoActivity target;

  public MemberCompanyInfoActivity_ViewBinding(MemberCompanyInfoActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MemberCompanyInfoActivity_ViewBinding(MemberCompanyInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if an id is absent or the view has a
    // different type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right, "field 'tv_right'", TextView.class);
    target.et_mem_qyjj = Utils.findRequiredViewAsType(source, R.id.et_mem_qyjj, "field 'et_mem_qyjj'", EditText.class);
    target.et_mem_fzlc = Utils.findRequiredViewAsType(source, R.id.et_mem_fzlc, "field 'et_mem_fzlc'", EditText.class);
    target.et_mem_qywh = Utils.findRequiredViewAsType(source, R.id.et_mem_qywh, "field 'et_mem_qywh'", EditText.class);
    target.rl_mem_qyzl_off = Utils.findRequiredViewAsType(source, R.id.rl_mem_qyzl_off, "field 'rl_mem_qyzl_off'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MemberCompanyInfoActivity target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.iv_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.et_mem_qyjj = null;
    target.et_mem_fzlc = null;
    target.et_mem_qywh = null;
    target.rl_mem_qyzl_off = null;
  }
}
