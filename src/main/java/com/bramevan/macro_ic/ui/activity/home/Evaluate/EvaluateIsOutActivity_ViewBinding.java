/*
 * Binds EvaluateIsOutActivity's back icon and title views and routes back-icon clicks to
 * onViewClink. The back view is kept in toolBarIvView so that unbind can detach its listener.
 */
package com.bramevan.macro_ic.ui.activity.home.Evaluate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class EvaluateIsOutActivity_ViewBinding implements Unbinder {
  private EvaluateIsOutActivity target;

  private View toolBarIvView;

  public EvaluateIsOutActivity_ViewBinding(EvaluateIsOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateIsOutActivity_ViewBinding(final EvaluateIsOutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tool_bar_iv, "field 'iv_back' and method 'onViewClink'");
    target.iv_back = Utils.castView(view, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    toolBarIvView = view;
    // DebouncingOnClickListener drops clicks that arrive before a previous click has been handled,
    // so a quick double tap calls onViewClink once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClink(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluateIsOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;

    // Removing the listener drops its reference to the activity, which the anonymous listener
    // captured as the final target.
    toolBarIvView.setOnClickListener(null);
    toolBarIvView = null;
  }
}
