/*
 * Binds views of an inflated layout to fields of MeNewFragment and routes clicks on ten of them to
 * its single onViewClicked handler; unbind undoes both. The constructor looks up each id under
 * source, checks it against the field's declared type and stores it on the target. Each view that
 * also gets a listener is kept in a private ...ClickTarget field, so unbind can detach it later.
 * Two of the clickable views (rl_me_yjfk and rl_me_gypt) have no field on the target and are held
 * only here. unbind may run once, after the constructor; a second call throws.
 */
package com.bramevan.macro_ic.ui.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.ui.view.MyGridView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the live link between one fragment instance and its views from construction until unbind.
 */
public class MeNewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while bindings are live; unbind reads it to detect a repeated call and clears
   * it first.
   */
  private MeNewFragment target;

  /**
   * Each ...ClickTarget keeps the view that got a listener, because unbind must reach every
   * listener, including those on views with no field on the target.
   */
  private View civMeIconClickTarget;
  private View tvMeNameClickTarget;
  private View linUserClickTarget;
  private View tvHuiyuanClickTarget;
  private View ivSetClickTarget;
  private View rlMeWdscClickTarget;
  private View rlMeHyshClickTarget;
  private View rlMeWdshClickTarget;
  private View rlMeYjfkClickTarget;
  private View rlMeGyptClickTarget;

  /**
   * source must be the root the fragment's layout was inflated into. Every lookup below is
   * required, so a layout missing any id fails here with the quoted description in the message
   * rather than leaving a field null.
   */
  public MeNewFragment_ViewBinding(final MeNewFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing view is reported
    // against both uses.
    view = Utils.findRequiredView(source, R.id.civ_me_icon, "field 'civMeIcon' and method 'onViewClicked'");
    // castView checks that the found view really is a RoundedImageView before assigning it,
    // failing with the field description if the layout declares another type.
    target.civMeIcon = Utils.castView(view, R.id.civ_me_icon, "field 'civMeIcon'", RoundedImageView.class);
    civMeIconClickTarget = view;
    // The debouncing listener drops rapid repeat clicks. All ten clickable views go to the same
    // onViewClicked, which must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_name, "field 'tvMeName' and method 'onViewClicked'");
    target.tvMeName = Utils.castView(view, R.id.tv_me_name, "field 'tvMeName'", TextView.class);
    tvMeNameClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views bound with findRequiredViewAsType only fill a field and get no listener, so unbind
    // only has to null them.
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.linName = Utils.findRequiredViewAsType(source, R.id.lin_name, "field 'linName'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_user, "field 'linUser' and method 'onViewClicked'");
    target.linUser = Utils.castView(view, R.id.lin_user, "field 'linUser'", LinearLayout.class);
    linUserClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_huiyuan, "field 'tvHuiyuan' and method 'onViewClicked'");
    target.tvHuiyuan = Utils.castView(view, R.id.tv_huiyuan, "field 'tvHuiyuan'", TextView.class);
    tvHuiyuanClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMeGorz = Utils.findRequiredViewAsType(source, R.id.tv_me_gorz, "field 'tvMeGorz'", TextView.class);
    target.tvMeCompany = Utils.findRequiredViewAsType(source, R.id.tv_me_company, "field 'tvMeCompany'", TextView.class);
    target.linHuiYuan = Utils.findRequiredViewAsType(source, R.id.lin_huiyuan, "field 'linHuiYuan'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onViewClicked'");
    target.ivSet = Utils.castView(view, R.id.iv_set, "field 'ivSet'", ImageView.class);
    ivSetClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me_wdsc, "field 'rlMeWdsc' and method 'onViewClicked'");
    target.rlMeWdsc = Utils.castView(view, R.id.rl_me_wdsc, "field 'rlMeWdsc'", LinearLayout.class);
    rlMeWdscClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me_hysh, "field 'rlMeHysh' and method 'onViewClicked'");
    target.rlMeHysh = Utils.castView(view, R.id.rl_me_hysh, "field 'rlMeHysh'", RelativeLayout.class);
    rlMeHyshClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me_wdsh, "field 'rlMeWdsh' and method 'onViewClicked'");
    target.rlMeWdsh = Utils.castView(view, R.id.rl_me_wdsh, "field 'rlMeWdsh'", RelativeLayout.class);
    rlMeWdshClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // No field on the target is set for this view or the next one; they are click sources only, so
    // the private reference is the sole handle unbind has to remove their listeners.
    view = Utils.findRequiredView(source, R.id.rl_me_yjfk, "method 'onViewClicked'");
    rlMeYjfkClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me_gypt, "method 'onViewClicked'");
    rlMeGyptClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These display-only lookups come after the listener wiring, but each lookup is independent,
    // so their order does not affect the result.
    target.tvMeWdsc = Utils.findRequiredViewAsType(source, R.id.tv_me_wdsc, "field 'tvMeWdsc'", TextView.class);
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.myGridView, "field 'myGridView'", MyGridView.class);
    target.myGridDibu = Utils.findRequiredViewAsType(source, R.id.myGrid_dibu, "field 'myGridDibu'", MyGridView.class);
    target.myGridTop = Utils.findRequiredViewAsType(source, R.id.myGrid_top, "field 'myGridTop'", MyGridView.class);
    target.ivAuth = Utils.findRequiredViewAsType(source, R.id.iv_auth, "field 'ivAuth'", ImageView.class);
  }

  /**
   * Clears every field the constructor set and detaches all ten listeners. Each anonymous listener
   * captures target, so a view still holding one would keep the fragment reachable.
   */
  @Override
  public void unbind() {
    MeNewFragment target = this.target;
    // A second call finds target already null and throws instead of acting on views that have
    // already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so any later call to unbind hits the check above.
    this.target = null;

    target.civMeIcon = null;
    target.tvMeName = null;
    target.ivSex = null;
    target.linName = null;
    target.linUser = null;
    target.tvHuiyuan = null;
    target.tvMeGorz = null;
    target.tvMeCompany = null;
    target.linHuiYuan = null;
    target.ivSet = null;
    target.rlMeWdsc = null;
    target.rlMeHysh = null;
    target.rlMeWdsh = null;
    target.tvMeWdsc = null;
    target.myGridView = null;
    target.myGridDibu = null;
    target.myGridTop = null;
    target.ivAuth = null;

    // Detaching the listener must come before dropping the reference; once the field is null the
    // view can no longer be reached to remove it.
    civMeIconClickTarget.setOnClickListener(null);
    civMeIconClickTarget = null;
    tvMeNameClickTarget.setOnClickListener(null);
    tvMeNameClickTarget = null;
    linUserClickTarget.setOnClickListener(null);
    linUserClickTarget = null;
    tvHuiyuanClickTarget.setOnClickListener(null);
    tvHuiyuanClickTarget = null;
    ivSetClickTarget.setOnClickListener(null);
    ivSetClickTarget = null;
    rlMeWdscClickTarget.setOnClickListener(null);
    rlMeWdscClickTarget = null;
    rlMeHyshClickTarget.setOnClickListener(null);
    rlMeHyshClickTarget = null;
    rlMeWdshClickTarget.setOnClickListener(null);
    rlMeWdshClickTarget = null;
    rlMeYjfkClickTarget.setOnClickListener(null);
    rlMeYjfkClickTarget = null;
    rlMeGyptClickTarget.setOnClickListener(null);
    rlMeGyptClickTarget = null;
  }
}
