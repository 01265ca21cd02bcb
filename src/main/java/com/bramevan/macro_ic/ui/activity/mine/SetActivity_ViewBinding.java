/*
 * Binds the settings screen by looking up each of SetActivity's views by resource id under a root
 * view and assigning it to the activity's field. It attaches click listeners to the nine ids
 * listed in SetActivity's @OnClick, and each one forwards the clicked view to onViewClink. The
 * four labels tv_title, tv_phone, tv_personal_bbh and tvClean are bound without listeners. unbind
 * clears the thirteen fields and the nine listeners, and may run only once.
 */
package com.bramevan.macro_ic.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.bramevan.macro_ic.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Reference used by unbind; it is null after the first unbind, which is how a second call is
   * rejected.
   */
  private SetActivity target;

  /**
   * Each of the nine View fields keeps a clickable view only so unbind can detach its listener.
   */
  private View toolBarIvView;

  private View tvPersonalPasswordView;

  private View switchSetKgView;

  private View btSetLoginoutView;

  private View rlSetHtfwView;

  private View reMeGorzView;

  private View btXyView;

  private View btZhengceView;

  private View rlCleanView;

  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the window decor view as root, so toolbar ids outside the content area are found too.
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if tool_bar_iv is missing from the
    // layout; castView throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.tool_bar_iv, "field 'iv_back' and method 'onViewClink'");
    target.iv_back = Utils.castView(view, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    toolBarIvView = view;
    // Debouncing drops rapid repeat clicks before doClick calls onViewClink; the listener captures
    // target until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    // Label-only views use findRequiredViewAsType, which combines the lookup and the type check,
    // and keep no View field because they have no listener.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_personal_password, "field 'tv_personal_password' and method 'onViewClink'");
    target.tv_personal_password = Utils.castView(view, R.id.tv_personal_password, "field 'tv_personal_password'", TextView.class);
    tvPersonalPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_personal_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_set_kg, "field 'switchButton' and method 'onViewClink'");
    // The switch is bound both as a field, which onViewClink reads through isChecked, and as a
    // click source.
    target.switchButton = Utils.castView(view, R.id.switch_set_kg, "field 'switchButton'", SwitchButton.class);
    switchSetKgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_set_loginout, "field 'bt_out' and method 'onViewClink'");
    target.bt_out = Utils.castView(view, R.id.bt_set_loginout, "field 'bt_out'", Button.class);
    btSetLoginoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    target.tv_personal_bbh = Utils.findRequiredViewAsType(source, R.id.tv_personal_bbh, "field 'tv_personal_bbh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_set_htfw, "field 'rl_set_htfw' and method 'onViewClink'");
    target.rl_set_htfw = Utils.castView(view, R.id.rl_set_htfw, "field 'rl_set_htfw'", RelativeLayout.class);
    rlSetHtfwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_me_gorz, "field 're_me_gorz' and method 'onViewClink'");
    target.re_me_gorz = Utils.castView(view, R.id.re_me_gorz, "field 're_me_gorz'", RelativeLayout.class);
    reMeGorzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    // The field names differ from the ids here: bt_xy fills btChange and bt_zhengce fills viewOne,
    // both typed TextView.
    view = Utils.findRequiredView(source, R.id.bt_xy, "field 'btChange' and method 'onViewClink'");
    target.btChange = Utils.castView(view, R.id.bt_xy, "field 'btChange'", TextView.class);
    btXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_zhengce, "field 'viewOne' and method 'onViewClink'");
    target.viewOne = Utils.castView(view, R.id.bt_zhengce, "field 'viewOne'", TextView.class);
    btZhengceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    target.tvClean = Utils.findRequiredViewAsType(source, R.id.tv_clean, "field 'tvClean'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clean, "field 'rlClean' and method 'onViewClink'");
    target.rlClean = Utils.castView(view, R.id.rl_clean, "field 'rlClean'", RelativeLayout.class);
    rlCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all thirteen fields lets the activity release its views.
    target.iv_back = null;
    target.tv_title = null;
    target.tv_personal_password = null;
    target.tv_phone = null;
    target.switchButton = null;
    target.bt_out = null;
    target.tv_personal_bbh = null;
    target.rl_set_htfw = null;
    target.re_me_gorz = null;
    target.btChange = null;
    target.viewOne = null;
    target.tvClean = null;
    target.rlClean = null;

    // Detaching each of the nine listeners breaks the view-to-activity reference held through the
    // captured target, and then the saved View is dropped.
    toolBarIvView.setOnClickListener(null);
    toolBarIvView = null;
    tvPersonalPasswordView.setOnClickListener(null);
    tvPersonalPasswordView = null;
    switchSetKgView.setOnClickListener(null);
    switchSetKgView = null;
    btSetLoginoutView.setOnClickListener(null);
    btSetLoginoutView = null;
    rlSetHtfwView.setOnClickListener(null);
    rlSetHtfwView = null;
    reMeGorzView.setOnClickListener(null);
    reMeGorzView = null;
    btXyView.setOnClickListener(null);
    btXyView = null;
    btZhengceView.setOnClickListener(null);
    btZhengceView = null;
    rlCleanView.setOnClickListener(null);
    rlCleanView = null;
  }
}
