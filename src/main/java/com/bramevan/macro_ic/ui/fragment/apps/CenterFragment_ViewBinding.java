/*
 * Binds CenterFragment's five view fields to views found by id under a given root view, and clears
 * them again. The constructor requires each view to exist with the field's type, naming the field
 * in the failure message. unbind nulls the fields and may run only once.
 */
package com.bramevan.macro_ic.ui.fragment.apps;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.ui.view.MyGridView;

public class CenterFragment_ViewBinding implements Unbinder {
  private CenterFragment target;

  public CenterFragment_ViewBinding(CenterFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent under source or the view is not of the given class.
    target.mygridview_apps_center1 = Utils.findRequiredViewAsType(source, R.id.mygridview_apps_center1, "field 'mygridview_apps_center1'", MyGridView.class);
    target.mygridview_apps_center2 = Utils.findRequiredViewAsType(source, R.id.mygridview_apps_center2, "field 'mygridview_apps_center2'", MyGridView.class);
    target.smv_tongzhi = Utils.findRequiredViewAsType(source, R.id.smv_center_tongzhi, "field 'smv_tongzhi'", SimpleMarqueeView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    CenterFragment target = this.target;
    // A second unbind finds target already null and throws, so bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mygridview_apps_center1 = null;
    target.mygridview_apps_center2 = null;
    target.smv_tongzhi = null;
    target.tv_title = null;
    target.iv_back = null;
  }
}
