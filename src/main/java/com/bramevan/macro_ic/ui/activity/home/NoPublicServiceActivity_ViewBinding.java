/*
 * Binds NoPublicServiceActivity's back icon, title, grid and header image fields by id, taken from
 * its decor view or from a given root. It sets them to null on unbind, which may run only once.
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

public class NoPublicServiceActivity_ViewBinding implements Unbinder {
  private NoPublicServiceActivity target;

  @UiThread
  public NoPublicServiceActivity_ViewBinding(NoPublicServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoPublicServiceActivity_ViewBinding(NoPublicServiceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the field is named
    // in the message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.myGridView, "field 'myGridView'", MyGridView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoPublicServiceActivity target = this.target;
    // Guards against a second unbind after the first has cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.myGridView = null;
    target.iv_pic = null;
  }
}
