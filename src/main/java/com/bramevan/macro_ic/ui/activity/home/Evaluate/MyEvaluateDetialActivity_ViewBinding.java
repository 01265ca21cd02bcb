/*
 * Binds a MyEvaluateDetialActivity to the startevaluate layout ids. The toolbar icon goes into
 * barLeft with a click route to onViewClink, and the title, TabLayout and ViewPager go into
 * barTitle, tabLayout and viewPager. unbind clears those fields and the listener once and throws
 * on a repeat call.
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

public class MyEvaluateDetialActivity_ViewBinding implements Unbinder {
  private MyEvaluateDetialActivity target;

  private View view2131297490;

  public MyEvaluateDetialActivity_ViewBinding(MyEvaluateDetialActivity target) {
    // The decor view as root lets the lookup cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MyEvaluateDetialActivity_ViewBinding(final MyEvaluateDetialActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the failure raised when tool_bar_iv is absent.
    view = Utils.findRequiredView(source, R.id.tool_bar_iv, "field 'barLeft' and method 'onViewClink'");
    target.barLeft = Utils.castView(view, R.id.tool_bar_iv, "field 'barLeft'", ImageView.class);
    view2131297490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClink(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_tv_title, "field 'barTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.startevaluate_tab_title, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.startevaluate_vpger, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyEvaluateDetialActivity target = this.target;
    // target is nulled first, so unbinding twice fails here instead of dereferencing cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLeft = null;
    target.barTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Detaching is needed because the anonymous listener refers to target.
    view2131297490.setOnClickListener(null);
    view2131297490 = null;
  }
}
