/*
 * Binds ModifyPasswordActivity's back image, title, tv_yzm and tv_xyb text views and the et_phone
 * and et_yzm inputs to their layout views. Clicks on the back image, tv_yzm and tv_xyb all go to
 * the single target.onViewClink, which has to tell them apart by view id. unbind clears the fields
 * and listeners and may run only once.
 */
package com.bramevan.macro_ic.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  /**
   * The three clickable views are held so unbind can detach their listeners; the plain fields need
   * no such copy.
   */
  private View view2131297490;

  private View view2131297906;

  private View view2131296367;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with this description in its message, when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tool_bar_iv, "field 'iv_back' and method 'onViewClink'");
    target.iv_back = Utils.castView(view, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    view2131297490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClink(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mofifypasswordone_yzm, "field 'tv_yzm' and method 'onViewClink'");
    target.tv_yzm = Utils.castView(view, R.id.tv_mofifypasswordone_yzm, "field 'tv_yzm'", TextView.class);
    view2131297906 = view;
    // A debouncing listener ignores rapid repeat taps, so each tap on tv_yzm produces one
    // onViewClink call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClink(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_modifypasswordone_xyb, "field 'tv_xyb' and method 'onViewClink'");
    target.tv_xyb = Utils.castView(view, R.id.bt_modifypasswordone_xyb, "field 'tv_xyb'", TextView.class);
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClink(clicked);
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_mofifypasswordone_phone, "field 'et_phone'", EditText.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_mofifypasswordone_yzm, "field 'et_yzm'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call hit the check above and throw.
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_yzm = null;
    target.tv_xyb = null;
    target.et_phone = null;
    target.et_yzm = null;

    // Detaching the listeners drops their references to the activity.
    view2131297490.setOnClickListener(null);
    view2131297490 = null;
    view2131297906.setOnClickListener(null);
    view2131297906 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
  }
}
