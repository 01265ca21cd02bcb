/*
 * Login screen that signs a user in by phone number with either a password or an SMS code, passing
 * input to the presenter and reacting to its public callbacks. onViewClicked checks the input,
 * shows a progress dialog, arms an 8-second timer that posts a timeout message to handler, and
 * then calls the presenter. onSuccess, onError and a failed checkCodeMessage send message 0 to
 * cancel that timer. On success the phone number is saved, a push alias is registered through
 * mHandler, a ChangeMessage is posted on EventBus and the screen closes.
 */
package com.bramevan.macro_ic.ui.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.config.LocalDataManager;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.mine.LoginActivityPresenterinterImp;
import com.bramevan.macro_ic.presenter.mine.inter.LoginActivityPresenterinter;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.IntentUtil;
import com.bramevan.macro_ic.utils.IsConnectUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.TimeCountUtil;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录界面
 */

public class LoginActivity extends BaseActivity {
    EditText et_name;
    EditText et_password;
    CheckBox login_eye;
    Button bt_login;
    TextView btChange;
    View viewOne;
    TextView btCode;
    TextView tv_title;
    TextView tv_title_right;
    private TimeCountUtil timeCountUtil;
    /**
     * Timeout timer for the current login attempt. Each attempt cancels the previous Timer before
     * creating a new one, so at most one timeout task is scheduled.
     */
    private Timer timer;
    private LoginActivityPresenterinter presenter;
    /**
     * True while the password form is shown: login then calls presenter.loading directly. False
     * shows the code form with btCode visible and sends the input through presenter.checkCode
     * first. bt_change flips it.
     */
    private boolean isCodeLogin = true;

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void initPresenter() {
        presenter = new LoginActivityPresenterinterImp(this);
    }

    @Override
    protected void loadData() {
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        tv_title.setText("登录");
        tv_title_right.setText("注册");
        tv_title_right.setVisibility(View.VISIBLE);
        initClink();
        // Restores the phone number that onSuccess saved under "userphone", so a returning user
        // only has to type the secret.
        if (!UIUtils.isEmpty(LocalDataManager.getInstance().getConfigStorage().getStringProperty("userphone",null)))
            et_name.setText(LocalDataManager.getInstance().getConfigStorage().getStringProperty("userphone",""));
        // Countdown bound to btCode, built with 60000 and 1000. It is started only by
        // getCodeMessage after a "0" reply.
        timeCountUtil = new TimeCountUtil(LoginActivity.this, 60000, 1000, btCode);
    }

    private void initClink() {
        // The eye checkbox switches the password field between visible and masked text. bt_change
        // also sets the input type, so the two can override each other.
        login_eye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //密码可见 当前为文本类型
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    //密码不可见 密码类型
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Shared click handler for every view wired in LoginActivity_ViewBinding. It closes the soft
     * keyboard on every click, and the Intent is used only by the register and forgot-password
     * branches.
     */
    public void onViewClicked(View view) {
        AppUtils.closeSoftInput(this);
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.bt_login_dl:
                // The phone number must be exactly 11 characters after trimming. For example, "
                // 13800000000 " trims to 11 characters and passes, while "138 0000" is 8
                // characters and is rejected.
                String phine = et_name.getText().toString().trim();
                if (UIUtils.isEmpty(phine)) {
                    ToastUtil.showToast("请输入11位手机号!");
                    return;
                }
                if (!UIUtils.isEmpty(phine) && phine.length() != 11) {
                    ToastUtil.showToast("请输入11位手机号!");
                    return;
                }
                // Both modes require at least 6 characters in et_password; only the toast differs.
                // A 4-digit code is therefore rejected here.
                if (!isCodeLogin) {
                    if (et_password.getText().toString().trim().length() < 6) {
                        ToastUtil.showToast("请输入验证码");
                        return;
                    }
                } else {
                    if (et_password.getText().toString().trim().length() < 6) {
                        ToastUtil.showToast("密码不能小于6位数!");
                        return;
                    }
                }
                // The dialog is shown before the connectivity check, so the offline branch must
                // hide it again before returning.
                showProgressDialog("登录中...");
                //----网络超时监听----
                if (IsConnectUtils.isNetConnected(this)) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    // After 8000 ms the task posts message 8000, which runs on the main thread
                    // because the Timer fires on its own thread. It only has an effect if no
                    // callback has sent message 0 first.
                    timer = new Timer();
                    TimerTask tt = new TimerTask() {
                        @Override
                        public void run() {
                            //发送消息
                            handler.sendEmptyMessage(8000);
                        }
                    };
                    timer.schedule(tt, 8000);
                } else {
                    hideProgressDialog();
                    ToastUtil.showToast("网络链接失败，请检查您的网络！");
                    return;
                }
                //----网络超时监听----
                if (!isCodeLogin) {
                    //验证码登录
                    presenter.checkCode(et_name.getText().toString().trim(), et_password.getText().toString().trim());
                } else {
                    //密码登录
                    presenter.loading(et_name.getText().toString().trim(), et_password.getText().toString().trim());
                }
                break;
            case R.id.bt_change:
                // Switching to code mode hides viewOne and sets plain-text input so the code stays
                // visible. Switching back restores the masked password type and hides btCode.
                if (isCodeLogin) {
                    viewOne.setVisibility(View.GONE);
                    et_password.setHint("请输入验证码");
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT);
                    btChange.setText("账号密码登录");
                    btCode.setVisibility(View.VISIBLE);
                } else {
                    viewOne.setVisibility(View.VISIBLE);
                    et_password.setHint("请输入密码");
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    btChange.setText("验证码登录");
                    btCode.setVisibility(View.GONE);
                }
                // The flag is flipped only after the UI update, so the branch above reads the mode
                // being left.
                isCodeLogin = !isCodeLogin;
                break;
            case R.id.bt_code:
                String phone = et_name.getText().toString().trim();
                if (UIUtils.isEmpty(phone) || phone.length() != 11) {
                    ToastUtil.showToast("请输入11位手机号!");
                    return;
                }
                // The second argument is an empty string. The result comes back through
                // getCodeMessage, and no timeout timer is armed for this request.
                presenter.appSendSms(phone, "");
                break;
            case R.id.tool_bar_iv:
                // Back from the toolbar posts the same "ischange" message as a successful login,
                // so subscribers are notified even when the user leaves without logging in.
                EventBus.getDefault().post(new ChangeMessage("ischange"));
                finish();
                break;
            case R.id.tool_bar_title_right:
                intent.setClass(this, RegistActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_forget_pwd:
                intent.setClass(this, ModifyPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_xy:
                //用户协议
                IntentUtil.redirectToNextActivity(LoginActivity.this, UserProtocolActivity.class);
                break;
            case R.id.bt_zhengce:
                //隐私政策
                IntentUtil.redirectToNextActivity(LoginActivity.this, PrivacyPolicyActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key copies the toolbar back action. Returning true consumes the event, so the
        // default back handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppUtils.closeSoftInput(this);
            EventBus.getDefault().post(new ChangeMessage("ischange"));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Message 0 means the request has ended and cancels the timeout timer. Message 8000 is the
     * timeout itself: it closes the dialog and shows a toast, but the presenter request keeps
     * running.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    timer.cancel();
                    break;
                case 8000:
                    hideProgressDialog();
                    ToastUtil.showToast("网络请求超时，请检查你的网络");
                    break;
            }
        }
    };

