/*
 * Connects NewsCommonActivity's six view fields to views found by id, either in the activity's
 * decor view or in a given root view, and clears them again on unbind. Each lookup fails when its
 * id is missing or has the wrong view type, and unbind may run only once.
 */
package com.bramevan.macro_ic.ui.activity.home;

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

public class NewsCommonActivity_ViewBinding implements Unbinder {
  private NewsCommonActivity target;

  @UiThread
  public NewsCommonActivity_ViewBinding(NewsCommonActivity target) {
    // Without a given root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsCommonActivity_ViewBinding(NewsCommonActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the stated class,
    // and the quoted field name appears in that message.
    target.toolBarIv = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'toolBarIv'", ImageView.class);
    target.toolBarTvTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'toolBarTvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_home_list, "field 'rvList'", RecyclerView.class);
    target.fabHomeTop = Utils.findRequiredViewAsType(source, R.id.fab_home_top, "field 'fabHomeTop'", ImageView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_home_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsCommonActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarIv = null;
    target.toolBarTvTitle = null;
    target.etSearch = null;
    target.rvList = null;
    target.fabHomeTop = null;
    target.mRefresh = null;
  }
}
