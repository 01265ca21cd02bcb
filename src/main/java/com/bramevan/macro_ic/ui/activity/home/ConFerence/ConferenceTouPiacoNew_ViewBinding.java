/*
 * Looks up the nine view fields ConferenceTouPiacoNew uses under a root view and nulls them on
 * unbind: the toolbar back icon and title, the four countdown text views, the non-swiping pager,
 * and the two layouts switched when voting ends. The single-argument constructor roots the search
 * at the activity's decor view, so the lookups only succeed once the layout holding these ids is
 * attached there.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.ui.view.NoScrollViewPager;

public class ConferenceTouPiacoNew_ViewBinding implements Unbinder {
  private ConferenceTouPiacoNew target;

  public ConferenceTouPiacoNew_ViewBinding(ConferenceTouPiacoNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConferenceTouPiacoNew_ViewBinding(ConferenceTouPiacoNew target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.tv_time_day = Utils.findRequiredViewAsType(source, R.id.tv_time_day, "field 'tv_time_day'", TextView.class);
    target.tv_time_minute = Utils.findRequiredViewAsType(source, R.id.tv_time_minute, "field 'tv_time_minute'", TextView.class);
    target.tv_time_hour = Utils.findRequiredViewAsType(source, R.id.tv_time_hour, "field 'tv_time_hour'", TextView.class);
    target.tv_time_second = Utils.findRequiredViewAsType(source, R.id.tv_time_second, "field 'tv_time_second'", TextView.class);
    // The pager is bound as NoScrollViewPager, so the view with id viewpager must be of that type
    // or a subclass, or the lookup fails.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.rl_confs_tp = Utils.findRequiredViewAsType(source, R.id.rl_confs_tp, "field 'rl_confs_tp'", RelativeLayout.class);
    target.ll_conf_tp = Utils.findRequiredViewAsType(source, R.id.ll_conf_tp, "field 'll_conf_tp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConferenceTouPiacoNew target = this.target;
    // Clearing target first means a repeated unbind hits this check and throws instead of nulling
    // the fields of a released activity a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_time_day = null;
    target.tv_time_minute = null;
    target.tv_time_hour = null;
    target.tv_time_second = null;
    target.viewpager = null;
    target.rl_confs_tp = null;
    target.ll_conf_tp = null;
  }
}
