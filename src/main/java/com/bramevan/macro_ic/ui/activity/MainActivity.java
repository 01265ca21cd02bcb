/*
 * Hosts the five-tab main screen, with a CommonTabLayout over a NoScrollViewPager fed by
 * FixPageAdapter; the tab listener and a page-change listener keep the two in step. onSuccess
 * computes the unread count for tab 3 and saves it as a string under the pref key "0". onResume
 * and sendMessage read it back from there to show or hide the badge. initEveryView must call
 * initLayout first, because the other init methods use the views it looks up. Pressing back twice
 * within one second exits the app.
 */
package com.bramevan.macro_ic.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.adapter.FixPageAdapter;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.base.TabEntity;
import com.bramevan.macro_ic.bean.MessageInfo;
import com.bramevan.macro_ic.bean.SystemMessage;
import com.bramevan.macro_ic.dbhelper.DBManager;
import com.bramevan.macro_ic.eventbus.ActivityIsOk;
import com.bramevan.macro_ic.inter.SendMessageCommunitor;
import com.bramevan.macro_ic.presenter.MainPresenterinterImp;
import com.bramevan.macro_ic.ui.view.NoScrollViewPager;
import com.bramevan.macro_ic.utils.AppActivityManager;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;
import com.bramevan.macro_ic.utils.XPermissionUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Main screen with five tabs. Tab 3 (讯聊) carries the unread-message badge.
 */
public class MainActivity extends BaseActivity implements SendMessageCommunitor {


    private MainPresenterinterImp present;

    private NoScrollViewPager viewPager;

    private List<MessageInfo.MessageBean> info;

    private FixPageAdapter fixPageAdapter;

    private LinearLayout mLinearLayout;

    /**
     * Count shown on the tab 3 badge; 0 hides the badge.
     */
    private int noRead = 0;

    /**
     * Last selected tab other than tab 2.
     */
    private int isSelect = 0;


    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long mkeyTime;

    public CommonTabLayout getCommonTabLayout() {
        return commonTabLayout;
    }

    public void setCommonTabLayout(CommonTabLayout commonTabLayout) {
        this.commonTabLayout = commonTabLayout;
    }

