/*
 * Finds the RecyclerView with id rv_list in the given view and assigns it to
 * ZSHMemberFragment.mList. unbind() releases the fragment and sets that field back to null.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class ZSHMemberFragment_ViewBinding implements Unbinder {
  private ZSHMemberFragment target;

  public ZSHMemberFragment_ViewBinding(ZSHMemberFragment target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZSHMemberFragment target = this.target;
    // Guards against a repeated unbind(): the first call clears target, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
