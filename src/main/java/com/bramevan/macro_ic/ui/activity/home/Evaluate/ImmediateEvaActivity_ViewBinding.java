/*
 * Binds an ImmediateEvaActivity to its layout. The constructor looks up each required view by id
 * and stores it in the matching activity field, and it routes taps on the back icon and on the
 * right-hand toolbar text to the activity's onViewClink. unbind undoes all of this once: it clears
 * the fields and detaches both click listeners.
 */
package com.bramevan.macro_ic.ui.activity.home.Evaluate;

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

public class ImmediateEvaActivity_ViewBinding implements Unbinder {
  /**
   * A null value marks the binding as cleared, and unbind uses it to refuse a second call.
   */
  private ImmediateEvaActivity target;

  /**
   * Kept only so unbind can remove the listener set on the back icon; view2131297492 does the same
   * for the right-hand text.
   */
  private View view2131297490;

  private View view2131297492;

  public ImmediateEvaActivity_ViewBinding(ImmediateEvaActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ImmediateEvaActivity_ViewBinding(final ImmediateEvaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time with this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.tool_bar_iv, "field 'iv_back' and method 'onViewClink'");
    target.iv_back = Utils.castView(view, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    view2131297490 = view;
    // The anonymous listener holds target, so unbind must detach it or the view keeps the activity
    // reachable.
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
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_share_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.rv_share_list, "field 'mList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_immediate_search, "field 'et_search'", EditText.class);
  }

  @Override
  public void unbind() {
    ImmediateEvaActivity target = this.target;
    // Clearing this.target before the fields makes any repeat call throw instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.mRefresh = null;
    target.mList = null;
    target.emptyView = null;
    target.et_search = null;

    view2131297490.setOnClickListener(null);
    view2131297490 = null;
    view2131297492.setOnClickListener(null);
    view2131297492 = null;
  }
}
