/*
 * Binds the history activity's views for ButterKnife. The constructor looks up each bound view by
 * id under a root view and stores it in the matching field, and unbind clears those fields again.
 * The one-argument constructor uses the activity window's decor view as that root.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberAuditHistoryActivity_ViewBinding implements Unbinder {
  private MemberAuditHistoryActivity target;

  @UiThread
  public MemberAuditHistoryActivity_ViewBinding(MemberAuditHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberAuditHistoryActivity_ViewBinding(MemberAuditHistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing or of another type,
    // so the layout must contain all six ids.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_cz = Utils.findRequiredViewAsType(source, R.id.tv_cz, "field 'tv_cz'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_share_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberAuditHistoryActivity target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.et_search = null;
    target.tv_cz = null;
    target.mRefresh = null;
    target.rv_list = null;
  }
}
