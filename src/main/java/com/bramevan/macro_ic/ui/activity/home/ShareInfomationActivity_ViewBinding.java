/*
 * Connects ShareInfomationActivity to its layout. It finds the tab layout, pager, right toolbar
 * icon and title inside a source view, assigns them to the activity's fields, and sends clicks on
 * the right and back icons to onViewClink. The two clicked views are kept so that unbind can
 * detach their listeners after clearing the fields.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class ShareInfomationActivity_ViewBinding implements Unbinder {
  private ShareInfomationActivity target;

  private View view2131297493;

  private View view2131297490;

  @UiThread
  public ShareInfomationActivity_ViewBinding(ShareInfomationActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareInfomationActivity_ViewBinding(final ShareInfomationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name in its message if the id is missing or the view
    // has the wrong type.
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.news_tab_title, "field 'tabTitle'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.news_vpger, "field 'mViewPager'", ViewPager.class);
    // One lookup serves both the iv_right field and its click handler.
    view = Utils.findRequiredView(source, R.id.tool_bar_title_right_iv, "field 'iv_right' and method 'onViewClink'");
    target.iv_right = Utils.castView(view, R.id.tool_bar_title_right_iv, "field 'iv_right'", ImageView.class);
    view2131297493 = view;
    // Debounced, so a second tap right after the first is dropped before it reaches onViewClink.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'barTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_iv, "method 'onViewClink'");
    view2131297490 = view;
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
    ShareInfomationActivity target = this.target;
    // A second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTitle = null;
    target.mViewPager = null;
    target.iv_right = null;
    target.barTitle = null;

    // Removing the listeners keeps the views from holding on to the activity after unbinding.
    view2131297493.setOnClickListener(null);
    view2131297493 = null;
    view2131297490.setOnClickListener(null);
    view2131297490 = null;
  }
}
