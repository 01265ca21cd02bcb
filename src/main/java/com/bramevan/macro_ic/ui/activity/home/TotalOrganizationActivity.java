/*
 * Shows an organization screen: a toolbar whose title and id come from the launching Intent extras
 * "title" and "id", five link rows that open related screens, and a three-tab pager. loadData
 * marks the loading state as success and then builds the tabs, giving every tab fragment the same
 * id. The inner adapter serves those fragments to the ViewPager from the shared fragments list.
 * Taps on the back icon, the right icon and the link rows all go through the single onClick, which
 * switches on the view id.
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
import android.widget.LinearLayout;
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
public class TotalOrganizationActivity extends BaseActivity {
    @BindView(R.id.tool_bar_iv)
    ImageView toolBarleft;
    @BindView(R.id.tool_bar_title_right_iv)
    ImageView toolBarright;
    @BindView(R.id.tool_bar_tv_title)
    TextView toolBarTitle;
    @BindView(R.id.ll_shdt)
    LinearLayout shdt;
    @BindView(R.id.ll_tzgg)
    LinearLayout tzgg;
    @BindView(R.id.ll_zzjg)
    LinearLayout zzjg;
    @BindView(R.id.ll_shzc)
    LinearLayout shzc;
    @BindView(R.id.ll_shjs)
    LinearLayout shjs;
    @BindView(R.id.cf_table)
    TabLayout cf_table;
    @BindView(R.id.cf_vpger)
    ViewPager cf_vpger;

    /**
     * Tab labels in display order. Indices 0 and 1 get ZSHFragment pages and index 2 gets a
     * ZSHMemberFragment page, so reordering this array changes which page type each label gets.
     */
    private String[] tabTitles = {"会领导", "执常委", "会员"};
    /**
     * Filled once by initTabLayout and read by MyPageAdapter, so list order is page order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Organization id from the Intent; it is passed to every tab fragment and to the two
     * OrganizationInfoActivity links, and is null when the extra is absent.
     */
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
        // The right icon is given the more image but hidden, so its share-popup case in onClick is
        // reached only once the view is made visible.
        toolBarright.setImageResource(R.mipmap.ic_more);
        toolBarright.setVisibility(View.GONE);
    }

    private void initBanner() {
    }

    private void initMarquee() {
    }

    private void initRecycler() {
    }

    /**
     * Every view registered here, plus the back icon from initTitle, routes to onClick, so a new
     * clickable row needs both a listener here and a case there.
     */
    private void initListener() {
        shdt.setOnClickListener(this);
        tzgg.setOnClickListener(this);
        zzjg.setOnClickListener(this);
        shzc.setOnClickListener(this);
        shjs.setOnClickListener(this);
        toolBarright.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // State is set to success straight away, with no request made here. The id is read again
        // so initTabLayout has it without relying on initTitle having run first.
        setState(LoadingPager.LoadResult.success);
        id = getIntent().getStringExtra("id");
        initTabLayout();
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_total_organization;
    }

    public void notifyBanner(NewsList data) {
    }

    @Override
    public void onClick(View v) {
        // Cases match view ids set up in initTitle and initListener; an unmatched id falls through
        // and does nothing.
        switch (v.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
            case R.id.ll_shdt:
                startActivity(new Intent(this, HYSHDyActivity.class));

                break;
            case R.id.ll_tzgg:
                startActivity(new Intent(this, HYSHNotifyActivity.class));
                break;
            case R.id.ll_zzjg:
                //组织机构
                startActivity(new Intent(this, OrganizationTeamActivity.class));
                break;
            case R.id.ll_shzc:
                //商会章程
                startActivity(new Intent(this, OrganizationInfoActivity.class)
                        .putExtra("title", "商会章程")
                        .putExtra("id", id)
                );
                break;
            case R.id.ll_shjs:
                //商会简介
                startActivity(new Intent(this, OrganizationInfoActivity.class)
                        .putExtra("title", "商会简介")
                        .putExtra("id", id)
                );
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
     * Appends one tab and one fragment per title, so it expects an empty TabLayout and list. For
     * the three titles it yields tabs 0 and 1 as ZSHFragment and tab 2 as ZSHMemberFragment, all
     * built with this.id.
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
        // With three tabs the count is not above 3, so MODE_FIXED applies and the tabs share the
        // width; a fourth title would switch to scrolling.
        if (cf_table.getTabCount() > 3) {
            cf_table.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            cf_table.setTabMode(TabLayout.MODE_FIXED);
        }
        MyPageAdapter adapter = new MyPageAdapter(getSupportFragmentManager());
        cf_vpger.setAdapter(adapter);
        // A limit equal to the page count keeps all three fragments alive, so switching tabs does
        // not recreate them.
        cf_vpger.setOffscreenPageLimit(fragments.size());
        // The two listeners sync both ways: a tab tap moves the pager and a swipe moves the tab
        // indicator. Labels come from the tabs added above, not from the adapter.
        cf_table.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(cf_vpger));
        cf_vpger.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(cf_table));
    }

    /**
     * Serves pages straight from the outer fragments list, so getCount matches the number of tabs
     * added and the position-based listeners line up.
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

        /**
         * Sets the outer activity's loading state, which this inner class reaches through its
         * enclosing instance.
         */
        public void onSuccess() {
            setState(LoadingPager.LoadResult.success);
        }

        public void onError() {
            setState(LoadingPager.LoadResult.error);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

}
