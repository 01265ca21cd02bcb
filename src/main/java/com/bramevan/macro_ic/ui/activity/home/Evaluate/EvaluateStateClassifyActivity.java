/*
 * Shows the evaluation list for the topic named in preferences, as two swipeable pages, "未评价" and
 * "已评价", or as the "已评价" page alone with the tab bar hidden when the stored evaluation state is
 * "已完成". BaseActivity drives the screen through the overridden hooks: loadData reports success,
 * getSuccessView supplies the layout, and initEveryView sets the title and builds the pages. The
 * fragments list is shared. initTabLayout fills it, and MyPageAdapter serves pages from it by
 * index. Tab i and page i stay paired only because both are appended in the same pass of the loop.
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
import com.bramevan.macro_ic.ui.fragment.home.EvaluateClassifyListPageFragment;
import com.bramevan.macro_ic.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价-分类
 */
public class EvaluateStateClassifyActivity extends BaseActivity {
    /**
     * Filled in by the companion binding class with the toolbar back icon, whose clicks reach
     * onViewClink.
     */
    ImageView iv_back;
    TextView tv_title;
    TabLayout tabLayout;
    ViewPager viewPager;
    private String topic_id;
    private String topic_name;
    private String evaluatestate;
    /**
     * Each title is also the argument given to its list fragment, so index 0 builds the
     * unevaluated list and index 1 the evaluated one.
     */
    private String[] tabTitles = {"未评价", "已评价"};
    private List<Fragment> fragments = new ArrayList<>();
    private String institutionType;

    @Override
    protected void initEveryView() {
        super.initEveryView();
        topic_name = PrefUtils.getprefUtils().getString("topic_name", "");
        tv_title.setText(topic_name);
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
        // Drops any previously built pages and marks the load as successful; no data request is
        // made here.
        fragments.clear();
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_evaluate_classify;
    }

    private void initTabLayout() {
        for (String title : tabTitles) {
            // The state is read on each pass. When it is "已完成", the tab bar is hidden and only the
            // "已评价" list is built, once.
            String evaluatestate = PrefUtils.getprefUtils().getString("evaluatestate", "");
            if (evaluatestate.equals("已完成")) {
                tabLayout.setVisibility(View.GONE);
                tabLayout.addTab(tabLayout.newTab().setText(tabTitles[1]));
                EvaluateClassifyListPageFragment fragment = EvaluateClassifyListPageFragment.newInstance(tabTitles[1]);
                fragments.add(fragment);
                break;
            } else {
                tabLayout.addTab(tabLayout.newTab().setText(title));
                //创建对应内容fragment
                EvaluateClassifyListPageFragment fragment = EvaluateClassifyListPageFragment.newInstance(title);
                //将fragment添加到fragments列表中
                fragments.add(fragment);
            }

        }

        //配置TabLayout的模式,如果个数较多就滚动,否则就完全填充
        if (tabLayout.getTabCount() > 4) {
            // With the titles above the count is 2, or 1 in the completed case, so the fixed
            // branch is the one taken; scrolling needs five or more tabs.
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }

        //创建ViewPager适配器
        MyPageAdapter adapter = new MyPageAdapter(getSupportFragmentManager());

        //给ViewPager设置适配器
        viewPager.setAdapter(adapter);
        // Keeps one neighbouring page alive, so with at most two pages both stay created once
        // visited.
        viewPager.setOffscreenPageLimit(1);

        // These two listeners link the views in both directions: tapping a tab moves the pager,
        // and swiping the pager selects the tab. The tab labels come from the tabs added above,
        // not from the adapter.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

    }

    //适配器
    class MyPageAdapter extends FragmentPagerAdapter {


        public MyPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position indexes straight into fragments, so the page order is the order
            // initTabLayout appended them.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * 此方法用来显示tab上的名字
         */
        @Override
        public CharSequence getPageTitle(int position) {
            // Defers to the base class. The visible labels come from the tabs built in
            // initTabLayout, because the tab bar is wired through listeners rather than reading
            // adapter titles.
            return super.getPageTitle(position);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Reached from the back icon through the binding class; finishing the activity returns to the
     * previous screen, and other ids do nothing.
     */
    public void onViewClink(View view) {
        switch (view.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
            default:
                break;
        }
    }
}
