/*
 * Binds GyptActivity's four views by id and attaches a debouncing click listener to the back icon
 * that forwards to onViewClink. The back view is kept in viewToolBarBack so unbind can detach that
 * listener. unbind nulls the target first, so a second call throws.
 */
package com.bramevan.macro_ic.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class GyptActivity_ViewBinding implements Unbinder {
  private GyptActivity target;

  private View viewToolBarBack;

  public GyptActivity_ViewBinding(GyptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GyptActivity_ViewBinding(final GyptActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id reports everything that
    // depends on it.
    view = Utils.findRequiredView(source, R.id.tool_bar_iv, "field 'iv_back' and method 'onViewClink'");
    target.iv_back = Utils.castView(view, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    viewToolBarBack = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a burst
    // of taps runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClink(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.tv_bbh = Utils.findRequiredViewAsType(source, R.id.tv_me_gypt_bbh, "field 'tv_bbh'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_me_gypt_text, "field 'tv_text'", TextView.class);
  }

  @Override
  public void unbind() {
    GyptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_bbh = null;
    target.tv_text = null;

    // Detaching the listener drops its hold on the activity, which it reaches through the captured
    // final target.
    viewToolBarBack.setOnClickListener(null);
    viewToolBarBack = null;
  }
}
