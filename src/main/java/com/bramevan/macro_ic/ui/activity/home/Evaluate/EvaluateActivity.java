/*
 * Shows the two-way evaluation screen: a toolbar, a floating button that is visible for one
 * institution type only, and a TabLayout tied to a ViewPager of three EvaluateListPageFragment
 * pages. initEveryView sets up the toolbar, then posts the institution id to the title-count
 * endpoint. Only when that request returns does initTabLayout build the tabs and pages, so the
 * pager stays empty until a reply or an error arrives. Counts from the reply are written into
 * tabTitles, while tabTitles2 keeps the plain titles that are used to match tabs and to create
 * each fragment.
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

import com.github.clans.fab.FloatingActionButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.ui.activity.MainActivity;
import com.bramevan.macro_ic.ui.fragment.home.EvaluateListPageFragment;
import com.bramevan.macro_ic.utils.AppActivityManager;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluateActivity extends BaseActivity {

    ImageView barLeft;
    TextView barTitle;
    TabLayout tabTitle;
    ViewPager mViewPager;
    FloatingActionButton fabImmediate;

    private String institution_type;
    /**
     * Display titles. getTitleNumber overwrites these entries with counts appended, and
     * initTabLayout reads them by index 0 to 2.
     */
    private String[] tabTitles = {"待评价", "已完成", "已结束"};
    /**
     * Unchanged keys that the loop in initTabLayout walks. Each key picks a tab title and is
     * passed to newInstance, so a fragment gets the plain title even when its tab shows a count.
     */
    private String[] tabTitles2 = {"待评价", "已完成", "已结束"};
    /**
     * Pages in tab order. The adapter reads this list directly, so its order must match the order
     * of the tabs added in initTabLayout.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        initTitle();
        getTitleNumber();
    }

    /**
     * Adds one tab and one fragment per key in the same pass, which keeps each tab index equal to
     * its page index. It appends to tabTitle and fragments and does not clear either of them
     * first.
     */
    private void initTabLayout() {
        for (String titleType : tabTitles2) {
            if (titleType.equals("待评价")) {
                tabTitle.addTab(tabTitle.newTab().setText(tabTitles[0]));
            }
            if (titleType.equals("已完成")) {
                tabTitle.addTab(tabTitle.newTab().setText(tabTitles[1]));
            }
            if (titleType.equals("已结束")) {
                tabTitle.addTab(tabTitle.newTab().setText(tabTitles[2]));
            }
            EvaluateListPageFragment pageFragment = EvaluateListPageFragment.newInstance(titleType);
            fragments.add(pageFragment);
        }
        //设置tab 的模式,tab个数大于4时可以滑动
        if (tabTitle.getTabCount() > 4) {
            tabTitle.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabTitle.setTabMode(TabLayout.MODE_FIXED);
        }
        MyPageAdapter adapter = new MyPageAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // A limit of 3 keeps all three pages in memory, so switching tabs does not rebuild their
        // fragments' views.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // The two listeners link tabs and pages in both directions: tapping a tab moves the pager,
        // and swiping the pager selects the matching tab.
        tabTitle.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabTitle));
    }

    private void initTitle() { //初始化toolbar标题
        barLeft.setOnClickListener(this);
        barTitle.setText("双向评价");
        fabImmediate.setOnClickListener(this);
        // Falls back to an empty string when the preference is absent, so equals never runs on
        // null and the button is hidden.
        institution_type = PrefUtils.getprefUtils().getString("institution_type", "");
        if (institution_type.equals("3")) {
            fabImmediate.setVisibility(View.VISIBLE);
        } else {
            fabImmediate.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {
        // Empties the page list and reports success so the base class shows the layout from
        // getSuccessView. Only initTabLayout fills the list again.
        fragments.clear();
        setState(LoadingPager.LoadResult.success);
    }

    private void getTitleNumber() {
        HttpParams params = new HttpParams();
        // Sends an empty institution_id when none is stored.
        params.put("institution_id", PrefUtils.getprefUtils().getString("institution_id", ""));
        OkGo.<String>post(Api.EVALUATETITLENUMBER).tag(this)
                .params(params).execute(
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // When the response is not successful, the titles keep their current
                        // values and the tabs are still built below.
                        if (response.isSuccessful()) { //如果请求成功
                            String data = response.body();
                            System.out.println("-----EVALIST>>" + data);
                            JSONObject object = null;
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                jsonObject.optString("message");
                                // getJSONObject throws when data is missing or is not an object.
                                // The catch then leaves object as null.
                                object = jsonObject.getJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (!UIUtils.isEmpty(object)) {
                                // optString returns an empty string for a missing key. For
                                // example, data {"0":"3","1":"5","2":"0"} gives the first tab its
                                // base title followed by (3).
                                tabTitles[0] = "待评价(" + object.optString("0") + ")";
                                tabTitles[1] = "已完成(" + object.optString("1") + ")";
                                tabTitles[2] = "已结束(" + object.optString("2") + ")";
                            } else {
                                tabTitles[0] = "待评价";
                                tabTitles[1] = "已完成";
                                tabTitles[2] = "已结束";
                            }
                        }
                        // Runs for successful and unsuccessful replies alike, so the tabs are
                        // built once any response reaches onSuccess.
                        initTabLayout();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // 当出现异常时设置tabset
                        tabTitles[0] = "待评价";
                        tabTitles[1] = "已完成";
                        tabTitles[2] = "已结束";
                        initTabLayout();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_iv:
                // If the screen was opened with the isjpush extra equal to "isjpush", back clears
                // every activity tracked by AppActivityManager and starts MainActivity. Otherwise
                // it closes the keyboard and this screen finishes.
                String isJpush = getIntent().getStringExtra("isjpush");
                if (!UIUtils.isEmpty(isJpush) && isJpush.equals("isjpush")) {
                    AppActivityManager.getInstance().killAllActivity();
                    Intent intent = new Intent();
                    intent.setClass(EvaluateActivity.this, MainActivity.class);
                    startActivity(intent);
                } else {
                    AppUtils.closeSoftInput(this);
                    finish();
                }
                break;
            case R.id.fab_immediate:
                startActivity(new Intent(this, ImmediaEvaluateClassifyActivity.class));
                break;
        }
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_evaluate;
    }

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

        @Override
        public CharSequence getPageTitle(int position) {
            // FragmentPagerAdapter's default returns null here, so the tab text comes only from
            // the tabs added in initTabLayout.
            return super.getPageTitle(position);
        }

        /**
         * Sets the enclosing activity's load state, to success here and to error in onError.
         */
        public void onSuccess() {
            setState(LoadingPager.LoadResult.success);
        }

        public void onError() {
            setState(LoadingPager.LoadResult.error);
        }
    }

}
