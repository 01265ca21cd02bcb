/*
 * Registers a phone account through a three-step form on one screen. The strings codeTep, pwdTep
 * and subTep record the current step. With an 11-digit phone, the first press of the main button
 * reveals the code row. The next press, with a code entered, swaps the phone and code rows for the
 * two password rows. The last press checks the passwords and the agreement box, then calls
 * presenter.checkCode. The toolbar back icon walks the steps backwards and finishes only from the
 * first. Callbacks then start the countdown, call presenter.regist, or finish.
 */
package com.bramevan.macro_ic.ui.activity.mine;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.presenter.mine.RegistActivityPresenterinterImp;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.Timer;
import java.util.TimerTask;

public class RegistActivity extends BaseActivity{
    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;
    @BindView(R.id.tv_regist_yhxy)
    TextView tv_yhxy;
    @BindView(R.id.tv_regist_yszc)
    TextView tv_yszc;
    @BindView(R.id.tv_regist_yzm)
    TextView tv_yzm;
    @BindView(R.id.et_regist_yzm)
    EditText et_yzm;
    @BindView(R.id.et_regist_phone)
    EditText et_phone;
    @BindView(R.id.et_regist_password)
    EditText et_password;
    @BindView(R.id.check_regist_eye)
    CheckBox check_regist_eye;
    @BindView(R.id.bt_regist_zc)
    Button bt_zc;
    @BindView(R.id.check_regist_xy)
    CheckBox check_regist_xy;
    @BindView(R.id.lin_code)
    LinearLayout linCode;
    @BindView(R.id.lin_mobile)
    LinearLayout linMobile;
    @BindView(R.id.lin_pwd)
    LinearLayout linPwd;
    @BindView(R.id.lin_surePwd)
    LinearLayout linSurePwd;
    @BindView(R.id.et_surePassword)
    EditText etSurePassword;
    @BindView(R.id.view_code)
    View viewCode;
    @BindView(R.id.view_mobile)
    View viewMobile;
    @BindView(R.id.view_pwd)
    View viewPwd;
    @BindView(R.id.view_sure_pwd)
    View viewSure;
    private RegistActivityPresenterinterImp presenter;
    /**
     * "1" marks the phone step at start. It is cleared when the password rows appear and restored
     * by going back from the code step.
     */
    private String codeTep = "1";
    /**
     * "1" while the code row is shown and a code is awaited.
     */
    private String pwdTep = "";
    /**
     * "1" while the password rows are shown.
     */
    private String subTep = "";
    private TimerTask task;
    /**
     * One Timer serves the whole activity and is cancelled in onDestroy. Each countdown schedules
     * a new TimerTask on it.
     */
    private Timer timer = new Timer();
    /**
     * Seconds left in the countdown, reset to 60 by sendCond.
     */
    private int time = 60;

    @Override
    protected void initPresenter() {
        super.initPresenter();
        presenter = new RegistActivityPresenterinterImp(this);
    }


