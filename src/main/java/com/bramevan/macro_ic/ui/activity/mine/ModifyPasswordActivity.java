/*
 * First step of changing a password. The user enters a phone number, requests an SMS code through
 * the presenter, and sends the number and code for checking. A successful code request starts a
 * 60-second countdown on tv_yzm, driven by timer and task. When the check passes, the screen opens
 * ModifyPasswordActivityTwo with the phone number as the USERPHONE extra and closes itself.
 */
package com.bramevan.macro_ic.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.presenter.mine.ModifyPasswordCheckCodePresenterinterImp;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 修改密码 输入手机号
 */

public class ModifyPasswordActivity extends BaseActivity {
    ImageView iv_back;
    TextView tv_title;
    TextView tv_xyb;
    EditText et_phone;
    EditText et_yzm;
    TextView tv_yzm;
    private ModifyPasswordCheckCodePresenterinterImp present;
    /**
     * One Timer is shared by all countdowns. It is cancelled only in onDestroy, and each new
     * countdown replaces task.
     */
    private Timer timer = new Timer();
    private TimerTask task;
    /**
     * Seconds left before tv_yzm can be used again. sendCond resets it to 60, and each tick
     * decrements it.
     */
    private int time = 60;

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new ModifyPasswordCheckCodePresenterinterImp(this);
    }

    @Override
    protected void loadData() {
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        tv_title.setText("修改密码");
        // Prefills the number from the preference key "user_phone".
        et_phone.setText(PrefUtils.getprefUtils().getString("user_phone", ""));
    }

    @Override
    public void onClick(View v) {

    }

    public void onViewClink(View v) {
        AppUtils.closeSoftInput(this);
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
            case R.id.tv_mofifypasswordone_yzm:
                // A code is requested only for an 11-character phone number. The progress dialog
                // is shown after the call, and getCodeMessage hides it.
                if (UIUtils.isEmpty(et_phone.getText()) || et_phone.getText().toString().trim().length() != 11) {
                    ToastUtil.showToast("请先输入手机号");
                    return;
                }
                present.getCode(et_phone.getText().toString().trim());
                showProgressDialog("获取中");
                break;
            case R.id.bt_modifypasswordone_xyb:
                if (et_phone.getText().toString().trim().length() != 11) {
                    ToastUtil.showToast("请输入11位手机号");
                    return;
                }
                // The code must have at least 4 characters. No progress dialog is shown while the
                // check runs.
                if (et_yzm.getText().toString().trim().length() < 4) {
                    ToastUtil.showToast("请输入验证码");
                    return;
                }
                present.checkCode(et_phone.getText().toString().trim(), et_yzm.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    protected void sendCond() {
        // tv_yzm stays disabled until the countdown reaches zero, which stops repeated code
        // requests.
        tv_yzm.setEnabled(false);
        if (task != null) {
            task.cancel();
        }
        task = new TimerTask() {
            @Override
            public void run() {
                // Timer tasks run on a background thread, so the view updates are posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each tick starts at 0 ms and repeats every 1000 ms. Starting from 60,
                        // the ticks show 60s, 59s down to 1s; the tick that reads 0 re-enables
                        // tv_yzm, cancels the task and leaves time at -1. That is 61 ticks, or
                        // about 60 seconds.
                        if (time <= 0) {
                            tv_yzm.setEnabled(true);
                            tv_yzm.setText("重新获取");
                            tv_yzm.setTextColor(getResources().getColor(R.color.loginred));
                            task.cancel();
                        } else {
                            tv_yzm.setText(time + "s" + "后重新获取");
                            tv_yzm.setTextColor(getResources().getColor(R.color.gray));
                        }
                        time--;
                    }
                });
            }
        };
        // time is reset before scheduling, so the first tick always shows 60.
        time = 60;
        timer.schedule(task, 0, 1000);
    }

    /**
     * A reply of "1" means a wrong code. Any other reply moves on to the second step and closes
     * this screen.
     */
    public void checkCodeMessage(String code) {
        if (code.equals("1")) {
            ToastUtil.showToast("验证码错误");
        } else {
            Intent intent = new Intent();
            intent.setClass(ModifyPasswordActivity.this, ModifyPasswordActivityTwo.class);
            intent.putExtra(ModifyPasswordActivityTwo.USERPHONE, et_phone.getText().toString().trim());
            startActivity(intent);
            AppUtils.closeSoftInput(this);
            finish();
        }
    }

    public void getCodeMessage(String string) {
        hideProgressDialog();
        // Only "0" starts the countdown. Any other reply leaves tv_yzm enabled for another try.
        if (string.equals("0")) {
            sendCond();
        } else {
            ToastUtil.showToast("获取验证码失败");
        }
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_modifypassword_one;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the Timer drops any running countdown, so no task touches tv_yzm after the
        // activity is destroyed.
        timer.cancel();
    }
}
