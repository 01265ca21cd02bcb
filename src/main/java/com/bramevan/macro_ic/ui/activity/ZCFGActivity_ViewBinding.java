/*
 * Butter Knife view binding for ZCFGActivity. It fills the tab strip, pager, right icon and title
 * fields, and routes clicks on the right icon and the back icon to onViewClink through debouncing
 * listeners. unbind clears the fields and detaches both listeners, using the saved view
 * references.
 */
package com.bramevan.macro_ic.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class ZCFGActivity_ViewBinding implements Unbinder {
  private ZCFGActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View rightIvView;

  private View toolBarView;

  public ZCFGActivity_ViewBinding(ZCFGActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZCFGActivity_ViewBinding(final ZCFGActivity target, View source) {
    this.target = target;

    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.news_tab_title, "field 'tabTitle'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.news_vpger, "field 'mViewPager'", ViewPager.class);
    View view;
    // The view is looked up once and then cast, so the same instance serves as both the field and
    // the click source.
    view = Utils.findRequiredView(source, R.id.tool_bar_title_right_iv, "field 'iv_right' and method 'onViewClink'");
    target.iv_right = Utils.castView(view, R.id.tool_bar_title_right_iv, "field 'iv_right'", ImageView.class);
    rightIvView = view;
    // Butter Knife's debouncing listener drops further clicks until the main thread has handled
    // the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'barTitle'", TextView.class);
    // The back icon has no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.tool_bar_iv, "method 'onViewClink'");
    toolBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZCFGActivity target = this.target;
    // Throws on a second unbind, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTitle = null;
    target.mViewPager = null;
    target.iv_right = null;
    target.barTitle = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // binding.
    rightIvView.setOnClickListener(null);
    rightIvView = null;
    toolBarView.setOnClickListener(null);
    toolBarView = null;
  }
}
