/*
 * Hosts a ViewPager of EnterpriseMinePageFragment pages, one for each entry of tabTitles, under
 * the fixed toolbar title "会员风采". The TabLayout is filled and linked to the pager in both
 * directions but stays hidden, so the user moves between pages by swiping. MyPageAdapter reads the
 * shared fragments list live. loadData clears that list before reporting success, so which pages
 * exist depends on whether it runs before or after initTabLayout fills the list. The back icon is
 * wired through onViewClink.
 */
package com.bramevan.macro_ic.ui.activity.home;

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
import com.bramevan.macro_ic.ui.fragment.home.EnterpriseMinePageFragment;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class EnterpriseMineActivity extends BaseActivity {

    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;

    @BindView(R.id.eva_tab_title)
    TabLayout tabLayout;
    @BindView(R.id.eva_vpger)
    ViewPager viewPager;
    /**
     * Tab labels; each one is also passed to its page's fragment.
     */
    private String[] tabTitles = {"会员风采", "优秀会员"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getSuccessView() {
        return R.layout.activity_enterprise_mine;
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        initTabLayout();
        tv_title.setText("会员风采");
    }


    @Override
    protected void initPresenter() {
        super.initPresenter();
    }

    /**
     * Not used for the back icon, which goes through onViewClink.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void loadData() {
        fragments.clear();
        setState(LoadingPager.LoadResult.success);
    }

    private void initTabLayout() {
        // Hidden, yet still filled and linked below, so its selection follows the pager.
        tabLayout.setVisibility(View.GONE);
        for (String title : tabTitles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
            // Each page gets its tab title, which picks the type it loads.
            EnterpriseMinePageFragment strategyFragment = EnterpriseMinePageFragment.newInstance(title);
            fragments.add(strategyFragment);
        }
        // More than two tabs scroll. With the two titles here the tabs are fixed and share the
        // width.
        if (tabLayout.getTabCount() > 2) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        MyPageAdapter adapter = new MyPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // With two pages, a limit of 1 keeps both pages alive once they are created.
        viewPager.setOffscreenPageLimit(1);
        // The two listeners sync in both directions: selecting a tab moves the pager, and swiping
        // selects the tab.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    @OnClick({R.id.tool_bar_iv})
    public void onViewClink(View view) {
        switch (view.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
        }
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

        /**
         * Returns the PagerAdapter default of null; the tab labels come from tabTitles instead.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return super.getPageTitle(position);
        }
    }

}
