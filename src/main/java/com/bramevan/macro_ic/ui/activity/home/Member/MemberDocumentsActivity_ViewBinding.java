/*
 * Looks up the toolbar, two document-group containers and eight document images of
 * MemberDocumentsActivity by id, stores them in its fields, and nulls those fields on unbind. Both
 * constructors lead to the two-argument one, which does every lookup against one root view. unbind
 * is the only other entry point and may run once per binding.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class MemberDocumentsActivity_ViewBinding implements Unbinder {
  private MemberDocumentsActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * or the required lookups fail.
   */
  public MemberDocumentsActivity_ViewBinding(MemberDocumentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberDocumentsActivity_ViewBinding(MemberDocumentsActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not of the given
    // type. A layout change that drops an id therefore breaks here at bind time rather than later
    // in use.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right, "field 'tv_right'", TextView.class);
    target.ll_document_gr = Utils.findRequiredViewAsType(source, R.id.ll_document_gr, "field 'll_document_gr'", LinearLayout.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_mem_doc1, "field 'iv_1'", ImageView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_mem_doc2, "field 'iv_2'", ImageView.class);
    target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_mem_doc3, "field 'iv_3'", ImageView.class);
    target.iv_4 = Utils.findRequiredViewAsType(source, R.id.iv_mem_doc4, "field 'iv_4'", ImageView.class);
    target.ll_document_company = Utils.findRequiredViewAsType(source, R.id.ll_document_company, "field 'll_document_company'", LinearLayout.class);
    target.iv_mem_doc_qy1 = Utils.findRequiredViewAsType(source, R.id.iv_mem_doc_qy1, "field 'iv_mem_doc_qy1'", ImageView.class);
    target.iv_mem_doc_qy2 = Utils.findRequiredViewAsType(source, R.id.iv_mem_doc_qy2, "field 'iv_mem_doc_qy2'", ImageView.class);
    target.iv_mem_doc_qy3 = Utils.findRequiredViewAsType(source, R.id.iv_mem_doc_qy3, "field 'iv_mem_doc_qy3'", ImageView.class);
    target.iv_mem_doc_qy4 = Utils.findRequiredViewAsType(source, R.id.iv_mem_doc_qy4, "field 'iv_mem_doc_qy4'", ImageView.class);
  }

  @Override
  public void unbind() {
    MemberDocumentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call hit the check above and
    // throw.
    this.target = null;

    // Dropping the view references means these fields no longer hold the views once bindings are
    // cleared.
    target.iv_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.ll_document_gr = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
    target.iv_4 = null;
    target.ll_document_company = null;
    target.iv_mem_doc_qy1 = null;
    target.iv_mem_doc_qy2 = null;
    target.iv_mem_doc_qy3 = null;
    target.iv_mem_doc_qy4 = null;
  }
}
