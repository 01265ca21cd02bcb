/*
 * Fills HdDetailActivity's view fields from its layout. These are the toolbar back image and
 * title, a column of text views, two linear layouts, a frame layout, the MywebView and two more
 * images. Each lookup goes by resource id under a root view. It throws an exception naming the
 * field if the id is missing or the view has another type, so the layout and the fields must
 * change together. No click listeners are attached here, and unbind only drops the field
 * references, once.
 */
package com.bramevan.macro_ic.ui.activity.home.HdManger;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.webview.MywebView;

public class HdDetailActivity_ViewBinding implements Unbinder {
  private HdDetailActivity target;

  public HdDetailActivity_ViewBinding(HdDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HdDetailActivity_ViewBinding(HdDetailActivity target, View source) {
    this.target = target;

    // Each line stands alone, but the first failed lookup aborts the constructor and leaves the
    // fields before it already assigned.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.tv_hd_ljbm = Utils.findRequiredViewAsType(source, R.id.tv_hd_ljbm, "field 'tv_hd_ljbm'", TextView.class);
    target.tv_hd_name = Utils.findRequiredViewAsType(source, R.id.tv_hd_name, "field 'tv_hd_name'", TextView.class);
    target.tv_hd_bm_time = Utils.findRequiredViewAsType(source, R.id.tv_hd_bm_time, "field 'tv_hd_bm_time'", TextView.class);
    target.tv_hd_starttime = Utils.findRequiredViewAsType(source, R.id.tv_hd_starttime, "field 'tv_hd_starttime'", TextView.class);
    target.tv_hd_endtime = Utils.findRequiredViewAsType(source, R.id.tv_hd_endtime, "field 'tv_hd_endtime'", TextView.class);
    target.tv_hd_lxr = Utils.findRequiredViewAsType(source, R.id.tv_hd_lxr, "field 'tv_hd_lxr'", TextView.class);
    target.tv_hd_lxdh = Utils.findRequiredViewAsType(source, R.id.tv_hd_lxdh, "field 'tv_hd_lxdh'", TextView.class);
    target.tv_hd_address = Utils.findRequiredViewAsType(source, R.id.tv_hd_address, "field 'tv_hd_address'", TextView.class);
    target.iv_hd_dh = Utils.findRequiredViewAsType(source, R.id.iv_hd_dh, "field 'iv_hd_dh'", ImageView.class);
    target.tv_hd_ljqd = Utils.findRequiredViewAsType(source, R.id.tv_hd_ljqd, "field 'tv_hd_ljqd'", TextView.class);
    target.tv_hd_hdjy = Utils.findRequiredViewAsType(source, R.id.tv_hd_hdjy, "field 'tv_hd_hdjy'", TextView.class);
    // The field name and the resource id differ here (tv_hd_fj against tv_hd_hdfjmz), as they do
    // for ll_hd_fj_layout below; renaming either side must keep this pairing.
    target.tv_hd_fj = Utils.findRequiredViewAsType(source, R.id.tv_hd_hdfjmz, "field 'tv_hd_fj'", TextView.class);
    target.ll_hd_fj_layout = Utils.findRequiredViewAsType(source, R.id.ll_hd_hdfjmz_layout, "field 'll_hd_fj_layout'", LinearLayout.class);
    target.fl_conf_web = Utils.findRequiredViewAsType(source, R.id.fl_conf_web, "field 'fl_conf_web'", FrameLayout.class);
    // The field is typed as MywebView, so the view declared at web_conf_content must be that class
    // or a subclass for the type check to pass.
    target.web_conf_content = Utils.findRequiredViewAsType(source, R.id.web_conf_content, "field 'web_conf_content'", MywebView.class);
    target.ll_hdjy = Utils.findRequiredViewAsType(source, R.id.ll_hdjy, "field 'll_hdjy'", LinearLayout.class);
    target.iv_hd_jy = Utils.findRequiredViewAsType(source, R.id.iv_hd_jy, "field 'iv_hd_jy'", ImageView.class);
  }

  @Override
  public void unbind() {
    HdDetailActivity target = this.target;
    // this.target is nulled just below, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_hd_ljbm = null;
    target.tv_hd_name = null;
    target.tv_hd_bm_time = null;
    target.tv_hd_starttime = null;
    target.tv_hd_endtime = null;
    target.tv_hd_lxr = null;
    target.tv_hd_lxdh = null;
    target.tv_hd_address = null;
    target.iv_hd_dh = null;
    target.tv_hd_ljqd = null;
    target.tv_hd_hdjy = null;
    target.tv_hd_fj = null;
    target.ll_hd_fj_layout = null;
    target.fl_conf_web = null;
    target.web_conf_content = null;
    target.ll_hdjy = null;
    target.iv_hd_jy = null;
  }
}
