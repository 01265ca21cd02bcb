// Stand-in for the XTabLayout library's com.androidkun.xtablayout.XTabLayout (not served), built on
// the support design library's TabLayout.
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * A tab strip from XML. setupWithViewPager(ViewPager) and removeAllTabs() come from TabLayout:
 * the tabs take the adapter's page titles, a tab click selects its page and a page change selects
 * its tab.
 */
public class XTabLayout extends TabLayout {

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
