/*
 * Shows the user's meetings in three tabs, each backed by a ConferencePageFragment, with a count
 * in every tab title. loadData asks the presenter for totals using the stored user id. The
 * presenter reports through getSuccess, which writes the counts into the tab labels, marks the
 * page loaded and only then builds the tabs and the pager. The TabLayout and ViewPager are linked
 * both ways, through a tab-selected listener and a page-change listener, so swiping and tapping
 * stay in step.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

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
import com.bramevan.macro_ic.presenter.home.conferenceImp.ConferenceTotalPresenterinterImp;
import com.bramevan.macro_ic.ui.fragment.home.ConferencePageFragment;
import com.bramevan.macro_ic.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

public class ConferenceActivity extends BaseActivity {

    ImageView iv_back;
    TextView tv_title;
    TabLayout cf_table;
    ViewPager cf_vpger;
    /**
     * These plain titles are handed to the fragments. tabTitlestwo starts out equal, gets counts
     * appended, and is used only for the visible tab text.
     */
    private String[] tabTitles = {"待开会议", "进行会议", "已开会议"};
    private String[] tabTitlestwo = {"待开会议", "进行会议", "已开会议"};
    private List<Fragment> fragments = new ArrayList<>();
    private ConferenceTotalPresenterinterImp present;

    @Override
    protected void loadData() {
        present.getData(PrefUtils.getprefUtils().getString("user_id", ""));
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_conference;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
        }

    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        iv_back.setOnClickListener(this);
        tv_title.setText("我的会议");
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new ConferenceTotalPresenterinterImp(this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    private void initTabLayout() {
        // One tab and one fragment are built per index, so tab i always matches page i.
        for (int i = 0; i < tabTitles.length; i++) {
            cf_table.addTab(cf_table.newTab().setText(tabTitlestwo[i]));
            fragments.add(ConferencePageFragment.newInstance(tabTitles[i]));
        }
        // With three titles the count never exceeds four, so fixed mode applies and the tabs share
        // the bar's width.
        if (cf_table.getTabCount() > 4) {
            cf_table.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            cf_table.setTabMode(TabLayout.MODE_FIXED);
        }
        MyPageAdapter fragmentAdapter = new MyPageAdapter(getSupportFragmentManager());
        cf_vpger.setAdapter(fragmentAdapter);
        // Setting the limit to the fragment count (3) keeps every page alive while the user moves
        // between tabs.
        cf_vpger.setOffscreenPageLimit(fragments.size());
        cf_table.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(cf_vpger));
        cf_vpger.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(cf_table));
    }

    class MyPageAdapter extends FragmentPagerAdapter {

        public MyPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment for the position instead of creating one, so fragments
            // must be filled before the adapter is set.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return super.getPageTitle(position);
        }

        public void onSuccess() {
            setState(LoadingPager.LoadResult.success);
        }

        public void onError() {
            setState(LoadingPager.LoadResult.error);
        }

    }

    public void getSuccess(String data1, String data2, String data3) {
        // For example, counts "2", "0" and "5" add "(2)", "(0)" and "(5)" after the three base
        // labels.
        tabTitlestwo[0] = "待开会议" + "(" + data1 + ")";
        tabTitlestwo[1] = "进行会议" + "(" + data2 + ")";
        tabTitlestwo[2] = "已开会议" + "(" + data3 + ")";
        setState(LoadingPager.LoadResult.success);
        initTabLayout();
    }
}
