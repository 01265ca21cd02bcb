/*
 * Fills the view fields of HomeIconMagActivity from a root view and routes clicks on the edit
 * button and the toolbar back icon to onViewClink. Those two views are kept in fields so that
 * unbind can detach their listeners after clearing the activity's references. unbind may run only
 * once.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.ui.view.MyGridView;

public class HomeIconMagActivity_ViewBinding implements Unbinder {
  private HomeIconMagActivity target;

  private View btEditView;
  private View toolBarLeftView;

  @UiThread
  public HomeIconMagActivity_ViewBinding(HomeIconMagActivity target) {
    // With no explicit root, the lookup searches the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeIconMagActivity_ViewBinding(final HomeIconMagActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if bt_edit is absent, and castView throws if that view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.bt_edit, "field 'btEdit' and method 'onViewClink'");
    target.btEdit = Utils.castView(view, R.id.bt_edit, "field 'btEdit'", TextView.class);
    btEditView = view;
    // DebouncingOnClickListener drops further clicks that arrive within the same frame, so a
    // double tap runs onViewClink only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right_iv, "field 'ivRight'", ImageView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'barTitle'", TextView.class);
    target.gridAll = Utils.findRequiredViewAsType(source, R.id.grid_all, "field 'gridAll'", MyGridView.class);
    target.gridTj = Utils.findRequiredViewAsType(source, R.id.grid_tj, "field 'gridTj'", MyGridView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tool_bar_iv gets only a click handler and no field, so the activity reaches it solely
    // through onViewClink.
    view = Utils.findRequiredView(source, R.id.tool_bar_iv, "method 'onViewClink'");
    toolBarLeftView = view;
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
    HomeIconMagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btEdit = null;
    target.ivRight = null;
    target.barTitle = null;
    target.gridAll = null;
    target.gridTj = null;
    target.tvTitle = null;

    // Listeners are detached so the views no longer hold the anonymous listeners, which reference
    // the activity.
    btEditView.setOnClickListener(null);
    btEditView = null;
    toolBarLeftView.setOnClickListener(null);
    toolBarLeftView = null;
  }
}
