/*
 * Binds the views of a DetailConference screen to that screen's fields, then clears them again.
 * Either constructor looks up eighteen ids under a root view: toolbar title and back icon, three
 * clickable rows, meeting text fields, icons, a frame and a MywebView. The looked-up views are
 * stored on the target. unbind nulls the same eighteen fields and may be called only once.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.webview.MywebView;

public class DetailConference_ViewBinding implements Unbinder {
  private DetailConference target;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  public DetailConference_ViewBinding(DetailConference target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails at once if the id is missing under source or the view is not of the stated
   * class. The quoted names appear in that failure message.
   */
  public DetailConference_ViewBinding(DetailConference target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.rl_detailcof_cyhz = Utils.findRequiredViewAsType(source, R.id.rl_detailcof_cyhz, "field 'rl_detailcof_cyhz'", RelativeLayout.class);
    target.rl_detailcof_hyzl = Utils.findRequiredViewAsType(source, R.id.rl_detailcof_hyzl, "field 'rl_detailcof_hyzl'", RelativeLayout.class);
    target.rl_detailcof_xctp = Utils.findRequiredViewAsType(source, R.id.rl_detailcof_xctp, "field 'rl_detailcof_xctp'", RelativeLayout.class);
    target.tv_conf_address = Utils.findRequiredViewAsType(source, R.id.tv_conf_address, "field 'tv_conf_address'", TextView.class);
    target.tv_conf_ckdh = Utils.findRequiredViewAsType(source, R.id.tv_conf_ckdh, "field 'tv_conf_ckdh'", TextView.class);
    target.tv_conf_title = Utils.findRequiredViewAsType(source, R.id.tv_conf_title, "field 'tv_conf_title'", TextView.class);
    target.tv_conf_time = Utils.findRequiredViewAsType(source, R.id.tv_conf_time, "field 'tv_conf_time'", TextView.class);
    target.tv_conf_qd = Utils.findRequiredViewAsType(source, R.id.tv_conf_qd, "field 'tv_conf_qd'", TextView.class);
    target.fl_conf_web = Utils.findRequiredViewAsType(source, R.id.fl_conf_web, "field 'fl_conf_web'", FrameLayout.class);
    // The view under web_conf_content must be a MywebView, not a plain WebView, or this cast check
    // fails.
    target.web_conf_content = Utils.findRequiredViewAsType(source, R.id.web_conf_content, "field 'web_conf_content'", MywebView.class);
    target.iv_conf_tptx = Utils.findRequiredViewAsType(source, R.id.iv_conf_tptx, "field 'iv_conf_tptx'", ImageView.class);
    target.iv_conf_zltx = Utils.findRequiredViewAsType(source, R.id.iv_conf_zltx, "field 'iv_conf_zltx'", ImageView.class);
    target.iv_conf_hztx = Utils.findRequiredViewAsType(source, R.id.iv_conf_hztx, "field 'iv_conf_hztx'", ImageView.class);
    target.tv_conf_hyjy = Utils.findRequiredViewAsType(source, R.id.tv_conf_hyjy, "field 'tv_conf_hyjy'", TextView.class);
    target.ll_hyjy = Utils.findRequiredViewAsType(source, R.id.ll_hyjy, "field 'll_hyjy'", LinearLayout.class);
    target.iv_hy_jy = Utils.findRequiredViewAsType(source, R.id.iv_hy_jy, "field 'iv_hy_jy'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetailConference target = this.target;
    // A second unbind call finds target already null and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means the binding no longer holds the screen while its fields
    // are nulled.
    this.target = null;

    // Nulls the fields in the same order they were bound. A field added to the constructor needs a
    // matching line here.
    target.tv_title = null;
    target.iv_back = null;
    target.rl_detailcof_cyhz = null;
    target.rl_detailcof_hyzl = null;
    target.rl_detailcof_xctp = null;
    target.tv_conf_address = null;
    target.tv_conf_ckdh = null;
    target.tv_conf_title = null;
    target.tv_conf_time = null;
    target.tv_conf_qd = null;
    target.fl_conf_web = null;
    target.web_conf_content = null;
    target.iv_conf_tptx = null;
    target.iv_conf_zltx = null;
    target.iv_conf_hztx = null;
    target.tv_conf_hyjy = null;
    target.ll_hyjy = null;
    target.iv_hy_jy = null;
  }
}
