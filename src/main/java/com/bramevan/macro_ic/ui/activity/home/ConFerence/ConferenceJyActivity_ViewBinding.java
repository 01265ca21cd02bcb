/*
 * Connects a ConferenceJyActivity to its layout: the constructor looks up fourteen views by
 * resource id under a root view and stores each one in a field of the activity, and unbind later
 * clears those same fields and drops its reference to the activity. The held target marks whether
 * the binding is live, so unbind may run only once per instance.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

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

public class ConferenceJyActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set by the constructor and nulled by unbind, so null here means the
   * bindings were already cleared.
   */
  private ConferenceJyActivity target;

  /**
   * Uses the activity window's decor view as the search root, so every id below must sit somewhere
   * in the activity's view tree.
   */
  public ConferenceJyActivity_ViewBinding(ConferenceJyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConferenceJyActivity_ViewBinding(ConferenceJyActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException if the id is missing or the view is not of the
    // given class, and the quoted field text names the field in that message; one absent view
    // stops the whole binding.
    target.barLeft = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'barLeft'", ImageView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'barTitle'", TextView.class);
    target.barRight = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right, "field 'barRight'", TextView.class);
    target.mprgbar = Utils.findRequiredViewAsType(source, R.id.pg_info, "field 'mprgbar'", ProgressBar.class);
    target.mRecyler = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyler'", RecyclerView.class);
    target.mbottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_pl, "field 'mbottomContainer'", LinearLayout.class);
    target.mBottomPlEdit = Utils.findRequiredViewAsType(source, R.id.bottom_pl_edit, "field 'mBottomPlEdit'", EditText.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sr_share_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mbottomContainerIcon = Utils.findRequiredViewAsType(source, R.id.bottom_icon_container, "field 'mbottomContainerIcon'", LinearLayout.class);
    target.mBottomPlClick = Utils.findRequiredViewAsType(source, R.id.bottom_pl_click, "field 'mBottomPlClick'", RelativeLayout.class);
    target.mBottomDzClick = Utils.findRequiredViewAsType(source, R.id.bottom_dz_click, "field 'mBottomDzClick'", RelativeLayout.class);
    target.mBottomPlIcon = Utils.findRequiredViewAsType(source, R.id.bottom_pl_img, "field 'mBottomPlIcon'", ImageView.class);
    target.mBottomDzIcon = Utils.findRequiredViewAsType(source, R.id.bottom_dz_img, "field 'mBottomDzIcon'", ImageView.class);
    target.mBottomPlSend = Utils.findRequiredViewAsType(source, R.id.bottom_pl_send, "field 'mBottomPlSend'", TextView.class);
  }

  @Override
  public void unbind() {
    ConferenceJyActivity target = this.target;
    // A second call to unbind fails here, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLeft = null;
    target.barTitle = null;
    target.barRight = null;
    target.mprgbar = null;
    target.mRecyler = null;
    target.mbottomContainer = null;
    target.mBottomPlEdit = null;
    target.mRefresh = null;
    target.mbottomContainerIcon = null;
    target.mBottomPlClick = null;
    target.mBottomDzClick = null;
    target.mBottomPlIcon = null;
    target.mBottomDzIcon = null;
    target.mBottomPlSend = null;
  }
}
