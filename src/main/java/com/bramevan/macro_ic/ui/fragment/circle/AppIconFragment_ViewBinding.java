/*
 * Puts the views of the AppIconFragment layout into the fragment's fields, and later clears them
 * again. The constructor looks up each view by id under the given root view and assigns it to the
 * matching field. unbind sets the same fields to null and works only once, because it first drops
 * its own reference to the fragment.
 */
package com.bramevan.macro_ic.ui.fragment.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.ui.view.ClearEditText;
import com.bramevan.macro_ic.ui.view.MyGridView;

public class AppIconFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only until unbind runs; it is null afterwards, which is how a second unbind
   * is detected.
   */
  private AppIconFragment target;

  /**
   * source is the root view the ids are searched under. Utils.findRequiredViewAsType throws when
   * an id is absent or the view found cannot be cast, and the quoted field description goes into
   * the message. So a layout missing any of these ids fails here rather than later with a null
   * field.
   */
  public AppIconFragment_ViewBinding(AppIconFragment target, View source) {
    this.target = target;

    target.toolBarIv = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'toolBarIv'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.toolBarTvtitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'toolBarTvtitle'", TextView.class);
    target.myGridApply = Utils.findRequiredViewAsType(source, R.id.myGrid_apply, "field 'myGridApply'", MyGridView.class);
    target.myGridPost = Utils.findRequiredViewAsType(source, R.id.myGrid_post, "field 'myGridPost'", MyGridView.class);
    target.myGridJoin = Utils.findRequiredViewAsType(source, R.id.myGrid_join, "field 'myGridJoin'", MyGridView.class);
    target.myGridHelp = Utils.findRequiredViewAsType(source, R.id.myGrid_help, "field 'myGridHelp'", MyGridView.class);
    target.myGridService = Utils.findRequiredViewAsType(source, R.id.myGrid_service, "field 'myGridService'", MyGridView.class);
    target.myGridHot = Utils.findRequiredViewAsType(source, R.id.myGrid_hot, "field 'myGridHot'", MyGridView.class);
    target.myGridSoft = Utils.findRequiredViewAsType(source, R.id.myGrid_soft, "field 'myGridSoft'", MyGridView.class);
    target.myGridFree = Utils.findRequiredViewAsType(source, R.id.myGrid_free, "field 'myGridFree'", MyGridView.class);
    target.myGridQiYe = Utils.findRequiredViewAsType(source, R.id.myGrid_qiye, "field 'myGridQiYe'", MyGridView.class);
    target.myGridDiChan = Utils.findRequiredViewAsType(source, R.id.myGrid_dichan, "field 'myGridDiChan'", MyGridView.class);
    target.myGridHangYe = Utils.findRequiredViewAsType(source, R.id.myGrid_hangye, "field 'myGridHangYe'", MyGridView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    target.llFour = Utils.findRequiredViewAsType(source, R.id.ll_four, "field 'llFour'", LinearLayout.class);
    target.llFive = Utils.findRequiredViewAsType(source, R.id.ll_five, "field 'llFive'", LinearLayout.class);
    target.llSix = Utils.findRequiredViewAsType(source, R.id.ll_six, "field 'llSix'", LinearLayout.class);
    target.llSeven = Utils.findRequiredViewAsType(source, R.id.ll_seven, "field 'llSeven'", LinearLayout.class);
    target.llEight = Utils.findRequiredViewAsType(source, R.id.ll_eight, "field 'llEight'", LinearLayout.class);
    target.llNight = Utils.findRequiredViewAsType(source, R.id.ll_night, "field 'llNight'", LinearLayout.class);
    target.llTen = Utils.findRequiredViewAsType(source, R.id.ll_ten, "field 'llTen'", LinearLayout.class);
    target.llTeven = Utils.findRequiredViewAsType(source, R.id.ll_teven, "field 'llTeven'", LinearLayout.class);
    // statusBar is looked up as a plain View with no type check, so any kind of view is accepted
    // under that id.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
  }

  @Override
  public void unbind() {
    AppIconFragment target = this.target;
    // A second call throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment is first copied into a local, so this field can be cleared at once while the
    // fields below are still reached through the local.
    this.target = null;

    // Nulling these drops the fragment's references into the view tree; code that uses the fields
    // after unbind will see null.
    target.toolBarIv = null;
    target.etSearch = null;
    target.toolBarTvtitle = null;
    target.myGridApply = null;
    target.myGridPost = null;
    target.myGridJoin = null;
    target.myGridHelp = null;
    target.myGridService = null;
    target.myGridHot = null;
    target.myGridSoft = null;
    target.myGridFree = null;
    target.myGridQiYe = null;
    target.myGridDiChan = null;
    target.myGridHangYe = null;
    target.tvOne = null;
    target.llTwo = null;
    target.llThree = null;
    target.llFour = null;
    target.llFive = null;
    target.llSix = null;
    target.llSeven = null;
    target.llEight = null;
    target.llNight = null;
    target.llTen = null;
    target.llTeven = null;
    target.statusBar = null;
  }
}