    private CommonTabLayout commonTabLayout;
    private String[] mTitles = {"首页", "附近", "应用", "讯聊", "我的"};
    private int[] mIconUnselectIds = { R.mipmap.img_tab_home_normal, R.mipmap.img_tab_home_near1,R.mipmap.icon_application, R.mipmap.img_tab_msg_norm,
            R.mipmap.img_tab_me_normal};
    private int[] mIconSelectIds = { R.mipmap.img_tab_home_pre,  R.mipmap.img_tab_home_near,R.mipmap.ic_app_icon_ture,  R.mipmap.img_tab_msg_pre,
            R.mipmap.img_tab_me_pre};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new MainPresenterinterImp(this);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        initLayout();
        initViewPager();
        initTabs();
        initLisen();

    }


    @Override
    protected void loadData() {

        // A stored user_id means the presenter is asked for messages. Without one, onSuccess(null)
        // runs directly, so the count comes only from stored system messages and loading still
        // ends in success.
        if (!UIUtils.isEmpty(PrefUtils.getprefUtils().getString("user_id", null))) {
            present.getMessage();
        } else {
            onSuccess(null);
        }

    }


    private void initLayout(){


        if (!XPermissionUtil.initPermission(this,new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION})) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                XPermissionUtil.isPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, "定位权限");

            }
        }

        viewPager = (NoScrollViewPager) view.findViewById(R.id.mainactivity_viewpager);
        commonTabLayout = (CommonTabLayout) view.findViewById(R.id.mainactivity_commontablayout);
        mLinearLayout = (LinearLayout) view.findViewById(R.id.mainactivity_LinearLayout);
        checkApp();
    }

    private void initTabs() {
        //添加tab数据
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        commonTabLayout.setTabData(mTabEntities);

        if (noRead != 0) {
            commonTabLayout.showMsg(3, noRead);
        }else{commonTabLayout.hideMsg(3);}
        //添加tab选择的监听
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(final int checkedId) {

                // Opening tab 3 caches the content of the first stored system message under
                // "systemmessage".
                if(checkedId==3) {

                    List<SystemMessage> list = null;

                    try {
                        list = DBManager.getInstance(MainActivity.this).querySystemMessageList();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!UIUtils.isEmpty(list)) {
                        PrefUtils.getprefUtils().putString("systemmessage", "" + list.get(0).getContent());
                    }
                }
                // Tab 2 only switches the page. Every other tab also reloads messages, posts
                // ActivityIsOk("load") on EventBus and is remembered in isSelect.
                if(checkedId==2) {

                    // Passing false switches pages without the scroll animation.
                    viewPager.setCurrentItem(checkedId, false);
                }
                else{
                    viewPager.setCurrentItem(checkedId, false);
                    present.getMessage();
                EventBus.getDefault().post(new ActivityIsOk("load"));
                isSelect = checkedId;
                }
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        String read = "0";

        //读取没读取消息总数
        read = PrefUtils.getprefUtils().getString("0", "0");
        // A non-numeric stored value would make parseInt throw NumberFormatException; onSuccess
        // only ever writes a number.
        if(!UIUtils.isEmpty(read)) {
            noRead=Integer.parseInt(read);
        }
        if(commonTabLayout!=null) {
            if (noRead != 0) {
                commonTabLayout.showMsg(3, noRead);
            }else{commonTabLayout.hideMsg(3);}
        }

    }

    private void initViewPager() {
        fixPageAdapter = new FixPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(fixPageAdapter);
    }

    private void initLisen() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted tab in line when the page is changed in code, for example
                // by the first back press.
                commonTabLayout.setCurrentTab(position);
                //刷新tab布局后重新设置未读消息数
                commonTabLayout.notifyDataSetChanged();
                if (noRead != 0) {
                    commonTabLayout.showMsg(3, noRead);
                }else{commonTabLayout.hideMsg(3);}
            }
        });
    }



    /**
     * Counts entries whose is_read is "0", plus one for an unread stored system message. For
     * example, three entries "0", "1", "0" give noRead 2. Null or empty info gives 0.
     */
    public void onSuccess(List<MessageInfo.MessageBean> info) {
        this.info = info;

        noRead = 0;

        if (!UIUtils.isEmpty(info)) {
            for (int i = 0; i < info.size(); i++) {
                // Each entry's is_read must be non-null, since equals is called on it.
                if (info.get(i).getIs_read().equals("0")) {
                    noRead++;
                }
            }
        }

        SystemMessage message = null;
        try {
            message = DBManager.getInstance(this).querySystemMessageList("0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An unread stored system message counts as one more.
        if (!UIUtils.isEmpty(message)) {
            noRead = noRead + 1;
        }

        // The count is kept under "0", where onResume and sendMessage read it, and the badge is
        // redrawn once the views exist.
        PrefUtils.getprefUtils().putString("0", "" + noRead);
        setState(LoadingPager.LoadResult.success);
        // The empty string is ignored; the call only reloads the stored count and redraws the
        // badge.
        sendMessage("");

    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_main;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A press more than 1000 ms after the last toast returns to tab 0, shows the toast and
            // resets the timer; a press within 1000 ms exits. For example, a press 800 ms after
            // the toast exits, while one 1500 ms after shows the toast again.
            if ((System.currentTimeMillis() - mkeyTime) > 1000) {
                if(!UIUtils.isEmpty(commonTabLayout)&&!UIUtils.isEmpty(viewPager)) {
                    commonTabLayout.setCurrentTab(0);
                    viewPager.setCurrentItem(0);
                }
                mkeyTime = System.currentTimeMillis();
                Toast.makeText(MainActivity.this, "再按一次退出登录", Toast.LENGTH_LONG).show();
                return true;
            } else {
                AppActivityManager.getInstance().AppExit(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Only leaving the app ends the process; a rotation or the system recreates the screen.
        if (isFinishing()) {
            System.exit(0);
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Returns the pager, looking it up in view first if initLayout has not done so yet.
     */
    public ViewPager getViewPager() {

        if (viewPager != null) {
            return viewPager;
        }
        viewPager = (NoScrollViewPager) view.findViewById(R.id.mainactivity_viewpager);
        return viewPager;

    }

    @Override
    public void sendMessage(String message) {

        String read = "0";

        //读取没读取消息总数
        read = PrefUtils.getprefUtils().getString("0", "0");
        if(!UIUtils.isEmpty(read)) {
            noRead=Integer.parseInt(read);
        }
        if(commonTabLayout!=null) {
            if (noRead != 0) {
                commonTabLayout.showMsg(3, noRead);
            }else{commonTabLayout.hideMsg(3);}
        }
    }


    private void checkApp() {
    }


}
