/*
 * Binds the receipt form's eight views into a BusinessHZActivity's fields. Five of them (the back
 * button, three check boxes and the submit text) get debouncing click listeners that pass the
 * clicked view to onViewClink, which switches on its id. The check boxes are routed there too, so
 * that handler can keep them mutually exclusive. unbind nulls every field and detaches all five
 * listeners; a second call throws.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class BusinessHZActivity_ViewBinding implements Unbinder {
  private BusinessHZActivity target;

  /**
   * References to the five clickable views, kept only so unbind can clear their listeners.
   */
  private View ivBackView;
  private View checkBusibessCjView;
  private View checkBusibessQjView;
  private View checkBusibessPrcjView;
  private View tvBusinessTijiaoView;

  public BusinessHZActivity_ViewBinding(BusinessHZActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusinessHZActivity_ViewBinding(final BusinessHZActivity target, View source) {
    this.target = target;

    View view;
    // The title has no listener, so it is fetched and cast in a single step.
    target.tv_titile = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_titile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_iv, "field 'iv_back' and method 'onViewClink'");
    target.iv_back = Utils.castView(view, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    // A CheckBox toggles itself before its click listener runs, so onViewClink sees the new
    // checked state.
    view = Utils.findRequiredView(source, R.id.check_busibess_cj, "field 'check_busibess_cj' and method 'onViewClink'");
    target.check_busibess_cj = Utils.castView(view, R.id.check_busibess_cj, "field 'check_busibess_cj'", CheckBox.class);
    checkBusibessCjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_busibess_qj, "field 'check_busibess_qj' and method 'onViewClink'");
    target.check_busibess_qj = Utils.castView(view, R.id.check_busibess_qj, "field 'check_busibess_qj'", CheckBox.class);
    checkBusibessQjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_busibess_prcj, "field 'check_busibess_prcj' and method 'onViewClink'");
    target.check_busibess_prcj = Utils.castView(view, R.id.check_busibess_prcj, "field 'check_busibess_prcj'", CheckBox.class);
    checkBusibessPrcjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    // The two text fields are bound without listeners; their text is read only when the form is
    // submitted.
    target.et_busibess_name = Utils.findRequiredViewAsType(source, R.id.et_busibess_name, "field 'et_busibess_name'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // The submit control's id differs from its field name, tv_tijiao. Its clicks reach the
    // tv_business_tijiao case in onViewClink.
    view = Utils.findRequiredView(source, R.id.tv_business_tijiao, "field 'tv_tijiao' and method 'onViewClink'");
    target.tv_tijiao = Utils.castView(view, R.id.tv_business_tijiao, "field 'tv_tijiao'", TextView.class);
    tvBusinessTijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessHZActivity target = this.target;
    // target is cleared on the first unbind, so a repeated call throws instead of touching the
    // nulled fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titile = null;
    target.iv_back = null;
    target.check_busibess_cj = null;
    target.check_busibess_qj = null;
    target.check_busibess_prcj = null;
    target.et_busibess_name = null;
    target.et_content = null;
    target.tv_tijiao = null;

    // Each listener is removed before its reference is dropped. Otherwise a late click could reach
    // onViewClink after the activity's fields were nulled.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    checkBusibessCjView.setOnClickListener(null);
    checkBusibessCjView = null;
    checkBusibessQjView.setOnClickListener(null);
    checkBusibessQjView = null;
    checkBusibessPrcjView.setOnClickListener(null);
    checkBusibessPrcjView = null;
    tvBusinessTijiaoView.setOnClickListener(null);
    tvBusinessTijiaoView = null;
  }
}
