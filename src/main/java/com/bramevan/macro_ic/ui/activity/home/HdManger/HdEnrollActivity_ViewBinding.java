/*
 * Binds HdEnrollActivity's fields to the views in its layout. These are the toolbar back image,
 * title and right-hand text, the two sex radio buttons and the five form inputs. Each is found by
 * id under a root view and type-checked, with an exception naming the field if it is missing. No
 * listeners are attached here, since the activity wires its own clicks in initEveryView.
 */
package com.bramevan.macro_ic.ui.activity.home.HdManger;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class HdEnrollActivity_ViewBinding implements Unbinder {
  private HdEnrollActivity target;

  public HdEnrollActivity_ViewBinding(HdEnrollActivity target) {
    // Uses the window's decor view as the root, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public HdEnrollActivity_ViewBinding(HdEnrollActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_right, "field 'tv_right'", TextView.class);
    target.rb_hd_bm_man = Utils.findRequiredViewAsType(source, R.id.rb_hd_bm_man, "field 'rb_hd_bm_man'", RadioButton.class);
    target.rb_hd_bm_woman = Utils.findRequiredViewAsType(source, R.id.rb_hd_bm_woman, "field 'rb_hd_bm_woman'", RadioButton.class);
    target.et_hd_name = Utils.findRequiredViewAsType(source, R.id.et_hd_name, "field 'et_hd_name'", EditText.class);
    target.et_hd_zw = Utils.findRequiredViewAsType(source, R.id.et_hd_zw, "field 'et_hd_zw'", EditText.class);
    target.et_hd_phone = Utils.findRequiredViewAsType(source, R.id.et_hd_phone, "field 'et_hd_phone'", EditText.class);
    target.et_hd_rs = Utils.findRequiredViewAsType(source, R.id.et_hd_rs, "field 'et_hd_rs'", EditText.class);
    target.et_hd_bz = Utils.findRequiredViewAsType(source, R.id.et_hd_bz, "field 'et_hd_bz'", EditText.class);
  }

  @Override
  public void unbind() {
    HdEnrollActivity target = this.target;
    // Only the first unbind succeeds; later calls throw because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.rb_hd_bm_man = null;
    target.rb_hd_bm_woman = null;
    target.et_hd_name = null;
    target.et_hd_zw = null;
    target.et_hd_phone = null;
    target.et_hd_rs = null;
    target.et_hd_bz = null;
  }
}
