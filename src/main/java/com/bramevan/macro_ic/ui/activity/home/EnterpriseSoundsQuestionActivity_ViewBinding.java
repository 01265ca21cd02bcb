/*
 * Wires EnterpriseSoundsQuestionActivity to its layout: the constructor looks up each bound view
 * in the source view, casts it and stores it in the activity's field. For the four clickable views
 * it also installs a listener that forwards the click to onClinkView. The one-argument constructor
 * uses the window's decor view as the source. unbind reverses this: it nulls every field, removes
 * the four listeners and may run only once.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class EnterpriseSoundsQuestionActivity_ViewBinding implements Unbinder {
  private EnterpriseSoundsQuestionActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can later remove its listener.
   */
  private View view2131297490;

  private View view2131297229;

  private View view2131297606;

  private View view2131297608;

  @UiThread
  public EnterpriseSoundsQuestionActivity_ViewBinding(EnterpriseSoundsQuestionActivity target) {
    // The whole window's decor view is searched, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseSoundsQuestionActivity_ViewBinding(
      final EnterpriseSoundsQuestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and its
    // message names the field it was meant to fill.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    // findRequiredView and castView are split here because the same view is needed both for the
    // field and for attaching the click listener.
    view = Utils.findRequiredView(source, R.id.tool_bar_iv, "field 'iv_back' and method 'onClinkView'");
    target.iv_back = Utils.castView(view, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    view2131297490 = view;
    // DebouncingOnClickListener drops clicks that come too close together, so a double tap on
    // submit or the code button runs onClinkView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClinkView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_enterprise_lb, "field 'rl_enterprise_lb' and method 'onClinkView'");
    target.rl_enterprise_lb = Utils.castView(view, R.id.rl_enterprise_lb, "field 'rl_enterprise_lb'", RelativeLayout.class);
    view2131297229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClinkView(p0);
      }
    });
    target.tv_enterprise_choose = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_choose, "field 'tv_enterprise_choose'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_item_enterprise_content, "field 'et_content'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_enterprise_name, "field 'et_name'", EditText.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_enterprise_username, "field 'et_username'", EditText.class);
    target.et_userphone = Utils.findRequiredViewAsType(source, R.id.et_enterprise_userphone, "field 'et_userphone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_enterprise_tjwt, "field 'tv_tijiao' and method 'onClinkView'");
    target.tv_tijiao = Utils.castView(view, R.id.tv_enterprise_tjwt, "field 'tv_tijiao'", TextView.class);
    view2131297606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClinkView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enterprise_yzm, "field 'tv_yzm' and method 'onClinkView'");
    target.tv_yzm = Utils.castView(view, R.id.tv_enterprise_yzm, "field 'tv_yzm'", TextView.class);
    view2131297608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClinkView(p0);
      }
    });
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_enterprise_yzm, "field 'et_yzm'", EditText.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_content_number, "field 'tv_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseSoundsQuestionActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated call fails at the guard above.
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.rl_enterprise_lb = null;
    target.tv_enterprise_choose = null;
    target.et_content = null;
    target.et_name = null;
    target.et_username = null;
    target.et_userphone = null;
    target.tv_tijiao = null;
    target.tv_yzm = null;
    target.et_yzm = null;
    target.tv_number = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it alive.
    view2131297490.setOnClickListener(null);
    view2131297490 = null;
    view2131297229.setOnClickListener(null);
    view2131297229 = null;
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131297608.setOnClickListener(null);
    view2131297608 = null;
  }
}
