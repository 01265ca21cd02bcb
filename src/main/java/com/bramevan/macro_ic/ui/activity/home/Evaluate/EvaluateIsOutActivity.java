/*
 * Shows a screen titled with the topic name passed in the launching intent, with a back icon that
 * finishes it. The back icon is wired through its binding class to onViewClink, not to onClick.
 * topic_id is read from the intent and kept in a field. The pager adapter class reads the
 * fragments list, which loadData empties before it reports success.
 */
package com.bramevan.macro_ic.ui.activity.home.Evaluate;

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

import java.util.ArrayList;
import java.util.List;

public class EvaluateIsOutActivity extends BaseActivity {

    private String[] tabTitles = {"未评价", "已评价"};

    ViewPager viewPager;
    ImageView iv_back;
    TextView tv_title;

    private List<Fragment> fragments = new ArrayList<>();
    private String topic_name;
    private String topic_id;

    @Override
    protected void initShow() {
        super.initShow();
        this.show();
    }

    @Override
    protected void loadData() {
        fragments.clear();
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        // Both extras are null when absent, and setText with null shows an empty title.
        topic_name = getIntent().getStringExtra("topic_name");
        topic_id = getIntent().getStringExtra("topic_id");

        tv_title.setText(topic_name);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
    }

    /**
     * Called from the binding's click listener. Any id other than the back icon is ignored.
     */
    public void onViewClink(View view) {
        switch (view.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_evaluate_state;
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
            // Returns the base class default, which is null.
            return super.getPageTitle(position);
        }
    }

}
