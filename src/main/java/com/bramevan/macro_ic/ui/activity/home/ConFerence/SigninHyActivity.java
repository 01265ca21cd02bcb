/*
 * Lets a user sign in to one of two kinds of event, chosen by the "sign_type" preference value
 * "hy" or "hd", by entering company, name, phone, zw and a verification code. Tapping the code
 * button validates the phone number and asks the presenter for a code, and getCodeMessage then
 * starts a 60-second countdown on that button. Submitting checks every field and asks the
 * presenter to verify the code. checkCodeMessage then calls sigIn or sigInHd with the stored
 * meeting or activity id, and saveSuccess closes the screen when it receives "1". The company can
 * be picked in ChooseCompany, and the choice is read back from preferences.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.presenter.home.conferenceImp.ConferenceSaoMaoSiginPresenterinterImp;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.Timer;
import java.util.TimerTask;

public class SigninHyActivity extends BaseActivity {

    ImageView iv_back;
    TextView tv_title;
    TextView tv_signig_qd;
    EditText et_signin_hy_company;

    EditText et_signin_hy_phone;
    EditText et_signin_hy_name;
    EditText et_signin_hy_yzm;
    EditText et_signin_hy_zw;
    TextView tv_signin_hy_hqyzm;

    /**
     * Created in initPresenter with this activity and used by every action that contacts the
     * server.
     */
    private ConferenceSaoMaoSiginPresenterinterImp present;
    private String type;
    private String companyname;

    /**
     * One Timer serves all countdowns, and each new code request replaces only the task. Once
     * onDestroy cancels the timer, it cannot schedule anything again.
     */
    private Timer timer = new Timer();
    private TimerTask task;
    /**
     * Seconds left on the countdown. sendCond resets it, and the task decrements it on the UI
     * thread.
     */
    private int time = 60;


    @Override
    protected void loadData() {
        // Prefixing "" turns a null result into the text "null", which is why the company check
        // below also rejects that word.
        type = "" + PrefUtils.getprefUtils().getString("sign_type", "");
        companyname = "" + PrefUtils.getprefUtils().getString("sign_company", "");
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        UIUtils.fullScreen(this);
        iv_back.setOnClickListener(this);
        tv_signig_qd.setOnClickListener(this);
        tv_title.setText("签到");
        et_signin_hy_company.setOnClickListener(this);
        tv_signin_hy_hqyzm.setOnClickListener(this);

        if (!UIUtils.isEmpty(companyname) && !companyname.equals("null")) {
            et_signin_hy_company.setText(companyname);
        }
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_signin_hy;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        present = new ConferenceSaoMaoSiginPresenterinterImp(SigninHyActivity.this);
    }

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    public void onClick(View v) {
        // Hides the keyboard on every click before dispatching.
        AppUtils.closeSoftInput(this);
        switch (v.getId()) {
            case R.id.tool_bar_iv:
                finish();
                break;
            case R.id.et_signin_hy_company:
                Intent intent = new Intent();
                intent.setClass(this, ChooseCompany.class);
                // Request code 222 matches the check in onActivityResult.
                startActivityForResult(intent, 222);
                break;
            case R.id.tv_signin_hy_hqyzm:
                if (UIUtils.isEmpty(et_signin_hy_phone.getText())) {
                    ToastUtil.showToast("请先填写手机号");
                    return;
                } else if (et_signin_hy_phone.getText().toString().trim().length() != 11) {
                    ToastUtil.showToast("请先填写手机号");
                    return;
                } else {
                    // This toast appears before any request is made. Type "hy" asks for code kind
                    // "4" and "hd" for "5"; any other type sends no request at all.
                    ToastUtil.showToast("验证码已发送，请注意查收");
                    if (!UIUtils.isEmpty(type) && type.equals("hy")) {
                        present.getCode(et_signin_hy_phone.getText().toString().trim(), "4");
                    }
                    if (!UIUtils.isEmpty(type) && type.equals("hd")) {
                        present.getCode(et_signin_hy_phone.getText().toString().trim(), "5");
                    }
                }
                break;
            case R.id.tv_signig_qd:
                // Fields are checked in order, and the first empty one shows its prompt and stops
                // the submit. The code itself is verified by the presenter, not here.
                if (UIUtils.isEmpty(et_signin_hy_company.getText())) {
                    ToastUtil.showToast("请填写公司名称");
                    return;
                }
                if (UIUtils.isEmpty(et_signin_hy_name.getText())) {
                    ToastUtil.showToast("请填写您的名称");
                    return;
                }
                if (UIUtils.isEmpty(et_signin_hy_phone.getText())) {
                    ToastUtil.showToast("请填写您的手机号");
                    return;
                }
                if (UIUtils.isEmpty(et_signin_hy_zw.getText())) {
                    ToastUtil.showToast("请填写您的职位");
                    return;
                }
                if (UIUtils.isEmpty(et_signin_hy_yzm.getText())) {
                    ToastUtil.showToast("请填写验证码");
                    return;
                }

                present.checkCode(et_signin_hy_phone.getText().toString().trim(), et_signin_hy_yzm.getText().toString().trim());

                break;
        }
    }


    /**
     * Only "1" counts as a wrong code; any other value, including empty, goes on to submit. The
     * stored type picks the call: "hy" uses meeting_id and "hd" uses activity_id. Both pass
     * user_id and the untrimmed field texts.
     */
    public void checkCodeMessage(String msg) {
        if (!UIUtils.isEmpty(msg) && msg.equals("1")) {
            ToastUtil.showToast("验证码错误");
        } else {
            if (!UIUtils.isEmpty(type) && type.equals("hy")) {
                present.sigIn(PrefUtils.getprefUtils().getString("meeting_id", ""), PrefUtils.getprefUtils().getString("user_id", ""),
                        et_signin_hy_company.getText().toString(), et_signin_hy_name.getText().toString(),
                        et_signin_hy_phone.getText().toString(), et_signin_hy_zw.getText().toString());
            } else if (!UIUtils.isEmpty(type) && type.equals("hd")) {
                present.sigInHd(PrefUtils.getprefUtils().getString("activity_id", ""), PrefUtils.getprefUtils().getString("user_id", ""),
                        et_signin_hy_company.getText().toString(), et_signin_hy_name.getText().toString(),
                        et_signin_hy_phone.getText().toString(), et_signin_hy_zw.getText().toString());
            } else {
                ToastUtil.showToast("签到异常，提交数据失败");
            }
        }
    }

    public void getCodeMessage(String msg) {
        // Only "0" starts the countdown. On failure the button was never disabled, so the user can
        // retry at once.
        hideProgressDialog();
        if (!UIUtils.isEmpty(msg) && msg.equals("0")) {
            sendCond();
        } else {
            ToastUtil.showToast("获取验证码失败");
        }
    }

    /**
     * Disables the code button, cancels any countdown already running and schedules a new task
     * every 1000 ms starting now. Trace: time is 60 at the first tick, so the button shows "60s",
     * then "59s", down to "1s" at the 60th tick. The 61st tick sees 0, re-enables the button,
     * changes its text and color, and cancels the task.
     */
    protected void sendCond() {

        tv_signin_hy_hqyzm.setEnabled(false);
        if (task != null) {
            task.cancel();
        }
        task = new TimerTask() {
            @Override
            public void run() {
                // Timer threads must not touch views, so each tick posts its work to the UI
                // thread.
                SigninHyActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (time <= 0) {
                            tv_signin_hy_hqyzm.setEnabled(true);
                            tv_signin_hy_hqyzm.setText("重新获取");
                            tv_signin_hy_hqyzm.setTextColor(getResources().getColor(R.color.loginred));
                            task.cancel();
                        } else {
                            tv_signin_hy_hqyzm.setText(time + "s");
                            tv_signin_hy_hqyzm.setTextColor(getResources().getColor(R.color.gray));
                        }
                        time--;
                    }
                });
            }
        };
        // Must be reset before scheduling, because the first tick runs with no delay.
        time = 60;
        timer.schedule(task, 0, 1000);
    }

    /**
     * "1" means the sign-in was accepted and closes the screen. In every case msg2 is shown as the
     * toast text.
     */
    public void saveSuccess(String msg, String msg2) {
        if (!UIUtils.isEmpty(msg) && msg.equals("1")) {
            ToastUtil.showToast(msg2);
            finish();
        } else {
            ToastUtil.showToast(msg2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 111 from the company picker is handled. The returned Intent is ignored
        // and both type and company are re-read from preferences, so the picker must store them
        // there before returning.
        if (requestCode == 222 && resultCode == 111) {
            type = "" + PrefUtils.getprefUtils().getString("sign_type", "");
            companyname = "" + PrefUtils.getprefUtils().getString("sign_company", "");
            et_signin_hy_company.setText(companyname);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks once the screen is gone, so no countdown updates views after
        // destroy.
        timer.cancel();
    }
}
