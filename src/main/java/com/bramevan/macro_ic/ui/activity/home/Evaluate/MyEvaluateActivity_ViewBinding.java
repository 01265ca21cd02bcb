/*
 * Binds a MyEvaluateActivity to its layout. The toolbar icon, the title, the TabLayout and the
 * ViewPager go into the activity's fields, and taps on the icon go to onViewClink. unbind clears
 * those fields and removes the one listener, and it throws if it is called again.
 */
package com.bramevan.macro_ic.ui.activity.home.Evaluate;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramevan.macro_ic.R;

public class MyEvaluateActivity_ViewBinding implements Unbinder {
  private MyEvaluateActivity target;

  private View view2131297490;

  public MyEvaluateActivity_ViewBinding(MyEvaluateActivity target) {
    // Searches the whole window for the ids through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyEvaluateActivity_ViewBinding(final MyEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with this description, so layout edits show up at bind time.
    view = Utils.findRequiredView(source, R.id.tool_bar_iv, "field 'iv_back' and method 'onViewClink'");
    target.iv_back = Utils.castView(view, R.id.tool_bar_iv, "field 'iv_back'", ImageView.class);
    view2131297490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'tv_title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.myevaluat_tab_title, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.myevaluat_vpger, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyEvaluateActivity target = this.target;
    // Having no target means unbind already ran, and a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tabLayout = null;
    target.viewPager = null;

    // The listener captures target, so it is removed to stop the icon holding the activity.
    view2131297490.setOnClickListener(null);
    view2131297490 = null;
  }
}
