/*
 * Binds the four views that BusinessWorkActivity declares with @BindView. The constructor finds
 * each one by id under a source view and assigns it to the activity's field. unbind clears them
 * again, and it may run only once.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.ui.view.MyGridView;

public class BusinessWorkActivity_ViewBinding implements Unbinder {
  private BusinessWorkActivity target;

  @UiThread
  public BusinessWorkActivity_ViewBinding(BusinessWorkActivity target) {
    // With no explicit source, the views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessWorkActivity_ViewBinding(BusinessWorkActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.myGridView, "field 'myGridView'", MyGridView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessWorkActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.myGridView = null;
    target.iv_pic = null;
  }
}
