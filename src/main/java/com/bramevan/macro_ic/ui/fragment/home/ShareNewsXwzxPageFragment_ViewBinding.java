/*
 * Wires the fragment's views from an inflated layout: each field is filled by a required lookup by
 * id and cast to its type. Clicks on the search box, the type label and the top button all go to
 * onViewClink through debouncing listeners. unbind reverses this by nulling the fragment's fields
 * and detaching the listeners, and may be called only once.
 */
package com.bramevan.macro_ic.ui.fragment.home;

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

public class ShareNewsXwzxPageFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which also uses it to detect a second call.
   */
  private ShareNewsXwzxPageFragment target;

  /**
   * Clickable views kept so unbind can remove their listeners after the fragment's fields are
   * cleared.
   */
  private View viewEtSearch;

  private View viewTvSearchType;

  private View viewFabHomeTop;

  public ShareNewsXwzxPageFragment_ViewBinding(ShareNewsXwzxPageFragment target, View source) {
    this.target = target;

    View view;
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_share_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.rv_share_list, "field 'mList'", RecyclerView.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    // Lookup and cast are split so the same view can be saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'onViewClink'");
    target.et_search = Utils.castView(view, R.id.et_search, "field 'et_search'", EditText.class);
    viewEtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClink(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tv_search_type' and method 'onViewClink'");
    target.tv_search_type = Utils.castView(view, R.id.tv_search_type, "field 'tv_search_type'", TextView.class);
    viewTvSearchType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClink(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_home_top, "field 'fab_home_top' and method 'onViewClink'");
    target.fab_home_top = Utils.castView(view, R.id.fab_home_top, "field 'fab_home_top'", ImageView.class);
    viewFabHomeTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClink(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShareNewsXwzxPageFragment target = this.target;
    // A cleared target means unbind already ran, so a second call fails here instead of touching
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mList = null;
    target.rl_search = null;
    target.et_search = null;
    target.tv_search_type = null;
    target.fab_home_top = null;

    // Removing the listeners drops the fragment reference that each listener captured from the
    // constructor.
    viewEtSearch.setOnClickListener(null);
    viewEtSearch = null;
    viewTvSearchType.setOnClickListener(null);
    viewTvSearchType = null;
    viewFabHomeTop.setOnClickListener(null);
    viewFabHomeTop = null;
  }
}
