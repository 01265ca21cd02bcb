/*
 * Detail screen for one evaluated institution. It reads the ids, state and name from the launching
 * intent, shows the name in the toolbar, and builds two tabbed pages: an evaluation list built
 * from those extras and a company introduction. The extras must be read before initTabLayout
 * because the fragments are created with them. loadData marks success without a request, and the
 * back icon finishes the activity through onViewClink.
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

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.ui.fragment.home.CompanyIntroFragment;
import com.bramevan.macro_ic.ui.fragment.home.MyEvaluateDetialListPageFragment;
import com.bramevan.macro_ic.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

public class MyEvaluateDetialActivity extends BaseActivity {


    ImageView barLeft;
    TextView barTitle;
    TabLayout tabLayout;
    ViewPager viewPager;

    private String[] tabTitles = new String[]{"评价详情", "单位简介"};
    private List<Fragment> fragments = new ArrayList<>();
    private String institution_name;
    /**
     * state holds the evaluation state from the intent. This field and the id fields after it are
     * passed unchanged to the list fragment.
     */
    private String state;
    private String passive_id;
    private String forthwith_id;
    private String beevaluate_institution_id;
    private String standard_id;

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        // getStringExtra returns null for an absent key, so a missing extra reaches the fragments
        // as null.
        state = getIntent().getStringExtra("state");
        passive_id = getIntent().getStringExtra("passive_id");
        forthwith_id = getIntent().getStringExtra("forthwith_id");
        institution_name = getIntent().getStringExtra("institution_name");
        beevaluate_institution_id = getIntent().getStringExtra("beevaluate_institution_id");
        // Stores the evaluated institution's id through PrefUtils under the key
        // childinstitution_id, before any fragment is built.
        PrefUtils.getprefUtils().putString("childinstitution_id",beevaluate_institution_id);
        standard_id = getIntent().getStringExtra("standard_id");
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
        setState(LoadingPager.LoadResult.success);
    }

    private void initTabLayout() {
        // Call once: each call adds a tab and a fragment per title, and fragments must stay in tab
        // order for the adapter.
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles[i]));
            // The page type is picked by comparing the title text. Renaming the first title
            // without changing this literal would send both tabs down the else branch.
            if (tabTitles[i].equals("评价详情")) {
                MyEvaluateDetialListPageFragment fragment = MyEvaluateDetialListPageFragment.newInstance(tabTitles[i], state, passive_id, forthwith_id, institution_name, beevaluate_institution_id,standard_id);
                fragments.add(fragment);
            } else {
                // The intro page gets its own title, the first tab's label and the institution
                // name.
                CompanyIntroFragment fragment = CompanyIntroFragment.newInstance(tabTitles[i], "评价详情", institution_name);
                fragments.add(fragment);
            }
        }
        // Two titles give a count of 2, so MODE_FIXED applies.
        if(tabLayout.getTabCount()>4){
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }else{
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        MyPageAdapter adapter = new MyPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Keeps the other of the two pages alive while one is shown.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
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
            // Tab labels come from initTabLayout and not from this adapter.
            return super.getPageTitle(position);
        }
    }

    public void onViewClink(View view) {
        // Ids other than the back icon do nothing.
        if (view.getId() == R.id.tool_bar_iv) {
            finish();
        }
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_startevaluate;
    }
}
