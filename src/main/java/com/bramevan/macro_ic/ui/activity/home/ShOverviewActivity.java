/*
 * Shows two tabs over a ViewPager, one ShOverviewPageFragment per title, and the title bar's back
 * icon closes the screen. loadData reads two URLs from the launching Intent's extras "shgkurl" and
 * "shzcurl". Each fragment is built with its own title plus both URLs, taking whatever values the
 * two fields hold when initTabLayout runs.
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

import butterknife.BindView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.ui.fragment.home.ShOverviewPageFragment;

import java.util.ArrayList;
import java.util.List;

public class ShOverviewActivity extends BaseActivity {

    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;

    @BindView(R.id.eva_tab_title)
    TabLayout tabLayout;
    @BindView(R.id.eva_vpger)
    ViewPager viewPager;
    /**
     * 页面数据标题
     */
    private String[] tabTitles = {"商会概况", "商会章程"};
    /**
     * Kept in tab order; MyPageAdapter indexes into it, so tab i and page i are the same entry.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String shgkurl;
    private String shzcurl;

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
    protected void initEveryView() {
        super.initEveryView();

        initTitle();

        initTabLayout();
    }

    private void initTitle() {
        iv_back.setOnClickListener(this);
        tv_title.setText("商会概况");
    }

    @Override
    protected void loadData() {
        shgkurl = getIntent().getStringExtra("shgkurl");
        shzcurl = getIntent().getStringExtra("shzcurl");

        setState(LoadingPager.LoadResult.success);
    }

    private void initTabLayout() {
        for (String str : tabTitles) {
            tabLayout.addTab(tabLayout.newTab().setText(str));

            // Every fragment gets both URLs; only the title differs between them.
            ShOverviewPageFragment shOverviewPageFragment = ShOverviewPageFragment.newInstance(str,shgkurl,shzcurl);

            fragments.add(shOverviewPageFragment);
        }

        // With the two titles here the count is 2, so fixed mode is used.
        if (tabLayout.getTabCount() > 2) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        ShOverviewActivity.MyPageAdapter myPageAdapter = new ShOverviewActivity.MyPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(myPageAdapter);
        // A limit of 1 keeps one page on each side alive, so with two pages both stay loaded.
        viewPager.setOffscreenPageLimit(1);//预加载
        // These two listeners keep tab selection and the pager's page in step in both directions.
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
            // Defers to the superclass; the tab texts are set directly on the tabs in
            // initTabLayout.
            return super.getPageTitle(position);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
        }
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_shoverview;
    }
}
