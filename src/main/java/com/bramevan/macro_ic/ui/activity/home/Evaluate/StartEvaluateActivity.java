/*
 * Shows one institution's evaluation screen as two swipeable tabs. The first tab holds a
 * StartEvaluateListPageFragment built from values read out of PrefUtils. The second holds a
 * CompanyIntroFragment that gets the saved HTML description. initEveryView reads every parameter,
 * titles the toolbar with the institution name, then calls initTabLayout, which must come after
 * those reads because each fragment is created with them. The fragments list is filled once in tab
 * order and MyPageAdapter serves it by index, while a pair of listeners keeps the selected tab and
 * the visible page in step. loadData fetches nothing.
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
import com.bramevan.macro_ic.ui.fragment.home.StartEvaluateListPageFragment;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

public class StartEvaluateActivity extends BaseActivity {
    @BindView(R.id.startevaluate_tab_title)
    TabLayout tabLayout;
    @BindView(R.id.startevaluate_vpger)
    ViewPager viewPager;
    @BindView(R.id.tool_bar_iv)
    ImageView barLeft;
    @BindView(R.id.tool_bar_tv_title)
    TextView barTitle;
    /**
     * Array order is tab and page order, and initTabLayout compares against the first title to
     * choose the fragment, so renaming it means changing that comparison too.
     */
    private String[] tabTitles = {"评价内容", "单位简介"};
    /**
     * Filled only by initTabLayout; entry i is the page shown at position i and under tab i.
     */
    private List<Fragment> fragments = new ArrayList<>();//界面的集合
    private String flag;
    private String institutionType;
    private String topic_name;
    private String myposition;
    private String state;
    private String institution_name;
    private String topic_id;
    private String industry_id;
    private String type;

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
        // Every read passes "" as its fallback, and some keys differ from the field names, for
        // example "typeposition" goes into myposition and "childinstitution_id" into industry_id.
        flag = PrefUtils.getprefUtils().getString("flag", "");
        institutionType = PrefUtils.getprefUtils().getString("institutionType", "");
        topic_name = PrefUtils.getprefUtils().getString("topic_name","");
        myposition = PrefUtils.getprefUtils().getString("typeposition","");
       state =  PrefUtils.getprefUtils().getString("evaluatechildstate","");
        institution_name = PrefUtils.getprefUtils().getString("institution_name", "");
        topic_id = PrefUtils.getprefUtils().getString("topic_id", "");
        industry_id =PrefUtils.getprefUtils().getString("childinstitution_id", "");
        //评价内容的参数
        institution_describe = PrefUtils.getprefUtils().getString("html_describe", "");
        barTitle.setText(institution_name);
        // Must follow the reads above: the fragments built there copy these field values at
        // creation, so later changes to the fields would not reach them.
        initTabLayout();
    }

    @Override
    protected void loadData() {
        // There is nothing to fetch here, so the loading pager is switched straight to its success
        // view.
        setState(LoadingPager.LoadResult.success);

    }

    //初始化TabLayout
    private void initTabLayout() {
        for (String title : tabTitles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
            // Matching the first title gives the list page, and any other title gets the
            // introduction page; with the two titles this yields exactly one of each.
            if (title.equals("评价内容")){
                StartEvaluateListPageFragment fragment = StartEvaluateListPageFragment.newInstance(title,topic_id,industry_id,institution_name,state,myposition,topic_name,flag,institutionType);
                fragments.add(fragment);

            }  else {
                //公司简介
                CompanyIntroFragment fragment = CompanyIntroFragment.newInstance(title,"评价内容", institution_describe);
                fragments.add(fragment);

            }
        }
        // With the two titles the count is 2, which is not above 4, so the tabs use fixed mode and
        // share the width.
        if (tabLayout.getTabCount() > 4) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        //PagerAdapter
        MyPageAdapter adapter = new MyPageAdapter(getSupportFragmentManager());
        // The adapter reads the fragments list already filled above, so the list must be complete
        // before this call.
        viewPager.setAdapter(adapter);
        //设置最大缓存页面
        viewPager.setOffscreenPageLimit(1);
        //使用自带的Tabselect和pagechange事件
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        // Paired with the tab listener above: selecting a tab moves the pager, and swiping the
        // pager selects the tab.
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

            // Returns the base adapter's default; the tab texts come from the addTab calls, since
            // the pager is never linked to the tabs with setupWithViewPager.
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
                // Hides the soft keyboard before finishing so it does not stay on screen over the
                // previous activity.
                AppUtils.closeSoftInput(this);
                finish();
                break;


        }
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_startevaluate;
    }
}
