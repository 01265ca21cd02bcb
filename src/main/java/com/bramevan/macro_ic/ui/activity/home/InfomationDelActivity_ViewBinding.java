/*
 * Fills the view fields of InfomationDelActivity from a root view: toolbar, progress bar, list,
 * refresh layout, a bottom bar with an input box and three clickable items, a video player and an
 * image button. unbind nulls every one of those fields and may run only once. No listeners are
 * attached here, so any click handling for these views has to be set up by the activity.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class InfomationDelActivity_ViewBinding implements Unbinder {
  private InfomationDelActivity target;

  @UiThread
  public InfomationDelActivity_ViewBinding(InfomationDelActivity target) {
    // When only the activity is given, its window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfomationDelActivity_ViewBinding(InfomationDelActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so all twenty-one
    // views must exist in the layout the activity inflates.
    target.barLeft = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'barLeft'", ImageView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'barTitle'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right_iv, "field 'iv_right'", ImageView.class);
    target.barRight = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right, "field 'barRight'", TextView.class);
    // A ProgressBar and a RecyclerView; rv_list is the same id that HYSHNotifyActivity_ViewBinding
    // looks up, but it is resolved against this activity's own layout.
    target.mprgbar = Utils.findRequiredViewAsType(source, R.id.pg_info, "field 'mprgbar'", ProgressBar.class);
    target.mRecyler = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyler'", RecyclerView.class);
    // A LinearLayout holding an EditText, and a SmartRefreshLayout found under sr_share_refresh
    // rather than sr_refresh.
    target.mbottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_pl, "field 'mbottomContainer'", LinearLayout.class);
    target.mBottomPlEdit = Utils.findRequiredViewAsType(source, R.id.bottom_pl_edit, "field 'mBottomPlEdit'", EditText.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_share_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    // Three RelativeLayouts, each matched by an ImageView bound just below it.
    target.mbottomContainerIcon = Utils.findRequiredViewAsType(source, R.id.bottom_icon_container, "field 'mbottomContainerIcon'", LinearLayout.class);
    target.mBottomPlClick = Utils.findRequiredViewAsType(source, R.id.bottom_pl_click, "field 'mBottomPlClick'", RelativeLayout.class);
    target.mBottomDzClick = Utils.findRequiredViewAsType(source, R.id.bottom_dz_click, "field 'mBottomDzClick'", RelativeLayout.class);
    target.mBottomScClick = Utils.findRequiredViewAsType(source, R.id.bottom_sc_click, "field 'mBottomScClick'", RelativeLayout.class);
    target.mBottomPlIcon = Utils.findRequiredViewAsType(source, R.id.bottom_pl_img, "field 'mBottomPlIcon'", ImageView.class);
    target.mBottomDzIcon = Utils.findRequiredViewAsType(source, R.id.bottom_dz_img, "field 'mBottomDzIcon'", ImageView.class);
    target.mBottomScIcon = Utils.findRequiredViewAsType(source, R.id.bottom_sc_img, "field 'mBottomScIcon'", ImageView.class);
    // A send TextView, followed by a LinearLayout and TextView pair.
    target.mBottomPlSend = Utils.findRequiredViewAsType(source, R.id.bottom_pl_send, "field 'mBottomPlSend'", TextView.class);
    target.bottom_ll_hz = Utils.findRequiredViewAsType(source, R.id.bottom_ll_hz, "field 'bottom_ll_hz'", LinearLayout.class);
    target.tv_hz = Utils.findRequiredViewAsType(source, R.id.tv_hz, "field 'tv_hz'", TextView.class);
    // The player field must be a JCVideoPlayerStandard from the jcvideoplayer library, or binding
    // fails.
    target.player_list_video = Utils.findRequiredViewAsType(source, R.id.player_list_video, "field 'player_list_video'", JCVideoPlayerStandard.class);
    // The fab_home_top view is bound as a plain ImageView.
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.fab_home_top, "field 'ivTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared first, so a second unbind finds null and throws instead of
    // clearing twice.
    InfomationDelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-one fields are nulled so the activity drops its view references once unbound.
    target.barLeft = null;
    target.barTitle = null;
    target.iv_right = null;
    target.barRight = null;
    target.mprgbar = null;
    target.mRecyler = null;
    target.mbottomContainer = null;
    target.mBottomPlEdit = null;
    target.mRefresh = null;
    target.mbottomContainerIcon = null;
    target.mBottomPlClick = null;
    target.mBottomDzClick = null;
    target.mBottomScClick = null;
    target.mBottomPlIcon = null;
    target.mBottomDzIcon = null;
    target.mBottomScIcon = null;
    target.mBottomPlSend = null;
    target.bottom_ll_hz = null;
    target.tv_hz = null;
    target.player_list_video = null;
    target.ivTop = null;
  }
}
