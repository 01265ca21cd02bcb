/*
 * Connects the activity's annotated view fields to views found by id under a root view, and sets
 * them back to null on unbind. The one-argument constructor uses the activity window's decor view
 * as that root, so the content view must already be set when it runs. unbind can be called once; a
 * second call throws, because target is cleared first.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NonPublicActivity_ViewBinding implements Unbinder {
  private NonPublicActivity target;

  @UiThread
  public NonPublicActivity_ViewBinding(NonPublicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NonPublicActivity_ViewBinding(NonPublicActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type, so a layout that drops one of these ids fails at binding time.
    target.toolBarleft = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'toolBarleft'", ImageView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'toolBarTitle'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_home_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_home_list, "field 'rvList'", RecyclerView.class);
    target.fab_home_top = Utils.findRequiredViewAsType(source, R.id.fab_home_top, "field 'fab_home_top'", ImageView.class);
    target.mRadio = Utils.findRequiredViewAsType(source, R.id.mRadio, "field 'mRadio'", RadioGroup.class);
    target.rbSh = Utils.findRequiredViewAsType(source, R.id.rb_shjs, "field 'rbSh'", RadioButton.class);
    target.rbDj = Utils.findRequiredViewAsType(source, R.id.rb_djgz, "field 'rbDj'", RadioButton.class);
    target.rbQifc = Utils.findRequiredViewAsType(source, R.id.rb_qifc, "field 'rbQifc'", RadioButton.class);
  }

  /**
   * Subclasses that override this must call it, since it is what releases the activity and its
   * view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    NonPublicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarleft = null;
    target.toolBarTitle = null;
    target.mRefresh = null;
    target.rvList = null;
    target.fab_home_top = null;
    target.mRadio = null;
    target.rbSh = null;
    target.rbDj = null;
    target.rbQifc = null;
  }
}
