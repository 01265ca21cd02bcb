/*
 * Looks up ModifyPasswordActivityTwo's views in its layout, stores them in the activity's fields,
 * and sends clicks on the back image and the bt_qdxg button to target.onViewClink, which tells
 * them apart by view id; unbind undoes both steps. Every lookup is required, so each listed id
 * must exist under the root view that is passed in.
 */
package com.bramevan.macro_ic.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class ModifyPasswordActivityTwo_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and a later unbind uses that to detect a
   * repeated call.
   */
  private ModifyPasswordActivityTwo target;

  /**
   * Each clickable view is kept only so unbind can remove its listener.
   */
  private View view2131297490;

  private View view2131296366;

  @UiThread
  public ModifyPasswordActivityTwo_ViewBinding(ModifyPasswordActivityTwo target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivityTwo_ViewBinding(final ModifyPasswordActivityTwo target,
      View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message thrown when the id is not
    // found.
    view = Utils.findRequiredView(source, R.id.tool_bar_iv, "field 'iv_back' and method 'onViewClink'");
    target.iv_back = Utils.castView(view, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    view2131297490 = view;
    // The debouncing listener drops quick repeat clicks, so one tap reaches onViewClink once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClink(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.et_ps = Utils.findRequiredViewAsType(source, R.id.et_mofifypasswordtwo_ps, "field 'et_ps'", EditText.class);
    target.et_pstwo = Utils.findRequiredViewAsType(source, R.id.et_mofifypasswordtwo_pstwo, "field 'et_pstwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_modifypasswordone_qdxg, "field 'bt_qdxg' and method 'onViewClink'");
    target.bt_qdxg = Utils.castView(view, R.id.bt_modifypasswordone_qdxg, "field 'bt_qdxg'", Button.class);
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClink(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivityTwo target = this.target;
    // A second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.et_ps = null;
    target.et_pstwo = null;
    target.bt_qdxg = null;

    // Removing the listeners drops the anonymous classes, each of which holds the activity.
    view2131297490.setOnClickListener(null);
    view2131297490 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
  }
}
