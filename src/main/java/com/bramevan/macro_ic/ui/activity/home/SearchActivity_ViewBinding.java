/*
 * Binds SearchActivity's views and clicks. The constructor finds each required view by id in the
 * source view, assigns it to the activity's field, and wires the cancel and clear-all views to
 * onViewClick. unbind nulls those fields and detaches the listeners. A second call to unbind
 * throws IllegalStateException. The one-argument constructor searches the window's decor view, so
 * the content layout must already be set.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.ui.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Both clickable views are kept so that unbind can remove their listeners.
   */
  private View viewSearchCancel;

  private View viewClear;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchView'", ClearEditText.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mlist = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mlist'", RecyclerView.class);
    target.mHistoryContainer = Utils.findRequiredViewAsType(source, R.id.history_container, "field 'mHistoryContainer'", LinearLayout.class);
    target.mHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'mHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_quxiao, "method 'onViewClick'");
    viewSearchCancel = view;
    // The debouncing listener ignores taps that arrive almost together, so a quick double tap
    // calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear, "method 'onViewClick'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.mRefresh = null;
    target.mlist = null;
    target.mHistoryContainer = null;
    target.mHistory = null;

    viewSearchCancel.setOnClickListener(null);
    viewSearchCancel = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
  }
}
