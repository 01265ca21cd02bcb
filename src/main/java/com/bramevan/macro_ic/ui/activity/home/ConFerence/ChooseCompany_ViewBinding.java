/*
 * Binds ChooseCompany's toolbar title, back icon, search box and list to their views by id, and
 * clears those fields again on unbind. The one-argument constructor searches the activity's decor
 * view. findRequiredViewAsType throws an exception naming the field if a view is missing or has
 * the wrong type, so the layout must contain all four ids.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class ChooseCompany_ViewBinding implements Unbinder {
  private ChooseCompany target;

  public ChooseCompany_ViewBinding(ChooseCompany target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCompany_ViewBinding(ChooseCompany target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseCompany target = this.target;
    // unbind may run only once. The first call drops target and nulls the four fields, and a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.et_search = null;
    target.rv_list = null;
  }
}
