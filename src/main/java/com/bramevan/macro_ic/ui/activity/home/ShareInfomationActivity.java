/*
 * Shows a tabbed news screen whose tabs come from a menu list. loadData reads a menu tag from the
 * TABMENULIST extra and hands it to the presenter. initTitle uses the same tag to pick the toolbar
 * title and search icon. initTabLayout builds a leading 最新推荐 tab plus one tab per menu entry, each
 * with a fragment in a parallel list that MyPageAdapter serves to the ViewPager, so tab index and
 * page index match.
 */
package com.bramevan.macro_ic.ui.activity.home;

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
import com.bramevan.macro_ic.bean.TabMenuList;
import com.bramevan.macro_ic.presenter.home.ShareInfomationPresenterinterImp;
import com.bramevan.macro_ic.ui.fragment.home.ShareNewsPageFragment;
import com.bramevan.macro_ic.ui.fragment.home.ShareNewsXwzxPageFragment;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class ShareInfomationActivity extends BaseActivity {
    /**
     * Intent extra key under which callers pass the menu tag string that selects the title and the
     * menu.
     */
    public static final String TABMENULIST = "TABMENULIST";
    @BindView(R.id.news_tab_title)
    TabLayout tabTitle;
    @BindView(R.id.news_vpger)
    ViewPager mViewPager;
@BindView(R.id.tool_bar_title_right_iv)
ImageView iv_right;
    @BindView(R.id.tool_bar_tv_title)
    TextView barTitle;
    /**
     * Pages in tab order; MyPageAdapter reads this list directly, so entry i is the page under tab
     * i.
     */
    private List<Fragment> fragments=new ArrayList<>();
    /**
     * Menu tag from the intent; initTitle calls equals on it, so it must be set before the title
     * is built.
     */
    private String tabMenuTag;
    private List<TabMenuList.MenuTab> tabInfo;
    private ShareInfomationPresenterinterImp presenter;

    @Override
    protected void loadData() {
        tabMenuTag  = getIntent().getStringExtra(TABMENULIST);
        presenter.loadMenu(tabMenuTag);
        // The success state is set right after the menu request, whatever its result; only
        // onErrorView switches to the error view.
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_news_infomation;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        presenter=new ShareInfomationPresenterinterImp(this);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        initTitle();
    }

    @Override
    public void onClick(View v) {

    }
    private void initTitle(){
        // The search icon is shown by default; only favorableInformation hides it, and an unknown
        // tag keeps the icon and leaves the title unchanged.
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setBackgroundResource(R.mipmap.img_search_logo);
        if(tabMenuTag.equals("newsInformation")){
            barTitle.setText("渝商视窗");
        }else if(tabMenuTag.equals("favorableInformation")){
            iv_right.setVisibility(View.GONE);
            barTitle.setText("政策法规");
        }else if(tabMenuTag.equals("partyBuild")){
            barTitle.setText("非公党建");
        }else if(tabMenuTag.equals("app_receipt")){
            barTitle.setText("会务活动");
        }
    }
    /**
     * Does nothing when the list is empty; otherwise it appends tabs and fragments without
     * clearing earlier ones, so a second call adds to what is already there.
     */
    public void initTabLayout(List<TabMenuList.MenuTab> tabInfo){
        if(!UIUtils.isEmpty(tabInfo)) {
            this.tabInfo = tabInfo;
            tabTitle.addTab(tabTitle.newTab().setText("最新推荐"));
            // The first page uses a MenuTab with menu id "r" instead of a list entry, so list
            // entry k ends up at tab k+1.
            TabMenuList.MenuTab tab = new TabMenuList.MenuTab();
            tab.setMenuId("r");
            ShareNewsXwzxPageFragment xwzxPageFragment = ShareNewsXwzxPageFragment.newInstance(tab, "最新推荐", "最新推荐");
            fragments.add(xwzxPageFragment);
            for (TabMenuList.MenuTab tabInfo1 : tabInfo) {
                tabTitle.addTab(tabTitle.newTab().setText(tabInfo1.getMenuName()));
                // The fragment receives the current toolbar title, so initTitle must already have
                // set it for the right name to be passed.
                ShareNewsPageFragment fragment = ShareNewsPageFragment.newInstance(tabInfo1, barTitle.getText().toString(), tabInfo1.getMenuName());
                fragments.add(fragment);
            }
            // The count includes the extra first tab: four menu entries give five tabs and a
            // scrollable bar, while three give four fixed tabs.
            if (tabTitle.getTabCount() > 4) {
                tabTitle.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                tabTitle.setTabMode(TabLayout.MODE_FIXED);
            }
            ShareInfomationActivity.MyPageAdapter mAdapter = new ShareInfomationActivity.MyPageAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(mAdapter);
            mViewPager.setOffscreenPageLimit(1);
            // Together with the page listener below, tapping a tab moves the pager and swiping the
            // pager selects the tab.
            tabTitle.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

            mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabTitle));
        }
    }
    @OnClick({R.id.tool_bar_iv,R.id.tool_bar_title_right_iv})
    public void onViewClink(View v){
        Intent intent=new Intent();
        switch(v.getId()){
            // The right icon opens SearchActivity; the back icon closes this screen.
            case R.id.tool_bar_title_right_iv:
                intent.setClass(this,SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.tool_bar_iv:
                finish();
                break;
            default:
                break;
        }
    }

    public void onErrorView() {
        setState(LoadingPager.LoadResult.error);
    }

    /**
     * Serves pages straight from the outer fragments list, so its count and positions follow that
     * list.
     */
    class MyPageAdapter extends FragmentPagerAdapter {

        public MyPageAdapter(FragmentManager fm){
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
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
