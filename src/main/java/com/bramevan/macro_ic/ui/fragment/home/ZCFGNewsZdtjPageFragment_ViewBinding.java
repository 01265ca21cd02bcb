/*
 * Finds each of the fragment's six bound views in the inflated layout and assigns it to the
 * matching field. Clicks on the search box, the type button and the top button are routed to
 * onViewClink. The constructor must run before the fragment uses these fields. unbind clears them,
 * removes the three click listeners, and can be called only once.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZCFGNewsZdtjPageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private ZCFGNewsZdtjPageFragment target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View etSearchView;
  private View tvSearchTypeView;
  private View fabHomeTopView;

  @UiThread
  public ZCFGNewsZdtjPageFragment_ViewBinding(final ZCFGNewsZdtjPageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, naming the field in the message.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_share_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.rv_share_list, "field 'mList'", RecyclerView.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClink'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls onViewClink once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClink(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tv_search_type' and method 'onViewClink'");
    target.tv_search_type = Utils.castView(view, R.id.tv_search_type, "field 'tv_search_type'", TextView.class);
    tvSearchTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClink(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_home_top, "field 'fab_home_top' and method 'onViewClink'");
    target.fab_home_top = Utils.castView(view, R.id.fab_home_top, "field 'fab_home_top'", ImageView.class);
    fabHomeTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClink(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZCFGNewsZdtjPageFragment target = this.target;
    // A second unbind call fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view references while the views are torn down.
    target.mRefresh = null;
    target.mList = null;
    target.rl_search = null;
    target.etSearch = null;
    target.tv_search_type = null;
    target.fab_home_top = null;

    // Removing the listeners breaks the view-to-fragment link that the anonymous listener closures
    // hold.
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    tvSearchTypeView.setOnClickListener(null);
    tvSearchTypeView = null;
    fabHomeTopView.setOnClickListener(null);
    fabHomeTopView = null;
  }
}
