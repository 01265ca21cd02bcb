/*
 * Second-level evaluation screen. It shows one list page, and two stored states decide whether
 * that page lists evaluated or unevaluated items. Lifecycle hooks match the first-level screen:
 * loadData reports success and initEveryView sets the title before building the page.
 * initTabLayout puts exactly one fragment into the shared fragments list, and MyPageAdapter serves
 * it to the pager. The tab bar is hidden in every case.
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
import com.bramevan.macro_ic.ui.fragment.home.EvaluateClassifyTwoListPageFragment;
import com.bramevan.macro_ic.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价-二级分类
 */
public class EvaluateStateClassifyTwoActivity extends BaseActivity {

    ImageView iv_back;
    TextView tv_title;
    TabLayout tabLayout;
    ViewPager viewPager;
    private String topic_name;
    /**
     * Only one of these titles is used per visit; the stored states pick the index.
     */
    private String[] tabTitles = {"未评价", "已评价"};
    private List<Fragment> fragments = new ArrayList<>();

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
        fragments.clear();
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_evaluate_classify;
    }

    private void initTabLayout() {
        for (String title : tabTitles) {
            // Both states are read fresh from preferences. A missing key yields "", which matches
            // neither string compared below, so it falls to the last branch.
            String evaluatestate = PrefUtils.getprefUtils().getString("evaluatestate", "");
            String evaluatechildstate = PrefUtils.getprefUtils().getString("evaluatechildstate", "");
            /**
             * 一级：己评  二级：己评  已显示己评状态
             * 一级：己评  二级：未评  已显示己评状态
             * 一级：未评  二级：己评  二级己评
             * 一级：未评  二级：未评  未评
             */
            if (evaluatestate.equals("已完成")) {
                // Parent level "已完成" shows the evaluated list whatever the child state is,
                // covering the first two rows of the table above.
                tabLayout.setVisibility(View.GONE);
                tabLayout.addTab(tabLayout.newTab().setText(tabTitles[1]));
                EvaluateClassifyTwoListPageFragment fragment = EvaluateClassifyTwoListPageFragment.newInstance(tabTitles[1]);
                fragments.add(fragment);
            } else if (evaluatechildstate.equals("已评价")) {
                // Parent not finished but child stored as "已评价" also shows the evaluated list.
                tabLayout.setVisibility(View.GONE);
                tabLayout.addTab(tabLayout.newTab().setText(tabTitles[1]));
                EvaluateClassifyTwoListPageFragment fragment = EvaluateClassifyTwoListPageFragment.newInstance(tabTitles[1]);
                fragments.add(fragment);
            } else {
                // Every other combination, including both keys missing, shows the unevaluated
                // list. The tab bar is hidden here too, since one page needs no switching.
                tabLayout.setVisibility(View.GONE);
                tabLayout.addTab(tabLayout.newTab().setText(tabTitles[0]));
                EvaluateClassifyTwoListPageFragment fragment = EvaluateClassifyTwoListPageFragment.newInstance(tabTitles[0]);
                fragments.add(fragment);
            }
            // Every branch builds the screen's one page, so a single pass is enough.
            break;
        }

        //配置TabLayout的模式,如果个数较多就滚动,否则就完全填充
        if (tabLayout.getTabCount() > 4) {
            // Exactly one tab is ever added, so only the fixed branch runs.
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }

        //创建ViewPager适配器
        MyPageAdapter adapter = new MyPageAdapter(getSupportFragmentManager());

        //给ViewPager设置适配器
        viewPager.setAdapter(adapter);
        // With a single page there is no neighbour for the offscreen limit to keep.
        viewPager.setOffscreenPageLimit(1);

        // Links tabs and pager both ways, though with one page and a hidden tab bar there is
        // nothing to switch between.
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
            // After initTabLayout the list holds one entry, so position 0 is the only one
            // requested.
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
            // Defers to the base class; the only label in use is set on the hidden tab in
            // initTabLayout.
            return super.getPageTitle(position);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Back icon closes the screen; other ids are ignored.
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
