/*
 * Connects ShowChooseTypeActivity to its layout. It finds the title, back icon, grid and search
 * box inside a source view, assigns them to the activity's fields, and sends back-icon clicks to
 * onViewClink. The back icon view is kept so that unbind can remove its listener after clearing
 * the fields.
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
import com.bramevan.macro_ic.ui.view.ClearEditText;
import com.bramevan.macro_ic.ui.view.MyGridView;

public class ShowChooseTypeActivity_ViewBinding implements Unbinder {
  private ShowChooseTypeActivity target;

  private View view2131297490;

  @UiThread
  public ShowChooseTypeActivity_ViewBinding(ShowChooseTypeActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowChooseTypeActivity_ViewBinding(final ShowChooseTypeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    // One lookup fills iv_back and also carries the debounced click handler.
    view = Utils.findRequiredView(source, R.id.tool_bar_iv, "field 'iv_back' and method 'onViewClink'");
    target.iv_back = Utils.castView(view, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    view2131297490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    target.mygridview_apps_center1 = Utils.findRequiredViewAsType(source, R.id.mygridview, "field 'mygridview_apps_center1'", MyGridView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowChooseTypeActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.mygridview_apps_center1 = null;
    target.et_search = null;

    // Drops the listener so the back icon no longer refers to the activity.
    view2131297490.setOnClickListener(null);
    view2131297490 = null;
  }
}
