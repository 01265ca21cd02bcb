/*
 * Shows the user's activities in three tabs (in progress, ended and joined), each backed by a
 * fragment in a pager that cannot be swiped. While the views are set up, it posts the user id to
 * the title-count endpoint. The reply, or its failure, sets the tab labels with or without counts,
 * and only then are the tabs, fragments and pager adapter built. tabTitles holds the labels shown
 * and is overwritten from the reply. tabTitles2 keeps the plain names that are used to pick
 * fragments.
 */
package com.bramevan.macro_ic.ui.activity.home.HdManger;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.ui.fragment.home.HdPageFragment;
import com.bramevan.macro_ic.ui.fragment.home.HdPageingFragment;
import com.bramevan.macro_ic.ui.view.XViewPager;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HdListActivity extends BaseActivity {

    ImageView iv_back;
    TextView tv_title;

    TabLayout cf_table;
    XViewPager cf_vpger;

    /**
     * Display labels; each entry gains a count in parentheses when the reply carries data.
     */
    private String[] tabTitles = new String[]{"进行中","已结束","已参加"};
    /**
     * Plain tab names that this code never changes. initTabLayout matches against them and passes
     * them to the fragments, so the counts never reach a fragment.
     */
    private String[] tabTitles2 = new String[]{"进行中","已结束","已参加"};
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    protected int getSuccessView() {
        return R.layout.activity_conference;
    }

    // 加载数据
    @Override
    protected void loadData() {
        setState(LoadingPager.LoadResult.success);
    }

    /*
    获取标题上面的数字
     */
    private void getTitleNumber(){
        HttpParams params = new HttpParams();
        params.put("user_id", PrefUtils.getprefUtils().getString("user_id",""));
        // The request is tagged with the activity so OkGo can cancel requests by that tag.
        OkGo.<String>post(Api.HDTITLENUMBER).tag(this)
                .params(params)
                .execute(new StringCallback(){
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(response.isSuccessful()){
                            final String stsresult = response.body();
                            JSONObject js = null;
                            JSONObject data = null;
                            System.out.println("-----EVALIST>>"+stsresult);
                            try {
                                js = new JSONObject(stsresult);
                                String message = js.optString("message");
                                // If the body fails to parse or lacks a data object, the exception
                                // is caught and data stays null.
                                data = js.getJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // With data {"0":"3","1":"5","2":"1"} the labels become 进行中(3), 已结束(5)
                            // and 已参加(1).
                            if(!UIUtils.isEmpty(data)){
                                tabTitles[0] = "进行中("+data.optString("0")+")";
                                tabTitles[1] = "已结束("+data.optString("1")+")";
                                tabTitles[2] = "已参加("+data.optString("2")+")";
                            }else {
                                tabTitles[0] = "进行中";
                                tabTitles[1] = "已结束";
                                tabTitles[2] = "已参加";
                            }
                        }
                        // Runs even when the response is unsuccessful, using whatever labels
                        // tabTitles already holds.
                        initTabLayout();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        tabTitles[0] = "进行中";
                        tabTitles[1] = "已结束";
                        tabTitles[2] = "已参加";
                        // The error path also builds the tabs, with plain labels, so a failed
                        // request still yields the three tabs.
                        initTabLayout();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
        }
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        iv_back.setOnClickListener(this);

        tv_title.setText("我的活动");

        // The tabs are built in the request callback rather than here, so they appear only after
        // the count request finishes.
        getTitleNumber();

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

    private void initTabLayout(){

        // Iterating the plain names fixes the order: in progress, ended, joined. The first tab
        // gets HdPageingFragment and the other two get HdPageFragment, each created with its plain
        // name. Tabs and fragments are appended in step, so tab index i matches fragments.get(i).
        for (String title:tabTitles2) {
            if(title.equals("进行中")){
                cf_table.addTab(cf_table.newTab().setText(tabTitles[0]));
                HdPageingFragment f = HdPageingFragment.newInstance(title);
                fragments.add(f);
            }
            if (title.equals("已结束")){
                cf_table.addTab(cf_table.newTab().setText(tabTitles[1]));
                HdPageFragment f = HdPageFragment.newInstance(title);
                fragments.add(f);
            }
            if (title.equals("已参加")){
                cf_table.addTab(cf_table.newTab().setText(tabTitles[2]));
                HdPageFragment f = HdPageFragment.newInstance(title);
                fragments.add(f);
            }
        }
        // The three tabs added here give a count of 3, so the bar uses fixed mode.
        if(cf_table.getTabCount() > 4){
            cf_table.setTabMode(TabLayout.MODE_SCROLLABLE);
        }else{
            cf_table.setTabMode(TabLayout.MODE_FIXED);
        }
        MyPageAdapter adapter = new MyPageAdapter(getSupportFragmentManager());
        cf_vpger.setAdapter(adapter);
        // A limit equal to the fragment count, 3 here, keeps every page alive once it has been
        // created.
        cf_vpger.setOffscreenPageLimit(fragments.size());//预先加载
        //设置 viewpager不要滚动
        cf_vpger.setScrollble(false);
        // These two listeners link the tab bar and the pager both ways: selecting a tab changes
        // the page, and a page change selects the tab.
        cf_table.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(cf_vpger));
        cf_vpger.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(cf_table));
    }
    /**
     * Serves the fragments list by index, so its size sets the page count.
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
