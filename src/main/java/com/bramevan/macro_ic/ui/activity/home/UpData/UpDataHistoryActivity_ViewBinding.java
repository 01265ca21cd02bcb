/*
 * Connects UpDataHistoryActivity's toolbar, list, refresh layout and empty view to its fields, and
 * clears them again on unbind. Construct this once the activity's content is set, then call unbind
 * once.
 */
package com.bramevan.macro_ic.ui.activity.home.UpData;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UpDataHistoryActivity_ViewBinding implements Unbinder {
  private UpDataHistoryActivity target;

  public UpDataHistoryActivity_ViewBinding(UpDataHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each view must exist under source with the given class, or findRequiredViewAsType throws an
   * IllegalStateException naming the field. The toolbar IDs feed differently named fields.
   */
  public UpDataHistoryActivity_ViewBinding(UpDataHistoryActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right, "field 'tv_right'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_share_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UpDataHistoryActivity target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind throws here rather
    // than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields assigned in the constructor are cleared, so the activity drops its view
    // references.
    target.iv_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.rv_list = null;
    target.mRefresh = null;
    target.emptyView = null;
  }
}
