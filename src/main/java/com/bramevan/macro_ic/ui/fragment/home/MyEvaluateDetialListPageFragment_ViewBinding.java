/*
 * Connects the detail fragment's list and start-evaluation bar to the views with matching ids in
 * the given layout, and clears both fields again on unbind.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class MyEvaluateDetialListPageFragment_ViewBinding implements Unbinder {
  private MyEvaluateDetialListPageFragment target;

  @UiThread
  public MyEvaluateDetialListPageFragment_ViewBinding(MyEvaluateDetialListPageFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another class, naming
    // the field in the message.
    target.mList = Utils.findRequiredViewAsType(source, R.id.rv_share_list, "field 'mList'", RecyclerView.class);
    target.rl_startevaluate = Utils.findRequiredViewAsType(source, R.id.rl_startevaluate, "field 'rl_startevaluate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyEvaluateDetialListPageFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.rl_startevaluate = null;
  }
}
