/*
 * Looks up the views of ZCFGInfomationDelActivity by id, assigns them to twenty of its fields, and
 * sets the same twenty fields to null in unbind. The one-argument constructor searches the
 * activity window's decor view, and the other searches any root view given. Each lookup uses
 * findRequiredViewAsType, which throws when an id is missing or its view has another type, so the
 * layout must hold every id listed here.
 */
package com.bramevan.macro_ic.ui.activity;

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

public class ZCFGInfomationDelActivity_ViewBinding implements Unbinder {
  private ZCFGInfomationDelActivity target;

  public ZCFGInfomationDelActivity_ViewBinding(ZCFGInfomationDelActivity target) {
    // Chains to the two-argument constructor, so the window must already have its content set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ZCFGInfomationDelActivity_ViewBinding(ZCFGInfomationDelActivity target, View source) {
    this.target = target;

    // tool_bar_iv and tool_bar_tv_title are the same toolbar ids the comment detail screen binds,
    // so both layouts include that toolbar.
    target.barLeft = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'barLeft'", ImageView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'barTitle'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right_iv, "field 'iv_right'", ImageView.class);
    target.barRight = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right, "field 'barRight'", TextView.class);
    target.mprgbar = Utils.findRequiredViewAsType(source, R.id.pg_info, "field 'mprgbar'", ProgressBar.class);
    target.mRecyler = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyler'", RecyclerView.class);
    // bottom_pl, bottom_pl_edit and bottom_pl_send match the ids of the comment detail screen's
    // reply bar.
    target.mbottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_pl, "field 'mbottomContainer'", LinearLayout.class);
    target.mBottomPlEdit = Utils.findRequiredViewAsType(source, R.id.bottom_pl_edit, "field 'mBottomPlEdit'", EditText.class);
    // The refresh container is bound as a SmartRefreshLayout, so the view under sr_share_refresh
    // must be of that type.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_share_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mbottomContainerIcon = Utils.findRequiredViewAsType(source, R.id.bottom_icon_container, "field 'mbottomContainerIcon'", LinearLayout.class);
    target.mBottomPlClick = Utils.findRequiredViewAsType(source, R.id.bottom_pl_click, "field 'mBottomPlClick'", RelativeLayout.class);
    target.mBottomDzClick = Utils.findRequiredViewAsType(source, R.id.bottom_dz_click, "field 'mBottomDzClick'", RelativeLayout.class);
    target.mBottomScClick = Utils.findRequiredViewAsType(source, R.id.bottom_sc_click, "field 'mBottomScClick'", RelativeLayout.class);
    target.mBottomPlIcon = Utils.findRequiredViewAsType(source, R.id.bottom_pl_img, "field 'mBottomPlIcon'", ImageView.class);
    target.mBottomDzIcon = Utils.findRequiredViewAsType(source, R.id.bottom_dz_img, "field 'mBottomDzIcon'", ImageView.class);
    target.mBottomScIcon = Utils.findRequiredViewAsType(source, R.id.bottom_sc_img, "field 'mBottomScIcon'", ImageView.class);
    target.mBottomPlSend = Utils.findRequiredViewAsType(source, R.id.bottom_pl_send, "field 'mBottomPlSend'", TextView.class);
    target.bottom_ll_hz = Utils.findRequiredViewAsType(source, R.id.bottom_ll_hz, "field 'bottom_ll_hz'", LinearLayout.class);
    target.tv_hz = Utils.findRequiredViewAsType(source, R.id.tv_hz, "field 'tv_hz'", TextView.class);
    target.fab_home_top = Utils.findRequiredViewAsType(source, R.id.fab_home_top, "field 'fab_home_top'", ImageView.class);
  }

  @Override
  public void unbind() {
    ZCFGInfomationDelActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields in the same order they were bound, letting the activity's views be
    // released.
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
    target.fab_home_top = null;
  }
}
