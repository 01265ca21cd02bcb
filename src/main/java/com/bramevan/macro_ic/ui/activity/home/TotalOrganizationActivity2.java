/*
 * Shows an organization screen with a toolbar whose title and id come from the Intent extras
 * "title" and "id", and a three-tab pager whose fragments all get that id. loadData marks the
 * loading state as success and builds the tabs, and the inner adapter serves the shared fragments
 * list to the ViewPager. onClick handles only the back icon and the right icon, which initTitle
 * hides.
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
import com.bramevan.macro_ic.bean.NewsList;
import com.bramevan.macro_ic.presenter.home.TotalOrganizationPresenterImp;
import com.bramevan.macro_ic.ui.fragment.home.ZSHFragment;
import com.bramevan.macro_ic.ui.fragment.home.ZSHMemberFragment;
import com.bramevan.macro_ic.ui.view.PopShare;

import java.util.ArrayList;
import java.util.List;

/**
 * 会领导、执常委、会员三个标签页
 */
public class TotalOrganizationActivity2 extends BaseActivity {
    @BindView(R.id.tool_bar_iv)
    ImageView toolBarleft;
    @BindView(R.id.tool_bar_title_right_iv)
    ImageView toolBarright;
    @BindView(R.id.tool_bar_tv_title)
    TextView toolBarTitle;
    @BindView(R.id.cf_table)
    TabLayout cf_table;
    @BindView(R.id.cf_vpger)
    ViewPager cf_vpger;

    /**
     * Labels in page order; indices below 2 become ZSHFragment pages and index 2 becomes a
     * ZSHMemberFragment page.
     */
    private String[] tabTitles = {"会领导", "执常委", "会员"};
    /**
     * Appended to by initTabLayout and read by MyPageAdapter, so its order is the page order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String id;
    private String title;
    private TotalOrganizationPresenterImp present;

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new TotalOrganizationPresenterImp(this);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        initTitle();
        initRecycler();
        initListener();
    }


    private void initTitle() {
        toolBarleft.setOnClickListener(this);
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        toolBarTitle.setText(title);
        toolBarright.setImageResource(R.mipmap.ic_more);
        // Hidden after getting its image, so the PopShare case in onClick fires only if the icon
        // is later shown.
        toolBarright.setVisibility(View.GONE);
    }

    private void initBanner() {
    }

    private void initMarquee() {
    }

    private void initRecycler() {
    }

    /**
     * Only the right icon is registered here; the back icon gets its listener in initTitle.
     */
    private void initListener() {
        toolBarright.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // Marks success without making a request, then rereads the id so the fragments get it
        // whether or not initTitle has already run.
        setState(LoadingPager.LoadResult.success);
        id = getIntent().getStringExtra("id");
        initTabLayout();
    }

    @Override
    protected int getSuccessView() {
        // This layout must hold every id bound in the matching view binding class, or binding
        // fails.
        return R.layout.activity_total_organization2;
    }

    public void notifyBanner(NewsList data) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
            case R.id.tool_bar_title_right_iv:
                new PopShare(this).show();
                break;
        }
    }

    public void onErrorView() {
        setState(LoadingPager.LoadResult.error);
    }

    /**
     * Adds three tabs and three fragments to a TabLayout and list it expects to be empty. Tabs 0
     * and 1 get ZSHFragment, tab 2 gets ZSHMemberFragment, each with this.id.
     */
    private void initTabLayout() {
        for (int i = 0; i < tabTitles.length; i++) {
            cf_table.addTab(cf_table.newTab().setText(tabTitles[i]));
            if (i < 2) {
                ZSHFragment fragment = ZSHFragment.newInstance(tabTitles[i], id);
                fragments.add(fragment);
            } else {
                ZSHMemberFragment fragment = ZSHMemberFragment.newInstance(tabTitles[i], id);
                fragments.add(fragment);
            }
        }
        // Three tabs are not above 3, so the tabs use MODE_FIXED.
        if (cf_table.getTabCount() > 3) {
            cf_table.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            cf_table.setTabMode(TabLayout.MODE_FIXED);
        }
        MyPageAdapter adapter = new MyPageAdapter(getSupportFragmentManager());
        cf_vpger.setAdapter(adapter);
        // A limit of 3 keeps every page in memory while the user switches tabs.
        cf_vpger.setOffscreenPageLimit(fragments.size());
        // Tab taps drive the pager and pager swipes drive the tab indicator, keeping the two
        // aligned by position.
        cf_table.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(cf_vpger));
        cf_vpger.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(cf_table));
    }

    /**
     * Page count and pages come from the outer fragments list; the page title is left to the base
     * class because labels are set on the tabs.
     */
    class MyPageAdapter extends FragmentPagerAdapter {

        public MyPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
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

}
