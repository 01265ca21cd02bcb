/*
 * Binds MainhonoActivity's eight toolbar and form view fields by resource id with ButterKnife, and
 * clears them again when unbind is called.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class MainhonoActivity_ViewBinding implements Unbinder {
  private MainhonoActivity target;

  @UiThread
  public MainhonoActivity_ViewBinding(MainhonoActivity target) {
    // Without a given root, views are looked up under the window's decor view, which covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainhonoActivity_ViewBinding(MainhonoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the field
    // name string goes into that error.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right, "field 'tv_right'", TextView.class);
    target.ll_mem_hono = Utils.findRequiredViewAsType(source, R.id.ll_mem_hono, "field 'll_mem_hono'", LinearLayout.class);
    target.tv_mem_add = Utils.findRequiredViewAsType(source, R.id.tv_mem_add, "field 'tv_mem_add'", TextView.class);
    target.tv_mem_delete = Utils.findRequiredViewAsType(source, R.id.tv_mem_delete, "field 'tv_mem_delete'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rl_mem_qyhj_off = Utils.findRequiredViewAsType(source, R.id.rl_mem_qyhj_off, "field 'rl_mem_qyhj_off'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainhonoActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.iv_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.ll_mem_hono = null;
    target.tv_mem_add = null;
    target.tv_mem_delete = null;
    target.rv_list = null;
    target.rl_mem_qyhj_off = null;
  }
}
