/*
 * Binds the nine views that CommentDetailActivity declares with @BindView: the toolbar, the header
 * comment's avatar, name and content, the reply list, and the bottom reply bar. The constructor
 * finds each view by id under a source view, casts it to the field's type and assigns it to the
 * activity. unbind sets every one of those fields back to null and drops its own reference to the
 * activity. It may run only once per binding.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CommentDetailActivity_ViewBinding implements Unbinder {
  private CommentDetailActivity target;

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    // Without an explicit source, views are looked up under the window's decor view, which covers
    // the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required; the string names the field so that a missing or wrongly typed view
    // can be reported.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.head_icon_me = Utils.findRequiredViewAsType(source, R.id.head_icon_me, "field 'head_icon_me'", RoundedImageView.class);
    target.pl_name = Utils.findRequiredViewAsType(source, R.id.pl_name, "field 'pl_name'", TextView.class);
    target.pl_content = Utils.findRequiredViewAsType(source, R.id.pl_content, "field 'pl_content'", TextView.class);
    target.rv_pldetail = Utils.findRequiredViewAsType(source, R.id.rv_pldetail, "field 'rv_pldetail'", RecyclerView.class);
    target.mBottomPlEdit = Utils.findRequiredViewAsType(source, R.id.bottom_pl_edit, "field 'mBottomPlEdit'", EditText.class);
    target.mBottomPlSend = Utils.findRequiredViewAsType(source, R.id.bottom_pl_send, "field 'mBottomPlSend'", TextView.class);
    target.bottom_pl = Utils.findRequiredViewAsType(source, R.id.bottom_pl, "field 'bottom_pl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds any of these views; code that runs later must not
    // touch the bound fields.
    target.iv_back = null;
    target.tv_title = null;
    target.head_icon_me = null;
    target.pl_name = null;
    target.pl_content = null;
    target.rv_pldetail = null;
    target.mBottomPlEdit = null;
    target.mBottomPlSend = null;
    target.bottom_pl = null;
  }
}
