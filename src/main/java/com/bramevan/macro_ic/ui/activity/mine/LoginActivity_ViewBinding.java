/*
 * ButterKnife view binding for LoginActivity. Its constructor looks up each view by id, casts it
 * to the type of the matching package-private field, and attaches click listeners that all forward
 * to onViewClicked. The activity decides which view was clicked from its id. unbind reverses this:
 * it clears the fields and the listeners.
 */
package com.bramevan.macro_ic.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value marks the bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners. The toolbar icon,
   * forgot-password, agreement and policy views have no field in the activity.
   */
  private View btLoginDlView;
  private View btChangeView;
  private View btCodeView;
  private View toolBarTitleRightView;
  private View toolBarIvView;
  private View tvForgetPwdView;
  private View btXyView;
  private View btZhengceView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every id is looked up anywhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is missing or has the
    // wrong type, so the layout and these ids must stay in sync.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'et_name'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'et_password'", EditText.class);
    target.login_eye = Utils.findRequiredViewAsType(source, R.id.check_login_eye, "field 'login_eye'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_login_dl, "field 'bt_login' and method 'onViewClicked'");
    target.bt_login = Utils.castView(view, R.id.bt_login_dl, "field 'bt_login'", Button.class);
    btLoginDlView = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before the first
    // has been handled. This keeps a double tap from starting two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_change, "field 'btChange' and method 'onViewClicked'");
    target.btChange = Utils.castView(view, R.id.bt_change, "field 'btChange'", TextView.class);
    btChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewOne is only shown or hidden by the mode switch, so it is bound as a plain View with no
    // cast.
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    view = Utils.findRequiredView(source, R.id.bt_code, "field 'btCode' and method 'onViewClicked'");
    target.btCode = Utils.castView(view, R.id.bt_code, "field 'btCode'", TextView.class);
    btCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_title_right, "field 'tv_title_right' and method 'onViewClicked'");
    target.tv_title_right = Utils.castView(view, R.id.tool_bar_title_right, "field 'tv_title_right'", TextView.class);
    toolBarTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For these four views only the click is bound. Their description strings name only the
    // method.
    view = Utils.findRequiredView(source, R.id.tool_bar_iv, "method 'onViewClicked'");
    toolBarIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_xy, "method 'onViewClicked'");
    btXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_zhengce, "method 'onViewClicked'");
    btZhengceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity fields drops its references to the views once the bindings are
    // released.
    target.et_name = null;
    target.et_password = null;
    target.login_eye = null;
    target.bt_login = null;
    target.btChange = null;
    target.viewOne = null;
    target.btCode = null;
    target.tv_title = null;
    target.tv_title_right = null;

    // Each listener holds the final target, so detaching it is what releases the activity from the
    // views.
    btLoginDlView.setOnClickListener(null);
    btLoginDlView = null;
    btChangeView.setOnClickListener(null);
    btChangeView = null;
    btCodeView.setOnClickListener(null);
    btCodeView = null;
    toolBarTitleRightView.setOnClickListener(null);
    toolBarTitleRightView = null;
    toolBarIvView.setOnClickListener(null);
    toolBarIvView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    btXyView.setOnClickListener(null);
    btXyView = null;
    btZhengceView.setOnClickListener(null);
    btZhengceView = null;
  }
}
