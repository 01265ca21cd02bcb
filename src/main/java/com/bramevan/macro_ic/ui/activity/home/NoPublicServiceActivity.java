/*
 * Shows a fixed four-entry grid of service shortcuts under a header image and title, and fetches
 * nothing remote: loadData marks the page successful at once. Each grid tap checks the stored
 * user_id preference. When it is empty, the user is told to log in and sent to LoginActivity;
 * otherwise RouteUtils opens the matching module with values read from the same preferences. The
 * titles and titlesIcon arrays are parallel, so grid positions 0 to 3 pick both label and icon,
 * and the cases of the click switch follow the same order.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bramevan.basemodule.utils.RouteUtils;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.adapter.AppsGridViewAdapter;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.ui.activity.mine.LoginActivity;
import com.bramevan.macro_ic.ui.view.MyGridView;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

public class NoPublicServiceActivity extends BaseActivity {


    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;
    @BindView(R.id.myGridView)
    MyGridView myGridView;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;

    /**
     * Must keep the same length and order as titlesIcon and as the cases in the click switch.
     */
    private String[] titles = new String[]{"经济服务", "法律服务", "光彩事业", "对外联络"};
    private int[] titlesIcon = new int[]{R.mipmap.img_jjfw_pic, R.mipmap.img_flfw_pic, R.mipmap.img_gcsy_pic, R.mipmap.img_dwll_pic};

    @Override
    protected int getSuccessView() {
        return R.layout.activity_businesswork;
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        // The back icon uses this activity's onClick, which finishes the screen.
        iv_back.setOnClickListener(this);
        tv_title.setText("非公服务");
        iv_pic.setBackgroundResource(R.mipmap.img_fgfw_logo);
        initMyGridView();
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
        // There is no data to fetch, so the pager goes straight to success and shows the grid.
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
        }
    }

    private void initMyGridView() {
        AppsGridViewAdapter appsGridViewAdapter = new AppsGridViewAdapter(this, titles, titlesIcon);
        myGridView.setAdapter(appsGridViewAdapter);
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                switch (position) {
                    case 0:
                        //经济服务
                        //判断是否登录
                        Intent intent = new Intent();
                        // A missing or empty user_id counts as not logged in; each case repeats
                        // this check before routing.
                        if (UIUtils.isEmpty(PrefUtils.getprefUtils().getString("user_id", null))) {
                            ToastUtil.showToast("请登录用户账号");
                            intent.setClass(NoPublicServiceActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            // The economic module receives the logged-in user id.
                            RouteUtils.startEconomicActivityMain(PrefUtils.getprefUtils().getString("user_id", null));
                        }
                        break;
                    case 1:
                        //法律服务
                        Intent intentfl = new Intent();
                        if (UIUtils.isEmpty(PrefUtils.getprefUtils().getString("user_id", null))) {
                            ToastUtil.showToast("请登录用户账号");
                            intentfl.setClass(NoPublicServiceActivity.this, LoginActivity.class);
                            startActivity(intentfl);
                        } else {
                            // The legal route takes no user data; only the login check gates it.
                            RouteUtils.startLegalActivityMain();
                        }
                        break;

                    case 2:
                        //判断用户是否登录--光彩事业
                        Intent intent1 = new Intent();
                        if (UIUtils.isEmpty(PrefUtils.getprefUtils().getString("user_id", null))) {
                            ToastUtil.showToast("请登录用户账号");
                            intent1.setClass(NoPublicServiceActivity.this, LoginActivity.class);
                            startActivity(intent1);
                        } else {
                            // The company value is optional. It stays null when the USERCOMPANY
                            // preference is empty, and any exception while reading it is printed
                            // and ignored, so the route still starts.
                            String companyTemp = null;
                            try {
                                if (!UIUtils.isEmpty(PrefUtils.getprefUtils().getString("USERCOMPANY", null))) {
                                    companyTemp = PrefUtils.getprefUtils().getString("USERCOMPANY", null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            RouteUtils.startShineCauseActivityMain(PrefUtils.getprefUtils().getString("user_name", null),
                                    PrefUtils.getprefUtils().getString("user_phone", null),
                                    companyTemp);
                        }
                        break;
                    case 3:
                        //对外联络     需要登录
                        Intent intent3 = new Intent();
                        if (UIUtils.isEmpty(PrefUtils.getprefUtils().getString("user_id", null))) {
                            ToastUtil.showToast("请登录用户账号");
                            intent3.setClass(NoPublicServiceActivity.this, LoginActivity.class);
                            startActivity(intent3);
                        } else {
                            // Here user_name defaults to an empty string, while the shine-cause
                            // route above uses a null default.
                            RouteUtils.startForeigActivity(PrefUtils.getprefUtils().getString("user_id", null),
                                    PrefUtils.getprefUtils().getString("user_name", ""));
                        }
                        break;
                }
            }
        });

    }
}
