/*
 * Binds the five view fields of MemberOrganizationActivity from a root view and clears them on
 * unbind, in the same way as MemberManagementActivity_ViewBinding. The one-argument constructor
 * uses the window's decor view, so the content view must already be set. Each lookup is required,
 * so a missing id or a view of the wrong class fails with an exception. unbind nulls target before
 * clearing the fields, so a second call throws IllegalStateException.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class MemberOrganizationActivity_ViewBinding implements Unbinder {
  private MemberOrganizationActivity target;

  @UiThread
  public MemberOrganizationActivity_ViewBinding(MemberOrganizationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberOrganizationActivity_ViewBinding(MemberOrganizationActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    // Both lists are cast to RecyclerView, matching the adapters and layout managers
    // MemberOrganizationActivity attaches to them.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.rv_list_two = Utils.findRequiredViewAsType(source, R.id.rv_list_two, "field 'rv_list_two'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberOrganizationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.rv_list = null;
    target.emptyView = null;
    target.rv_list_two = null;
  }
}
