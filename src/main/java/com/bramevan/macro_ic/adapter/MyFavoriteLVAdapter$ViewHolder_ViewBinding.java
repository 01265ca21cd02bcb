/*
 * Connects the seven view fields of MyFavoriteLVAdapter.ViewHolder to children of an inflated row,
 * and later disconnects them. The constructor runs when ButterKnife.bind is called in the holder's
 * constructor. It looks up each child by ID and casts it to the field's type. unbind undoes this
 * once, dropping the row's views from the holder.
 */
package com.bramevan.macro_ic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class MyFavoriteLVAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyFavoriteLVAdapter.ViewHolder target;

  @UiThread
  public MyFavoriteLVAdapter$ViewHolder_ViewBinding(MyFavoriteLVAdapter.ViewHolder target,
      View source) {
    // The target is kept so unbind can clear the same holder's fields later.
    this.target = target;

    // findRequiredViewAsType fails with an exception that uses the "field '…'" description when
    // the ID is missing or the view has another type, so layout and field types must stay in step.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_myfavorite_title, "field 'mTvTitle'", TextView.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_myfavorite_sh, "field 'mTvSource'", TextView.class);
    target.mTvlll = Utils.findRequiredViewAsType(source, R.id.tv_myfavorite_lll, "field 'mTvlll'", TextView.class);
    target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.tv_myfavorite_time, "field 'mTvTimer'", TextView.class);
    target.mTvPic = Utils.findRequiredViewAsType(source, R.id.iv_myfavorite_pic, "field 'mTvPic'", ImageView.class);
    target.mTvPicVideo = Utils.findRequiredViewAsType(source, R.id.iv_myfavorite_icon_video, "field 'mTvPicVideo'", ImageView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_myfavorite_lv, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works only once. The first call clears target and all seven fields so the holder no
    // longer references the row's views. A second call finds target null and throws
    // IllegalStateException.
    MyFavoriteLVAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSource = null;
    target.mTvlll = null;
    target.mTvTimer = null;
    target.mTvPic = null;
    target.mTvPicVideo = null;
    target.mCheckBox = null;
  }
}
