/*
 * Shows one institution's evaluation result. The title comes from the stored institution name, and
 * there are two pages: an evaluation-details list for the stored topic and child-institution ids,
 * and an introduction page built from the stored describe text. The right toolbar action "修改评价"
 * opens StartEvaluateActivity and closes this screen. It is hidden when the stored evaluation
 * state is "已结束". initEveryView must read preferences before calling initTabLayout, because the
 * fragments created there receive topic_id, industry_id and institution_describe.
 */
package com.bramevan.macro_ic.ui.activity.home.Evaluate;

import android.content.Intent;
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
import com.bramevan.macro_ic.ui.fragment.home.CompanyIntroFragment;
import com.bramevan.macro_ic.ui.fragment.home.EvaluateDetialListPageFragment;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价成功
 */
public class EvaluateSuccessActivity extends BaseActivity {
    //左边back
    ImageView barLeft;
    //title
    TextView barTitle;
    //右边
    TextView tv_right;
    TabLayout tabLayout;
    ViewPager viewPager;
    private String institution_name;
    /**
     * Order matters: index 0 becomes the details page and index 1 the introduction, matching the
     * tab order.
     */
    private String[] tabTitles = {"评价详情", "单位简介"};
    private List<Fragment> fragments = new ArrayList<>();
    private String institution_describe;
    private String topic_id;
    private String industry_id;

    @Override
    protected void initEveryView() {
        super.initEveryView();
        String evaluatee = PrefUtils.getprefUtils().getString("evaluatestate", "");
        // The action is hidden only for the exact value "已结束". Any other value, including an empty
        // or missing one, shows "修改评价". For example, "已完成" leaves it visible.
        if (!UIUtils.isEmpty(evaluatee) && evaluatee.equals("已结束")) {
            tv_right.setVisibility(View.GONE);
        } else {
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText("修改评价");
        }
        institution_name = PrefUtils.getprefUtils().getString("institution_name", "");
        institution_describe = PrefUtils.getprefUtils().getString("html_describe", "");
        topic_id = PrefUtils.getprefUtils().getString("topic_id", "");
        // The id passed on as industry_id is read from the "childinstitution_id" key.
        industry_id = PrefUtils.getprefUtils().getString("childinstitution_id", "");
        barTitle.setText(institution_name);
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
        // No request is made here; the load is simply marked successful.
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_startevaluate;
    }

    private void initTabLayout() {


        // Each tab and its fragment are appended in the same pass, keeping tab i and page i
        // paired.
        for (String title : tabTitles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));

            //创建对应内容fragment
            if (title.equals("评价详情")) {
                // The title is compared against the literal "评价详情", so any other title gets the
                // introduction page.
                EvaluateDetialListPageFragment fragment = EvaluateDetialListPageFragment.newInstance(title, topic_id, industry_id);
                //将fragment添加到fragments列表中
                fragments.add(fragment);
            } else {
                // Passes this page's title, the literal "评价详情", and the stored describe text.
                CompanyIntroFragment fragment = CompanyIntroFragment.newInstance(title, "评价详情", institution_describe);
                //将fragment添加到fragments列表中
                fragments.add(fragment);
            }


        }

        //配置TabLayout的模式,如果个数较多就滚动,否则就完全填充
        if (tabLayout.getTabCount() > 4) {
            // Two tabs are added, so the fixed branch runs; scrolling needs more than four.
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }

        //创建ViewPager适配器
        MyPageAdapter adapter = new MyPageAdapter(getSupportFragmentManager());

        //给ViewPager设置适配器
        viewPager.setAdapter(adapter);
        // With two pages, keeping one neighbour alive means both stay created after the first
        // swipe.
        viewPager.setOffscreenPageLimit(1);

        // Links the views both ways: tab taps move the pager, and swipes select the tab; labels
        // come from the tabs added above.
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
            // Position indexes straight into fragments: 0 gives the details list and 1 the
            // introduction.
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
            // Defers to the base class; the visible labels come from the tabs created in
            // initTabLayout.
            return super.getPageTitle(position);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Handles both toolbar views routed from the binding class, telling them apart by view id.
     */
    public void onViewClink(View view) {
        switch (view.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
            case R.id.tool_bar_title_right:
                // The explicit intent carries no extras.
                Intent intent = new Intent();
                intent.setClass(this, StartEvaluateActivity.class);
                startActivity(intent);
                // Finishing after starting the edit screen removes this screen from the back
                // stack, so going back does not return to it.
                finish();

                break;
            default:
                break;
        }
    }
}
