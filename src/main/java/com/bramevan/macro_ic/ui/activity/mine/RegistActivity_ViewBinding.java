/*
 * Looks up the registration screen's views by resource id under a root view and stores them in
 * RegistActivity's fields. It then attaches click listeners to five of them: the text views
 * tv_yhxy, tv_yszc and tv_yzm, the button bt_zc and the toolbar image. Each of those listeners
 * forwards the clicked view to target.onViewClicked. The constructor does all binding in one pass,
 * and unbind reverses it once by nulling the activity's fields and detaching the listeners.
 */
package com.bramevan.macro_ic.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity's fields; it is set to null on the first unbind, and
   * that is how a repeated unbind is detected.
   */
  private RegistActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the four View fields below do the same
   * for their own clickable views.
   */
  private View tvYhxyView;

  private View tvYszcView;

  private View tvYzmView;

  private View btZcView;

  private View toolBarIvView;

  /**
   * Binds against the window's decor view, so ids anywhere in the activity's layout, the toolbar
   * included, can be found.
   */
  public RegistActivity_ViewBinding(RegistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description text if the id is
    // absent, and castView throws if the view is not a TextView. A layout change that drops or
    // retypes this view therefore fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_regist_yhxy, "field 'tv_yhxy' and method 'onViewClicked'");
    target.tv_yhxy = Utils.castView(view, R.id.tv_regist_yhxy, "field 'tv_yhxy'", TextView.class);
    tvYhxyView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs; the anonymous
    // class captures target, which is why unbind must clear this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist_yszc, "field 'tv_yszc' and method 'onViewClicked'");
    target.tv_yszc = Utils.castView(view, R.id.tv_regist_yszc, "field 'tv_yszc'", TextView.class);
    tvYszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist_yzm, "field 'tv_yzm' and method 'onViewClicked'");
    target.tv_yzm = Utils.castView(view, R.id.tv_regist_yzm, "field 'tv_yzm'", TextView.class);
    tvYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three EditText fields get no listener, so they need no saved View field and are only
    // nulled in unbind.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_regist_phone, "field 'et_phone'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_regist_password, "field 'et_password'", EditText.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_regist_yzm, "field 'et_yzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_regist_zc, "field 'bt_zc' and method 'onViewClicked'");
    target.bt_zc = Utils.castView(view, R.id.bt_regist_zc, "field 'bt_zc'", Button.class);
    btZcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.check_regist_eye = Utils.findRequiredViewAsType(source, R.id.check_regist_eye, "field 'check_regist_eye'", CheckBox.class);
    target.check_regist_xy = Utils.findRequiredViewAsType(source, R.id.check_regist_xy, "field 'check_regist_xy'", CheckBox.class);
    target.linMobile = Utils.findRequiredViewAsType(source, R.id.lin_mobile, "field 'linMobile'", LinearLayout.class);
    // viewMobile, viewCode, viewPwd and viewSure are bound as plain View, with no type check.
    target.viewMobile = Utils.findRequiredView(source, R.id.view_mobile, "field 'viewMobile'");
    target.linCode = Utils.findRequiredViewAsType(source, R.id.lin_code, "field 'linCode'", LinearLayout.class);
    target.viewCode = Utils.findRequiredView(source, R.id.view_code, "field 'viewCode'");
    target.linPwd = Utils.findRequiredViewAsType(source, R.id.lin_pwd, "field 'linPwd'", LinearLayout.class);
    target.viewPwd = Utils.findRequiredView(source, R.id.view_pwd, "field 'viewPwd'");
    target.linSurePwd = Utils.findRequiredViewAsType(source, R.id.lin_sure_pwd, "field 'linSurePwd'", LinearLayout.class);
    target.etSurePassword = Utils.findRequiredViewAsType(source, R.id.et_sure_password, "field 'etSurePassword'", EditText.class);
    target.viewSure = Utils.findRequiredView(source, R.id.view_sure, "field 'viewSure'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    // The toolbar image is bound for its click only; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.tool_bar_iv, "method 'onViewClicked'");
    toolBarIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegistActivity target = this.target;
    // Guards against a double unbind; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its references to the views after
    // unbinding.
    target.tv_yhxy = null;
    target.tv_yszc = null;
    target.tv_yzm = null;
    target.et_phone = null;
    target.et_password = null;
    target.et_yzm = null;
    target.bt_zc = null;
    target.check_regist_eye = null;
    target.check_regist_xy = null;
    target.linMobile = null;
    target.viewMobile = null;
    target.linCode = null;
    target.viewCode = null;
    target.linPwd = null;
    target.viewPwd = null;
    target.linSurePwd = null;
    target.etSurePassword = null;
    target.viewSure = null;
    target.tv_title = null;

    // Removing each listener drops the view's reference back to the activity held through the
    // captured target; the saved View is then released.
    tvYhxyView.setOnClickListener(null);
    tvYhxyView = null;
    tvYszcView.setOnClickListener(null);
    tvYszcView = null;
    tvYzmView.setOnClickListener(null);
    tvYzmView = null;
    btZcView.setOnClickListener(null);
    btZcView = null;
    toolBarIvView.setOnClickListener(null);
    toolBarIvView = null;
  }
}
