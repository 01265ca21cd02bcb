/*
 * Connects PersonalActivity's annotated fields and its onViewClink handler to views in the
 * activity's layout. The constructor looks up each required view by id and casts it into the
 * matching field. For the five clickable ids it also keeps the view in a private field and
 * attaches a DebouncingOnClickListener that forwards the click to onViewClink. unbind clears those
 * fields and listeners and works only once. A second call throws IllegalStateException.
 */
package com.bramevan.macro_ic.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null in unbind, which is what makes a second unbind fail.
   */
  private PersonalActivity target;

  /**
   * The clickable views are kept here so unbind can remove listeners from the same instances.
   */
  private View view2131297490;

  private View view2131296412;

  private View view2131297346;

  private View view2131296368;

  private View view2131297342;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when this id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.tool_bar_iv, "field 'iv_back' and method 'onViewClink'");
    target.iv_back = Utils.castView(view, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    view2131297490 = view;
    // The debouncing listener filters rapid repeat taps before forwarding the click to
    // onViewClink.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    // Views without a click handler are only found and cast; no reference to them is kept in this
    // class.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_personal_name, "field 'et_name'", EditText.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_personal_sex, "field 'tv_sex'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_personal_phone, "field 'tv_phone'", TextView.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_personal_email, "field 'et_email'", EditText.class);
    view = Utils.findRequiredView(source, R.id.civ_personal_icon, "field 'circleImageView' and method 'onViewClink'");
    target.circleImageView = Utils.castView(view, R.id.civ_personal_icon, "field 'circleImageView'", RoundedImageView.class);
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal_sex, "field 'rl_sex' and method 'onViewClink'");
    target.rl_sex = Utils.castView(view, R.id.rl_personal_sex, "field 'rl_sex'", RelativeLayout.class);
    view2131297346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    target.ll_personal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'll_personal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_personal_bc, "field 'bt_bc' and method 'onViewClink'");
    target.bt_bc = Utils.castView(view, R.id.bt_personal_bc, "field 'bt_bc'", Button.class);
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal_ewm, "field 'rl_ewm' and method 'onViewClink'");
    target.rl_ewm = Utils.castView(view, R.id.rl_personal_ewm, "field 'rl_ewm'", RelativeLayout.class);
    view2131297342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    target.et_personal_address = Utils.findRequiredViewAsType(source, R.id.et_personal_address, "field 'et_personal_address'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalActivity target = this.target;
    // The target is captured and then cleared first, so a repeated call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.et_name = null;
    target.tv_sex = null;
    target.tv_phone = null;
    target.et_email = null;
    target.circleImageView = null;
    target.rl_sex = null;
    target.ll_personal = null;
    target.bt_bc = null;
    target.rl_ewm = null;
    target.et_personal_address = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // finished activity.
    view2131297490.setOnClickListener(null);
    view2131297490 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131297346.setOnClickListener(null);
    view2131297346 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131297342.setOnClickListener(null);
    view2131297342 = null;
  }
}
