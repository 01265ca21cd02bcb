/*
 * Connects SuccessEvaluateListActivity's fields to the views in its layout, and sends taps on the
 * toolbar back image and the right-hand title to the activity's onViewClink. The constructor finds
 * each view by resource id under a root view, checks its type and stores it. unbind nulls every
 * field, detaches both click listeners and may run only once per binding.
 */
package com.bramevan.macro_ic.ui.activity.home.Evaluate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SuccessEvaluateListActivity_ViewBinding implements Unbinder {
  private SuccessEvaluateListActivity target;

  /**
   * Keeps the back image so that unbind can remove its listener; the next field does the same for
   * the right-hand title.
   */
  private View view2131297490;

  private View view2131297492;

  /**
   * Searches from the window's decor view, so every id must exist somewhere in the activity's
   * content.
   */
  public SuccessEvaluateListActivity_ViewBinding(SuccessEvaluateListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuccessEvaluateListActivity_ViewBinding(final SuccessEvaluateListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tool_bar_iv, "field 'iv_back' and method 'onViewClink'");
    target.iv_back = Utils.castView(view, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    view2131297490 = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so
    // one tap cannot run onViewClink twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_title_right, "field 'tv_right' and method 'onViewClink'");
    target.tv_right = Utils.castView(view, R.id.tool_bar_title_right, "field 'tv_right'", TextView.class);
    view2131297492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_eva_success_search, "field 'et_search'", EditText.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_eva_success_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.rv_eva_success_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SuccessEvaluateListActivity target = this.target;
    // target is nulled before the fields are cleared, so a second call fails here instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.et_search = null;
    target.mRefresh = null;
    target.mList = null;

    view2131297490.setOnClickListener(null);
    view2131297490 = null;
    view2131297492.setOnClickListener(null);
    view2131297492 = null;
  }
}
