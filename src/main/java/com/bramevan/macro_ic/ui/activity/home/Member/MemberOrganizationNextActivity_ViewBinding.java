/*
 * Assigns MemberOrganizationNextActivity's four view fields from the layout by resource id, and
 * clears them again in unbind, following ButterKnife's Unbinder contract.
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

public class MemberOrganizationNextActivity_ViewBinding implements Unbinder {
  private MemberOrganizationNextActivity target;

  @UiThread
  public MemberOrganizationNextActivity_ViewBinding(MemberOrganizationNextActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberOrganizationNextActivity_ViewBinding(MemberOrganizationNextActivity target,
      View source) {
    this.target = target;

    // Throws if no view has this id or if the view is not of the given class; the quoted field
    // name appears in that error.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberOrganizationNextActivity target = this.target;
    // A second unbind fails here, because the reference is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the activity object holds no views after unbind.
    target.iv_back = null;
    target.tv_title = null;
    target.rv_list = null;
    target.emptyView = null;
  }
}
