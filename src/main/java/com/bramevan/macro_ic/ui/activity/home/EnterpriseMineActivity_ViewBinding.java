/*
 * Finds EnterpriseMineActivity's four view fields by id in the given root and routes clicks on the
 * back icon to onViewClink. On unbind it nulls the fields and removes that click listener.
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

public class EnterpriseMineActivity_ViewBinding implements Unbinder {
  private EnterpriseMineActivity target;

  /**
   * Kept so that unbind can detach the click listener after the activity's field has been cleared.
   */
  private View toolBarIv;

  @UiThread
  public EnterpriseMineActivity_ViewBinding(EnterpriseMineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseMineActivity_ViewBinding(final EnterpriseMineActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first because it serves both the field and the click binding; castView
    // then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.tool_bar_iv, "field 'iv_back' and method 'onViewClink'");
    target.iv_back = Utils.castView(view, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    toolBarIv = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a fast double tap reaches onViewClink once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClink(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.eva_tab_title, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.eva_vpger, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseMineActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener drops the reference to the activity that the anonymous listener
    // captured.
    toolBarIv.setOnClickListener(null);
    toolBarIv = null;
  }
}
