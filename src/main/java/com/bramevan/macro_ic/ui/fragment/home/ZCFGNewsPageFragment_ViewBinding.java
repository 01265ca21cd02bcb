/*
 * Connects ZCFGNewsPageFragment's six view fields to views found by id in the source view. Clicks
 * on et_search, tv_search_type and fab_home_top are forwarded to onViewClink through debouncing
 * listeners. unbind clears the fields and listeners, and a second call throws.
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

public class ZCFGNewsPageFragment_ViewBinding implements Unbinder {
  private ZCFGNewsPageFragment target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  private View view2131296618;

  private View view2131297972;

  private View view2131296659;

  @UiThread
  public ZCFGNewsPageFragment_ViewBinding(final ZCFGNewsPageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the given field description when the id is not found or
    // the view has another type.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_share_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.rv_share_list, "field 'mList'", RecyclerView.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    // findRequiredView and castView are split here because the same view also gets a click
    // listener.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'onViewClink'");
    target.et_search = Utils.castView(view, R.id.et_search, "field 'et_search'", EditText.class);
    view2131296618 = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one call of doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tv_search_type' and method 'onViewClink'");
    target.tv_search_type = Utils.castView(view, R.id.tv_search_type, "field 'tv_search_type'", TextView.class);
    view2131297972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_home_top, "field 'fab_home_top' and method 'onViewClink'");
    target.fab_home_top = Utils.castView(view, R.id.fab_home_top, "field 'fab_home_top'", ImageView.class);
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZCFGNewsPageFragment target = this.target;
    // target is cleared on the first call, so this check turns a repeated unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mList = null;
    target.rl_search = null;
    target.et_search = null;
    target.tv_search_type = null;
    target.fab_home_top = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the click
    // callbacks.
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131297972.setOnClickListener(null);
    view2131297972 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
  }
}