    @Override
    protected void initEveryView() {
        super.initEveryView();
        tv_title.setText("快捷注册");
        // Toggles only et_password between visible and masked text. etSurePassword keeps the input
        // type set by its layout.
        check_regist_eye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    et_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    et_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
            }
        });
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_regist;
    }

    @Override
    protected void loadData() {
        // The form needs no loaded data, so the page is marked successful straight away.
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.tool_bar_iv, R.id.tv_regist_yhxy, R.id.tv_regist_yszc, R.id.tv_regist_yzm, R.id.bt_regist_zc})
    public void onViewClicked(View view) {
        // The keyboard is closed before any branch runs, including the branches that leave the
        // screen.
        AppUtils.closeSoftInput(RegistActivity.this);
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tool_bar_iv:
                // Back from the password step: show the phone and code rows, hide and clear both
                // password fields, and set pwdTep to "1" so the entered code is kept.
                if (!TextUtils.isEmpty(subTep) && TextUtils.equals(subTep, "1")) {
                    linMobile.setVisibility(View.VISIBLE);
                    viewMobile.setVisibility(View.VISIBLE);
                    linCode.setVisibility(View.VISIBLE);
                    viewCode.setVisibility(View.VISIBLE);
                    linPwd.setVisibility(View.GONE);
                    viewPwd.setVisibility(View.GONE);
                    linSurePwd.setVisibility(View.GONE);
                    viewSure.setVisibility(View.GONE);
                    et_password.setText("");
                    etSurePassword.setText("");
                    subTep = "";
                    pwdTep = "1";
                } else if (!TextUtils.isEmpty(pwdTep) && TextUtils.equals(pwdTep, "1") && TextUtils.isEmpty(subTep)) {
                    linCode.setVisibility(View.GONE);
                    viewCode.setVisibility(View.GONE);
                    et_yzm.setText("");
                    pwdTep = "";
                    subTep = "";
                    codeTep = "1";
                } else {
                    finish();
                }
                break;
            case R.id.tv_regist_yhxy:
                intent.setClass(RegistActivity.this, UserProtocolActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_regist_yszc:
                intent.setClass(RegistActivity.this, PrivacyPolicyActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_regist_yzm:
                // A code is requested only when the trimmed phone is exactly 11 characters long.
                // getCodeMessage hides the progress dialog.
                if (!UIUtils.isEmpty(et_phone.getText()) && et_phone.getText().toString().trim().length() == 11) {
                    presenter.getCode(et_phone.getText().toString().trim());
                    showProgressDialog("获取中");
                } else {
                    ToastUtil.showToast("请先输入手机号");
                }
                break;
            case R.id.bt_regist_zc:
                if (et_phone.getText().toString().trim().length() != 11) {
                    ToastUtil.showToast("请输入11位手机号");
                } else {
                    // Trace: at start codeTep is "1" and pwdTep is empty, so this press reveals
                    // the code row and sets pwdTep to "1". The next press takes the branch below
                    // and, with a code entered, sets subTep to "1" while clearing the other two.
                    if (TextUtils.equals(codeTep, "1") && TextUtils.isEmpty(pwdTep)) {
                        linCode.setVisibility(View.VISIBLE);
                        viewCode.setVisibility(View.VISIBLE);
                        pwdTep = "1";
                    } else if (!TextUtils.isEmpty(pwdTep) && TextUtils.equals(pwdTep, "1")) {
                        // The length check runs on trimmed text, so a code made only of spaces is
                        // rejected.
                        if (!UIUtils.isEmpty(et_yzm.getText()) && et_yzm.getText().toString().trim().length() >= 1) {
                            linMobile.setVisibility(View.GONE);
                            viewMobile.setVisibility(View.GONE);
                            linCode.setVisibility(View.GONE);
                            viewCode.setVisibility(View.GONE);
                            linPwd.setVisibility(View.VISIBLE);
                            viewPwd.setVisibility(View.VISIBLE);
                            linSurePwd.setVisibility(View.VISIBLE);
                            viewSure.setVisibility(View.VISIBLE);
                            bt_zc.setText("注册");
                            subTep = "1";
                            pwdTep = "";
                            codeTep = "";
                        } else {
                            ToastUtil.showToast("请输入验证码");
                        }
                    } else if (!TextUtils.isEmpty(subTep) && TextUtils.equals(subTep, "1")) {
                        // The checks run in order: at least 6 characters, both entries equal,
                        // agreement ticked. For example, "12345" is rejected before the two
                        // entries are compared.
                        if (et_password.getText().toString().trim().length() < 6) {
                            ToastUtil.showToast("密码不能小于6位数");
                        } else if (!TextUtils.equals(et_password.getText().toString().trim(), etSurePassword.getText().toString().trim())) {
                            ToastUtil.showToast("两次输入的密码不一致");
                        } else if (check_regist_xy.isChecked()) {
                            presenter.checkCode(et_phone.getText().toString().trim(), et_yzm.getText().toString().trim());
                        } else {
                            ToastUtil.showToast("请阅读勾选用户协议");
                        }
                    }

                }
                break;
        }
    }


    /**
     * Disables the code button and ticks every 1000 ms from no delay. Each tick shows time and
     * then decrements it. The display runs from 60 down to 1, and on the 61st tick time is 0, so
     * the button is re-enabled and the task cancelled.
     */
    protected void sendCond() {
        tv_yzm.setEnabled(false);
        task = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so view updates are posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (time <= 0) {
                            tv_yzm.setEnabled(true);
                            tv_yzm.setText("重新获取");
                            tv_yzm.setTextColor(getResources().getColor(R.color.loginred));
                            task.cancel();
                        } else {
                            tv_yzm.setText(time + "s后重新获取");
                            tv_yzm.setTextColor(getResources().getColor(R.color.gray));
                        }
                        time--;
                    }
                });
            }
        };
        // Reset before scheduling so that each new request counts from 60 again.
        time = 60;
        timer.schedule(task, 0, 1000);
    }

    /**
     * "1" means the code was wrong. Any other reply goes on to presenter.regist with the trimmed
     * phone and password.
     */
    public void checkCodeMessage(String message) {
        if (message.equals("1")) {
            ToastUtil.showToast("验证码错误");
        } else {
            showProgressDialog("注册中...");
            presenter.regist(et_phone.getText().toString().trim(), et_password.getText().toString().trim());
        }
    }

    /**
     * The progress dialog is hidden on every reply. Only "0" starts the countdown.
     */
    public void getCodeMessage(String message) {
        hideProgressDialog();
        if (message.equals("0")) {
            sendCond();
        } else {
            ToastUtil.showToast("获取验证码失败");
        }
    }

    /**
     * Shows the server's message, closes the keyboard and leaves the screen.
     */
    public void getRegistOK(String data) {
        hideProgressDialog();
        ToastUtil.showToast(data);
        AppUtils.closeSoftInput(this);
        finish();
    }

    public void getErrorCode(String data) {
        hideProgressDialog();
        ToastUtil.showToast(data);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops any countdown from posting further ticks after the activity
        // is destroyed.
        timer.cancel();
        super.onDestroy();
    }
}
