/*
 * Connects MyFavoriteActivity's toolbar, list, empty view, bottom edit bar, select-all checkbox,
 * counter and delete text views and refresh layout to its fields. Clicks on the back image, the
 * right toolbar text, the checkbox and the delete text are routed to target.onViewClink, whose
 * switch on view id picks the action. unbind clears all ten fields and the four listeners and
 * throws if called a second time.
 */
package com.bramevan.macro_ic.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFavoriteActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it so a repeated call can be detected.
   */
  private MyFavoriteActivity target;

  /**
   * One field per clickable view, kept only so unbind can remove its listener.
   */
  private View view2131297490;

  private View view2131297492;

  private View view2131296403;

  private View view2131297909;

  @UiThread
  public MyFavoriteActivity_ViewBinding(MyFavoriteActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFavoriteActivity_ViewBinding(final MyFavoriteActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, quoting this description, if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tool_bar_iv, "field 'iv_back' and method 'onViewClink'");
    target.iv_back = Utils.castView(view, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    view2131297490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClink(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.lv_sc = Utils.findRequiredViewAsType(source, R.id.lv_myfavorite_sc, "field 'lv_sc'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_title_right, "field 'tv_right' and method 'onViewClink'");
    target.tv_right = Utils.castView(view, R.id.tool_bar_title_right, "field 'tv_right'", TextView.class);
    view2131297492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClink(clicked);
      }
    });
    target.rl_buttom = Utils.findRequiredViewAsType(source, R.id.rl_myfavorite_buttom, "field 'rl_buttom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.check_myfavorite_all, "field 'check_all' and method 'onViewClink'");
    // The checkbox gets a click listener rather than a checked-change listener, so onViewClink
    // runs only on taps; setChecked calls made by the activity itself do not reach it.
    target.check_all = Utils.castView(view, R.id.check_myfavorite_all, "field 'check_all'", CheckBox.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClink(clicked);
      }
    });
    target.tv_qb = Utils.findRequiredViewAsType(source, R.id.tv_myfavorite_qb, "field 'tv_qb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_myfavorite_delete, "field 'tv_delete' and method 'onViewClink'");
    target.tv_delete = Utils.castView(view, R.id.tv_myfavorite_delete, "field 'tv_delete'", TextView.class);
    view2131297909 = view;
    // Debouncing drops quick repeat taps, so one tap on delete opens one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClink(clicked);
      }
    });
    // mRefresh must be bound before the activity's initListener attaches its refresh and load-more
    // listeners to it.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFavoriteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.lv_sc = null;
    target.mEmptyView = null;
    target.tv_right = null;
    target.rl_buttom = null;
    target.check_all = null;
    target.tv_qb = null;
    target.tv_delete = null;
    target.mRefresh = null;

    // Clearing the listeners releases the anonymous classes that reference the activity.
    view2131297490.setOnClickListener(null);
    view2131297490 = null;
    view2131297492.setOnClickListener(null);
    view2131297492 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131297909.setOnClickListener(null);
    view2131297909 = null;
  }
}
