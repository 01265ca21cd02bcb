/*
 * Shows the 政策法规 tabbed news page. initPresenter creates the presenter, and loadData uses it to
 * request the tab menu. initTabLayout builds the tabs and fragments when the menu comes back.
 * Index 0 of the tabs and of fragments is always the fixed recommended page; menu entry i sits at
 * index i + 1. The activity also subscribes to ZCFGMessage on EventBus between initEveryView and
 * onDestroy, and forwards it to the 江北政策 page.
 */
package com.bramevan.macro_ic.ui.activity;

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
import com.bramevan.macro_ic.bean.ZCFGTabMenuList;
import com.bramevan.macro_ic.eventbus.ZCFGMessage;
import com.bramevan.macro_ic.presenter.home.zcfg.ZcfgMenuPresenterinterImp;
import com.bramevan.macro_ic.ui.activity.home.SearchActivity;
import com.bramevan.macro_ic.ui.fragment.home.ZCFGNewsPageFragment;
import com.bramevan.macro_ic.ui.fragment.home.ZCFGNewsZdtjPageFragment;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//与资讯基本是同一页面
public class ZCFGActivity extends BaseActivity {

    TabLayout tabTitle;
    ViewPager mViewPager;
    ImageView iv_right;
    TextView barTitle;
    /**
     * Index 0 holds the recommended page and index i + 1 the page for menu entry i; the adapter
     * and updateBMData both read it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Set only when a non-empty menu arrives, so it stays null until then and updateBMData checks
     * for that.
     */
    private List<ZCFGTabMenuList.MenuTab> tabInfo;
    private String tabMenuTag;
    private ZcfgMenuPresenterinterImp presenter;

    @Override
    protected int getSuccessView() {
        return R.layout.activity_news_infomation;
    }

    @Override
    protected void loadData() {
        // Success is reported right after the request is made; the tabs appear later, when
        // initTabLayout runs.
        presenter.loadMenu(tabMenuTag);
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        presenter = new ZcfgMenuPresenterinterImp(this);

    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        //注册EventBus
        EventBus.getDefault().register(this);//注册订阅者
        initTitle();
    }

    private void initTitle() {
        barTitle.setText("政策法规");
    }

    /**
     * An empty menu builds nothing and leaves tabInfo unchanged.
     */
    public void initTabLayout(List<ZCFGTabMenuList.MenuTab> menu) {
        if (!UIUtils.isEmpty(menu)) {
            this.tabInfo = menu;
            tabTitle.addTab(tabTitle.newTab().setText("最新推荐"));
            //定制最新推荐
            ZCFGTabMenuList.MenuTab zxtjbean = new ZCFGTabMenuList.MenuTab();
            zxtjbean.setId("68");
            // The recommended page is a different fragment type, built with the fixed id "68"; it
            // reads barTitle, so initTitle must already have run.
            ZCFGNewsZdtjPageFragment fragment1 = ZCFGNewsZdtjPageFragment.newInstance(barTitle.getText().toString(), "政策法规", "68", "政策法规");
            fragments.add(fragment1);

            for (ZCFGTabMenuList.MenuTab bean : menu) {
                tabTitle.addTab(tabTitle.newTab().setText(bean.getName()));
                ZCFGNewsPageFragment fragment = ZCFGNewsPageFragment.newInstance(barTitle.getText().toString(), bean.getName(), bean.getId(), bean.getName());
                fragments.add(fragment);
            }
            // With 3 menu entries there are 4 tabs, which stay fixed; with 4 entries there are 5
            // tabs, which scroll.
            if (tabTitle.getTabCount() > 4) {
                tabTitle.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                tabTitle.setTabMode(TabLayout.MODE_FIXED);
            }

            MyPageAdapter adapter = new MyPageAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(adapter);
            // Keeps one page on each side of the current one alive.
            mViewPager.setOffscreenPageLimit(1);
            // Tabs are added by hand rather than through setupWithViewPager, so these two
            // listeners keep tab selection and pager position in step both ways.
            tabTitle.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
            mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabTitle));
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Called by the view binding for the back icon, which finishes the activity, and the right
     * icon, which opens search.
     */
    public void onViewClink(View view) {
        Intent mIntent = new Intent();
        switch (view.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
            case R.id.tool_bar_title_right_iv:
                mIntent.setClass(this, SearchActivity.class);
                startActivity(mIntent);
                break;
        }

    }

    /**
     * Lets the presenter switch the page to the error state.
     */
    public void onErrorView() {
        setState(LoadingPager.LoadResult.error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解注册
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBMData(ZCFGMessage code) {//订阅事件
        // The picker lives on the tab named 江北政策; menu entry i is at index i + 1, because index 0
        // is the recommended tab.
        for (int i = 0; tabInfo != null && i < tabInfo.size(); i++) {
            if ("江北政策".equals(tabInfo.get(i).getName())) {
                // The cast holds because only index 0 has the other fragment type, and i + 1 is
                // never 0.
                ZCFGNewsPageFragment fm = (ZCFGNewsPageFragment) fragments.get(i + 1);
                fm.setSearchTitle(code);
            }
        }
    }

    /**
     * Reads the activity's live fragments list, so getCount follows whatever initTabLayout added.
     */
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

    }

}
