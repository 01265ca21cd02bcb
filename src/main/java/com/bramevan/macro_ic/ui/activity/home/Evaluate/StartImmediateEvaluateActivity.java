/*
 * Shows an institution's evaluation screen as two tabs, taking its data from Intent extras instead
 * of preferences. initEveryView reads the institution's name, id and description, titles the
 * toolbar, then builds the tabs. The first tab holds a StartImmediateEvaluateListPageFragment
 * given the description, id and name. The second holds a CompanyIntroFragment with the
 * description. Tab and pager selection are kept in sync by paired listeners, and loadData marks
 * the page loaded without fetching anything.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.ui.fragment.home.CompanyIntroFragment;
import com.bramevan.macro_ic.ui.fragment.home.StartImmediateEvaluateListPageFragment;

import java.util.ArrayList;
import java.util.List;

public class StartImmediateEvaluateActivity extends BaseActivity {
    @BindView(R.id.startevaluate_tab_title)
    TabLayout tabLayout;
    @BindView(R.id.startevaluate_vpger)
    ViewPager viewPager;
    @BindView(R.id.tool_bar_iv)
    ImageView barLeft;
    @BindView(R.id.tool_bar_tv_title)
    TextView barTitle;
    /**
     * Tab and page order; the first title is also the string initTabLayout matches to choose the
     * list fragment.
     */
    private String[] tabTitles = {"评价内容", "单位简介"};
    /**
     * Filled only in initTabLayout; index i is both page i and tab i.
     */
    private List<Fragment> fragments = new ArrayList<>();//界面的集合

    private String industry_id;
    private String institution_name;
    private String institution_id;



//评价内容的参数

    private String institution_describe;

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
        // getStringExtra returns null for an extra that was not put, so any of these three fields
        // may be null.
        institution_name = getIntent().getStringExtra("institution_name");
        institution_id = getIntent().getStringExtra("institution_id");
        institution_describe = getIntent().getStringExtra("institution_describe");
        barTitle.setText(institution_name);
        // Runs after the extras are read because each fragment is created with these values.
        initTabLayout();
    }

    @Override
    protected void loadData() {
        // No request is made here, so the pager shows its success view at once.
        setState(LoadingPager.LoadResult.success);

    }

    //初始化TabLayout
    private void initTabLayout() {
        for (String title : tabTitles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
            if (title.equals("评价内容")){
                // Passes the description, id and name in that order, which differs from the order
                // of the fields declared above.
                StartImmediateEvaluateListPageFragment fragment = StartImmediateEvaluateListPageFragment.newInstance(title,institution_describe,institution_id,institution_name);
                fragments.add(fragment);

            }  else {
                //公司简介
                CompanyIntroFragment fragment = CompanyIntroFragment.newInstance(title,"评价内容", institution_describe);
                fragments.add(fragment);

            }
        }
        // Two titles give a tab count of 2, which is not above 4, so fixed mode is chosen.
        if (tabLayout.getTabCount() > 4) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        //PagerAdapter
        MyPageAdapter adapter = new MyPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        //设置最大缓存页面
        viewPager.setOffscreenPageLimit(1);
        //使用自带的Tabselect和pagechange事件
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        // Together with the tab listener above, this keeps the selected tab and the current page
        // in step in both directions.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

    }



//ViewPager的适配器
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
         * ViewPager与TabLayout绑定后，这里获取到PageTitle就是Tab的Text
         */
        @Override
        public CharSequence getPageTitle(int position) {

            // Returns the base adapter's default; tab texts come from addTab, because
            // setupWithViewPager is not used.
            return super.getPageTitle(position);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({ R.id.tool_bar_iv})
    public void onViewClink(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_iv:

                // Unlike StartEvaluateActivity, this finishes without closing the soft keyboard
                // first.
                finish();
                break;


        }
    }

    @Override
    protected int getSuccessView() {
        // Uses the same layout as StartEvaluateActivity, so both activities bind the same view
        // ids.
        return R.layout.activity_startevaluate;
    }
}