    /**
     * Error path: it cancels the timeout, closes the dialog and shows the presenter's message text
     * as it is.
     */
    public void onError(String returnmesage) {
        handler.sendEmptyMessage(0);
        hideProgressDialog();
        ToastUtil.showToast(returnmesage);
    }

    /**
     * Only the string "0" counts as success and starts the btCode countdown. Any other value shows
     * a failure toast.
     */
    public void getCodeMessage(String code) {
        hideProgressDialog();
        if (code.equals("0")) {
            ToastUtil.showToast("获取验证码成功");
            timeCountUtil.start();
        } else {
            ToastUtil.showToast("获取验证码失败");
        }
    }

    /**
     * A reply of "1" means a wrong code and ends the attempt. Any other reply leaves the timeout
     * running, changes the dialog text and calls presenter.loading with the phone number and the
     * code, so onSuccess or onError finishes the chain.
     */
    public void checkCodeMessage(String string) {
        if (string.equals("1")) {
            handler.sendEmptyMessage(0);
            hideProgressDialog();
            ToastUtil.showToast("验证码错误");
        } else {
            showProgressDialog("注册中...");
            presenter.loading(et_name.getText().toString().trim(), et_password.getText().toString().trim());
        }
    }

     /**
      * The order is: save the phone number for the next launch, cancel the timeout, close the
      * dialog, register the push alias, notify subscribers and close the screen.
      */
     public void onSuccess() {
         AppUtils.closeSoftInput(this);
         if (!UIUtils.isEmpty(et_name.getText()))
             LocalDataManager.getInstance().getConfigStorage().setStringProperty("userphone",et_name.getText().toString().trim());
         handler.sendEmptyMessage(0);
         hideProgressDialog();
         setAlias();
         ToastUtil.showToast("登录成功");
         EventBus.getDefault().post(new ChangeMessage("ischange"));
         finish();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        // Passing null removes all queued 0 and 8000 messages, so no message reaches the dialog
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private static final int MSG_SET_ALIAS = 1001;
    /**
     * When setAliasAndTags reports code 6002, the same alias is queued again on mHandler after
     * 1000 * 60 = 60000 ms. Other result codes are ignored.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            if (code == 6002) {
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
            }
        }

    };

    /**
     * Runs the alias registration on the main thread. msg.obj carries the alias string, and every
     * retry returns to mAliasCallback.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
            }
        }
    };

    private void setAlias() {
        // The alias is "Jpush_" followed by the stored user_id. With no stored id it becomes just
        // "Jpush_".
        String alias = "Jpush_" + PrefUtils.getprefUtils().getString("user_id", "");
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_login;
    }

}
