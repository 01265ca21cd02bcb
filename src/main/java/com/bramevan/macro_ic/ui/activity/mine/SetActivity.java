/*
 * Runs the personal settings screen, which shows the account's phone number and a public/private
 * switch loaded through SetActivityPresenterinterImp, plus a cache size that can be cleared. Taps
 * are routed to password change, the protocol and policy pages, sharing, logout, and a dialog that
 * opens a device settings page for background running. The overridden BaseActivity hooks create
 * the presenter, fill fixed text, supply the layout and start loading. onSuccess, onError and
 * loginout are public callbacks that are not called inside this class. Logout has two steps:
 * onViewClink shows a progress dialog and asks the presenter, and loginout later clears local
 * state and returns to LoginActivity.
 */
package com.bramevan.macro_ic.ui.activity.mine;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import cn.jpush.android.api.JPushInterface;

import com.kyleduo.switchbutton.SwitchButton;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.bean.SetInfo;
import com.bramevan.macro_ic.bean.UserInfo;
import com.bramevan.macro_ic.presenter.mine.SetActivityPresenterinterImp;
import com.bramevan.macro_ic.utils.DataCleanManager;
import com.bramevan.macro_ic.utils.IntentUtil;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ShareUtils;
import com.bramevan.macro_ic.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class SetActivity extends BaseActivity {
    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;

    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;

    @BindView(R.id.tv_personal_password)
    TextView tv_personal_password;

    @BindView(R.id.tv_personal_phone)
    TextView tv_phone;

    @BindView(R.id.switch_set_kg)
    SwitchButton switchButton;

    @BindView(R.id.bt_set_loginout)
    Button bt_out;

    @BindView(R.id.tv_personal_bbh)
    TextView tv_personal_bbh;


    @BindView(R.id.rl_set_htfw)
    RelativeLayout rl_set_htfw;

    @BindView(R.id.re_me_gorz)
    RelativeLayout re_me_gorz;

    @BindView(R.id.bt_xy)
    TextView btChange;
    @BindView(R.id.bt_zhengce)
    TextView viewOne;


    @BindView(R.id.tv_clean)
    TextView tvClean;

    @BindView(R.id.rl_clean)
    RelativeLayout rlClean;


    /**
     * Created in initPresenter; loadData, the switch branch and the logout branch all call through
     * it, so it must exist before any of them runs.
     */
    private SetActivityPresenterinterImp persenter;
    /**
     * Last SetInfo passed to onSuccess, possibly null.
     */
    private SetInfo info;

    @Override
    protected void initPresenter() {
        super.initPresenter();
        persenter = new SetActivityPresenterinterImp(this);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        tv_title.setText("个人设置");
        // The version label is a fixed string here, not read from the installed package.
        tv_personal_bbh.setText("V1.6.9");
        //获取总缓存
        try {
            // If computing the size throws, the exception is only printed and the label keeps the
            // layout's text, which is what the clean-cache branch later tests.
            String totalCacheSize = DataCleanManager.getTotalCacheSize(SetActivity.this);
            tvClean.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void loadData() {
        // The state is set to success right after the request starts, without waiting; onSuccess
        // sets success again when data arrives, and onError switches to error.
        persenter.loading();
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_set;
    }

    @OnClick({R.id.tool_bar_iv, R.id.tv_personal_password, R.id.switch_set_kg, R.id.bt_set_loginout, R.id.rl_set_htfw, R.id.re_me_gorz, R.id.bt_xy, R.id.bt_zhengce, R.id.rl_clean})
    public void onViewClink(View view) {
        Intent intent = new Intent();
        // One handler serves all ids in the @OnClick list; a new Intent is built on every tap, but
        // only the password branch uses it.
        switch (view.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
            case R.id.tv_personal_password:
                intent.setClass(SetActivity.this, ModifyPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.switch_set_kg:

                //开关响应事件
                if (switchButton.isChecked()) {
                    // Sends "1" when the switch reads checked and "0" otherwise, the same encoding
                    // onSuccess reads back from getIs_public.
                    persenter.modifyGKXX("1");
                } else {
                    persenter.modifyGKXX("0");
                }

                break;
            case R.id.bt_set_loginout:
                // Only starts the logout request; the local cleanup happens in loginout when that
                // is called back.
                showProgressDialog("");
                persenter.loginout();
                break;

            //协议，用户协议
            case R.id.bt_xy:
                IntentUtil.redirectToNextActivity(SetActivity.this, UserProtocolActivity.class);
                break;
            //隐私政策
            case R.id.bt_zhengce:
                IntentUtil.redirectToNextActivity(SetActivity.this, PrivacyPolicyActivity.class);
                break;
            //分享
            case R.id.re_me_gorz:
                new ShareUtils().ShareUtils(SetActivity.this);
                break;
            //离线推送设置
            case R.id.rl_set_htfw:
                showSendDialog();
                break;
            case R.id.rl_clean:
                //点击之后要清理缓存

                if(!TextUtils.isEmpty(tvClean.getText().toString())){
                    DataCleanManager.clearAllCache(this);
                    ToastUtil.showToast("清理完成");
                    tvClean.setText("");
                }else{
                    ToastUtil.showToast("暂无缓存");
                }

                break;


        }
    }


    /**
     * Sets the page to success first, then fills the phone label and checks the switch only when
     * getIs_public equals "1"; with null info only the state changes.
     */
    public void onSuccess(SetInfo info) {
        setState(LoadingPager.LoadResult.success);
        this.info = info;
        if (info != null) {
            tv_phone.setText(info.getUser_phone());
            if (info.getIs_public().equals("1")) {
                switchButton.setChecked(true);
            } else {
                switchButton.setChecked(false);
            }
        }
    }
    /**
     * Shows an error toast and switches the page to the error state.
     */
    public void onError() {
        ToastUtil.showToast("数据请求错误");
        setState(LoadingPager.LoadResult.error);
    }

    /**
     * Runs the local part of logout in order. It calls JPushInterface.setAlias with an empty alias
     * and no callback, toasts, and clears all PrefUtils data. It then posts a new UserInfo on the
     * default EventBus for subscribers, opens LoginActivity, and finishes this screen so Back does
     * not return to it.
     */
    public void loginout() {

        JPushInterface.setAlias(getApplicationContext(), "", null);
        ToastUtil.showToast("已退出");
        PrefUtils.getprefUtils().clear();
        EventBus.getDefault().post(new UserInfo());
        startActivity(new Intent(SetActivity.this, LoginActivity.class));
        finish();
    }



    private void showSendDialog() {
        // Saves "openjpush" under "closejpush" as soon as the dialog is requested, whichever
        // button is chosen later.
        PrefUtils.getprefUtils().putString("closejpush", "openjpush");
        final AlertDialog builder = new AlertDialog.Builder(SetActivity.this).create();
        // Shown before the content is replaced, because AlertDialog installs its own content when
        // first shown, which would overwrite a layout set earlier.
        builder.show();

        // getWindow can return null; in that case the dialog stays shown without the custom
        // layout.
        if (builder.getWindow() == null) {
            return;
        }
        builder.getWindow().setContentView(R.layout.pop_sure_item);
        TextView view = (TextView) builder.findViewById(R.id.tv_msg);
        // The variable names are crossed with the ids: btn_ok holds btn_cancle and only dismisses,
        // while btn_cancel holds btn_sure and opens settings.
        Button btn_ok = (Button) builder.findViewById(R.id.btn_cancle);
        btn_ok.setText("取消");
        Button btn_cancel = (Button) builder.findViewById(R.id.btn_sure);
        // Listeners are attached only if all three views exist in pop_sure_item.
        if (view != null && btn_ok != null && btn_cancel != null) {
            view.setText("是否开启后台运行服务，接收离线推送");
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.dismiss();
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(SetActivity.this, "接收离线推送需设置后台运行", Toast.LENGTH_LONG).show();
                    // If the brand-specific component cannot be started, for example when that
                    // package is not installed, startActivity throws and the general settings
                    // screen opens instead; the dialog is dismissed afterwards.
                    try {
                        startActivity(getSettingIntent());
                    } catch (Exception e) {
                        startActivity(new Intent(Settings.ACTION_SETTINGS));
                    }
                    builder.dismiss();
                }
            });
        }
    }

    // 按手机品牌打开对应的自启动/后台管理页面，未知品牌打开系统设置
    private static Intent getSettingIntent() {
        ComponentName componentName = null;

        // Build.BRAND is lowercased so a mixed-case brand value still matches the lowercase case
        // labels; an unmatched brand leaves componentName null.
        String brand = Build.BRAND;
        switch (brand.toLowerCase()) {
            case "samsung":
                componentName = new ComponentName("com.samsung.android.sm", "com.samsung.android.sm.app.dashboard.SmartManagerDashBoardActivity");
                break;

            case "huawei":
                componentName = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
                break;
            case "xiaomi":
                componentName = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
                break;
            case "vivo":
                componentName = new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity");
                break;
            case "oppo":
                componentName = new ComponentName("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity");
                break;
            case "360":
                componentName = new ComponentName("com.yulong.android.coolsafe", "com.yulong.android.coolsafe.ui.activity.autorun.AutoRunListActivity");
                break;
            case "meizu":
                componentName = new ComponentName("com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity");
                break;
            case "oneplus":
                componentName = new ComponentName("com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity");
                break;
            default:
                break;
        }

        Intent intent = new Intent();
        // The flag is set before the branch, so both the explicit-component form and the fallback
        // form carry it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // A matched brand gets an explicit component; otherwise the intent uses the general
        // settings action.
        if (componentName != null) {
            intent.setComponent(componentName);
        } else {
            intent.setAction(Settings.ACTION_SETTINGS);
        }
        return intent;
    }


    @Override
    public void onClick(View view) {

    }
}
