/*
 * Binds the audit list activity's views for ButterKnife, including the empty view. The constructor
 * finds each bound view by id under a root and stores it in its field, and unbind sets those
 * fields back to null.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberAuditListActivity_ViewBinding implements Unbinder {
  private MemberAuditListActivity target;

  @UiThread
  public MemberAuditListActivity_ViewBinding(MemberAuditListActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberAuditListActivity_ViewBinding(MemberAuditListActivity target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes the lookup throw an exception naming the
    // field.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right, "field 'tv_right'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_share_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberAuditListActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.mRefresh = null;
    target.rv_list = null;
    target.empty_view = null;
  }
}
