/*
 * Screen with two tabs over a ViewPager, one page fragment per entry in tabTitles. initEveryView
 * sets the toolbar title and builds the tabs and pages. loadData reports success at once and
 * fetches nothing. The layout views must be bound before initEveryView runs, and the back icon
 * reaches onViewClink through the binding class.
 */
package com.bramevan.macro_ic.ui.activity.home.Evaluate;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.ui.fragment.home.MyEvaluatePageFragment;

import java.util.ArrayList;
import java.util.List;

public class MyEvaluateActivity extends BaseActivity {

    ImageView iv_back;
    TextView tv_title;
    TabLayout tabLayout;
    ViewPager viewPager;

    /**
     * Each entry makes one tab and one MyEvaluatePageFragment, and the fragment receives the title
     * as its argument.
     */
    private String[] tabTitles = new String[]{"我的评价", "被评价"};
    /**
     * Shared with MyPageAdapter. Index i holds the page for tab i, so the two must be filled in
     * the same order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        tv_title.setText("即时评价历史");
        initTabLayout();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void loadData() {
        // Marks the load as succeeded right away. This screen has no request of its own.
        setState(LoadingPager.LoadResult.success);
    }
    /**
     * Call only once: a second call would append duplicate tabs and fragments.
     */
    private void initTabLayout(){
        for (int i = 0; i <tabTitles.length ; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles[i]));
            MyEvaluatePageFragment fragment = MyEvaluatePageFragment.newInstance(tabTitles[i]);
            fragments.add(fragment);
        }
        // With the two titles the count is 2, not above 4, so the tabs use MODE_FIXED and share
        // the width.
        if (tabLayout.getTabCount()>4){
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }else{
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        MyPageAdapter adapter = new MyPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // With two pages, a limit of 1 keeps the neighbouring page alive, so neither fragment is
        // destroyed when swiping.
        viewPager.setOffscreenPageLimit(1);
        // The two listeners link both directions: tapping a tab moves the pager, and swiping
        // selects the tab.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }
    class MyPageAdapter extends FragmentPagerAdapter {
        public MyPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns the base adapter's value. The visible labels come from the tabs added in
            // initTabLayout.
            return super.getPageTitle(position);
        }
    }
    public void onViewClink(View view) {
        // Only the back icon is handled, and any other id is ignored.
        if (view.getId() == R.id.tool_bar_iv) {
            finish();
        }
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_myevaluate;
    }
}
