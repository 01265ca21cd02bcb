/*
 * Binds the views of a MeFragment layout, found under `source`, onto the fragment's fields and
 * sends clicks on twelve of them to its single onViewClicked. The constructor looks up each id
 * with Utils.findRequiredView, which throws when the id is absent, and then casts the view to the
 * field's type. For each clickable view it also keeps a private reference, so that unbind can
 * later detach that view's listener. unbind may run only once: it nulls the target's fields and
 * removes every stored listener, and a second call throws IllegalStateException.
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
import com.makeramen.roundedimageview.RoundedImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, kept until unbind; null afterwards marks this binding as cleared.
   */
  private MeFragment target;

  /**
   * Each View field below keeps one clickable view from the constructor, only so unbind can remove
   * its listener; the target's own fields are nulled separately.
   */
  private View rlMeHeadView;

  private View rlMeSzView;

  private View rlMeWdscView;

  private View rlMeGyptView;

  private View rlMeTuijianView;

  private View rlMeWdshView;

  private View rlMeHyshView;

  private View tvMeNameView;

  private View llMeWdrzView;

  private View tvMeGorzView;

  private View rlMeWdshTwoView;

  private View rlMeYjfkView;

  /**
   * The layout under source must already be inflated: any listed id missing from it makes
   * findRequiredView throw, and the description string supplies the field and method names for the
   * error message.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Scratch reference reused by each lookup, cast, store and listen sequence below.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_me_head, "field 'rl_me_head' and method 'onViewClicked'");
    target.rl_me_head = Utils.castView(view, R.id.rl_me_head, "field 'rl_me_head'", RelativeLayout.class);
    rlMeHeadView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one's
    // handling is posted back, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onViewClicked, which must tell the views apart by
        // their id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me_sz, "field 'rl_me_sz' and method 'onViewClicked'");
    target.rl_me_sz = Utils.castView(view, R.id.rl_me_sz, "field 'rl_me_sz'", RelativeLayout.class);
    rlMeSzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me_wdsc, "field 'rl_me_wdsc' and method 'onViewClicked'");
    target.rl_me_wdsc = Utils.castView(view, R.id.rl_me_wdsc, "field 'rl_me_wdsc'", RelativeLayout.class);
    rlMeWdscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me_gypt, "field 'rl_me_gypt' and method 'onViewClicked'");
    target.rl_me_gypt = Utils.castView(view, R.id.rl_me_gypt, "field 'rl_me_gypt'", RelativeLayout.class);
    rlMeGyptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me_tuijian, "field 'rl_me_tuijian' and method 'onViewClicked'");
    target.rl_me_tuijian = Utils.castView(view, R.id.rl_me_tuijian, "field 'rl_me_tuijian'", RelativeLayout.class);
    rlMeTuijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_me_wdsh, "field 'rl_me_wdsh' and method 'onViewClicked'");
    target.rl_me_wdsh = Utils.castView(view, R.id.rl_me_wdsh, "field 'rl_me_wdsh'", RelativeLayout.class);
    rlMeWdshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, so it gets no stored reference and needs no detaching in unbind.
    target.view_wdsh = Utils.findRequiredView(source, R.id.view_wdsh, "field 'view_wdsh'");
    view = Utils.findRequiredView(source, R.id.rl_me_hysh, "field 'rl_me_hysh' and method 'onViewClicked'");
    target.rl_me_hysh = Utils.castView(view, R.id.rl_me_hysh, "field 'rl_me_hysh'", RelativeLayout.class);
    rlMeHyshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view_hysh = Utils.findRequiredView(source, R.id.view_hysh, "field 'view_hysh'");
    // The id tv_me_name fills the field tv_name; the description string uses the field's name, not
    // the id's.
    view = Utils.findRequiredView(source, R.id.tv_me_name, "field 'tv_name' and method 'onViewClicked'");
    target.tv_name = Utils.castView(view, R.id.tv_me_name, "field 'tv_name'", TextView.class);
    tvMeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and cast for views that take no click.
    target.civ_me_icon = Utils.findRequiredViewAsType(source, R.id.civ_me_icon, "field 'civ_me_icon'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_me_wdrz, "field 'll_me_wdrz' and method 'onViewClicked'");
    target.ll_me_wdrz = Utils.castView(view, R.id.ll_me_wdrz, "field 'll_me_wdrz'", LinearLayout.class);
    llMeWdrzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_me_isrz = Utils.findRequiredViewAsType(source, R.id.tv_me_isrz, "field 'tv_me_isrz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_me_gorz, "field 'tv_me_gorz' and method 'onViewClicked'");
    target.tv_me_gorz = Utils.castView(view, R.id.tv_me_gorz, "field 'tv_me_gorz'", TextView.class);
    tvMeGorzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_me_company = Utils.findRequiredViewAsType(source, R.id.ll_me_company, "field 'll_me_company'", LinearLayout.class);
    target.tv_me_company = Utils.findRequiredViewAsType(source, R.id.tv_me_company, "field 'tv_me_company'", TextView.class);
    target.tv_me_rhrz = Utils.findRequiredViewAsType(source, R.id.tv_me_rhrz, "field 'tv_me_rhrz'", TextView.class);
    // The description and field use the camel-case name rlMeWdshTwo while the id stays
    // rl_me_wdsh_two.
    view = Utils.findRequiredView(source, R.id.rl_me_wdsh_two, "field 'rlMeWdshTwo' and method 'onViewClicked'");
    target.rlMeWdshTwo = Utils.castView(view, R.id.rl_me_wdsh_two, "field 'rlMeWdshTwo'", RelativeLayout.class);
    rlMeWdshTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_me_yjfk has a listener but no field on target, which is why unbind nulls no field for it.
    view = Utils.findRequiredView(source, R.id.rl_me_yjfk, "method 'onViewClicked'");
    rlMeYjfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads into a local and clears this.target before any other work, so a repeated call fails at
    // the check instead of touching stale fields.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view references lets the destroyed view tree be collected while the
    // fragment itself lives on.
    target.rl_me_head = null;
    target.rl_me_sz = null;
    target.rl_me_wdsc = null;
    target.rl_me_gypt = null;
    target.rl_me_tuijian = null;
    target.rl_me_wdsh = null;
    target.view_wdsh = null;
    target.rl_me_hysh = null;
    target.view_hysh = null;
    target.tv_name = null;
    target.civ_me_icon = null;
    target.ll_me_wdrz = null;
    target.tv_me_isrz = null;
    target.tv_me_gorz = null;
    target.ll_me_company = null;
    target.tv_me_company = null;
    target.tv_me_rhrz = null;
    target.rlMeWdshTwo = null;

    // Removing listeners matters because each anonymous listener captures target and would keep
    // the fragment reachable from the views.
    rlMeHeadView.setOnClickListener(null);
    rlMeHeadView = null;
    rlMeSzView.setOnClickListener(null);
    rlMeSzView = null;
    rlMeWdscView.setOnClickListener(null);
    rlMeWdscView = null;
    rlMeGyptView.setOnClickListener(null);
    rlMeGyptView = null;
    rlMeTuijianView.setOnClickListener(null);
    rlMeTuijianView = null;
    rlMeWdshView.setOnClickListener(null);
    rlMeWdshView = null;
    rlMeHyshView.setOnClickListener(null);
    rlMeHyshView = null;
    tvMeNameView.setOnClickListener(null);
    tvMeNameView = null;
    llMeWdrzView.setOnClickListener(null);
    llMeWdrzView = null;
    tvMeGorzView.setOnClickListener(null);
    tvMeGorzView = null;
    rlMeWdshTwoView.setOnClickListener(null);
    rlMeWdshTwoView = null;
    rlMeYjfkView.setOnClickListener(null);
    rlMeYjfkView = null;
  }
}
