/*
 * Shows recommendation tabs for a menu whose title and id arrive as the "title" and "id" intent
 * extras. initView wires the toolbar, tab strip, pager and class button, creates the presenter and
 * registers with EventBus. getData then asks the presenter for the menu, and getRecommendMenu
 * rebuilds the tabs from the result. initView must run first because getData uses the presenter it
 * creates. A YSEvent on the bus repeats the same request, and onDestroy unregisters.
 */
package com.bramevan.macro_ic.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.adapter.TabFragmentPagerAdapter;
import com.bramevan.macro_ic.base.BaseTypeActivity;
import com.bramevan.macro_ic.bean.YSEvent;
import com.bramevan.macro_ic.bean.YuShangEntity;
import com.bramevan.macro_ic.presenter.home.YuShangPresenterImp;
import com.bramevan.macro_ic.ui.activity.home.YuShangDialogActivity;
import com.bramevan.macro_ic.ui.fragment.home.YuShangFragment;
import com.bramevan.macro_ic.utils.IntentUtil;
import com.bramevan.macro_ic.utils.XPermissionUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;

/**
 * xUtils sets the content view from this layout, so the findViewById calls in initView find these
 * ids.
 */
@ContentView(R.layout.activity_yu_shang_shi)
public class YuShangShiActivity extends BaseTypeActivity implements View.OnClickListener {
    protected ViewPager mXViewPager;
    protected XTabLayout xTablayout;
    protected ImageView ivClass;
    protected ImageView toolBarIv;
    /**
     * Rebuilt on every getRecommendMenu call and kept index-aligned with the tab titles.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private YuShangPresenterImp yuShangPresenterImp;
    /**
     * Read in getData and reused by onEvent and by the class button's bundle, so all three use the
     * same menu.
     */
    private String menuID;


    @Override
    public void initView() {
        String title = getIntent().getStringExtra("title");
        TextView barTitle = findViewById(R.id.tool_bar_tv_title);
        barTitle.setText(title);
        yuShangPresenterImp = new YuShangPresenterImp(YuShangShiActivity.this);
        if (!XPermissionUtil.initPermission(YuShangShiActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})) {
            //请求权限
            int PersonPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (PersonPermission == PackageManager.PERMISSION_GRANTED) {
                XPermissionUtil.isPermission(YuShangShiActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, "定位权限");
            }
        }

        toolBarIv = findViewById(R.id.tool_bar_iv);

        toolBarIv.setOnClickListener(this);
        xTablayout = (XTabLayout) findViewById(R.id.xTablayout);
        ivClass = findViewById(R.id.iv_class);
        ivClass.setOnClickListener(this);
        mXViewPager = findViewById(R.id.mXViewPager);
        // EventBus throws if the same subscriber registers twice, so this must pair with the
        // single unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void getData() {
        menuID = getIntent().getStringExtra("id");
        yuShangPresenterImp.getRecommendMenu(menuID);
    }

    /**
     * Builds titles and fragments in parallel: index 0 is always 最新推荐 with id "-1", then one entry
     * per default list item. For example, two items give three tabs, and null data or an empty
     * list gives the single recommended tab.
     */
    public void getRecommendMenu(YuShangEntity data) {
        List<String> title = new ArrayList<>();
        title.add("最新推荐");
        // Clearing both the list and the tabs first keeps repeated calls from onEvent from adding
        // duplicates.
        fragmentList.clear();
        xTablayout.removeAllTabs();
        fragmentList.add(YuShangFragment.newInstance("-1", "最新推荐"));
        if (data != null && data.getDefaultList() != null && data.getDefaultList().size() > 0) {
            for (YuShangEntity.DefaultListBean defaultListBean : data.getDefaultList()) {
                title.add(defaultListBean.getMenuName());
                fragmentList.add(YuShangFragment.newInstance(defaultListBean.getMenuId(), defaultListBean.getMenuName()));
            }

        }
        // A new adapter is set on each rebuild, and the tab strip is then linked to it.
        mXViewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, title));
        xTablayout.setupWithViewPager(mXViewPager);
    }


    @Override
    public void onClick(View v) {
        // Only the iv_class branch uses this bundle, passing menuID as "mid" to the dialog
        // activity.
        Bundle mBundle = new Bundle();
        mBundle.putString("mid", menuID);
        if (v.getId() == R.id.tool_bar_iv) {
            finish();
        } else if (v.getId() == R.id.iv_class) {
            IntentUtil.redirectToNextActivity(this, YuShangDialogActivity.class, mBundle);
        }

    }

    /**
     * Delivered on the main thread, so the presenter call and any view rebuild it leads to happen
     * on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YSEvent event) {
        yuShangPresenterImp.getRecommendMenu(menuID);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventString(String event) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
