/*
 * A consultation form screen: the user picks a category, enters a company name, a question, an
 * optional contact name and an 11-digit phone, then confirms the phone with an SMS code before the
 * question is submitted. The chosen category is shared with the chooser screen through the
 * PrefUtils keys homesound_type and homesound_type_name, with "0" meaning none is chosen; any
 * ChangeMessage makes initView re-read them. The code button calls presenter.getCode, and
 * getCodeMessage starts a 60-second countdown when the answer is "0". Submit validates the fields
 * and calls presenter.checkCode. checkCodeMessage then calls presenter.load, and onSuccess,
 * onError and onEmpty end the flow.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.presenter.home.SaveEnterpriseSoundPresenterinterImp;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.Timer;
import java.util.TimerTask;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnterpriseSoundsQuestionActivity extends BaseActivity {
    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;  //标题
    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    @BindView(R.id.rl_enterprise_lb)
    RelativeLayout rl_enterprise_lb;
    @BindView(R.id.tv_enterprise_choose)
    TextView tv_enterprise_choose;
    @BindView(R.id.et_item_enterprise_content)
    EditText et_content;
    @BindView(R.id.et_enterprise_name)
    EditText et_name;
    @BindView(R.id.et_enterprise_username)
    EditText et_username;
    @BindView(R.id.et_enterprise_userphone)
    EditText et_userphone;
    @BindView(R.id.tv_enterprise_tjwt)
    TextView tv_tijiao;
    @BindView(R.id.tv_enterprise_yzm)
    TextView tv_yzm;
    @BindView(R.id.et_enterprise_yzm)
    EditText et_yzm;
    @BindView(R.id.tv_content_number)
    TextView tv_number;
    private SaveEnterpriseSoundPresenterinterImp present;
    /**
     * homesound_type "0" means no category; user_name stays null unless the contact field has
     * text; user_phone starts as the stored login phone and is replaced by the typed phone on
     * submit.
     */
    private String homesound_type,user_id,user_phone,user_name,homesound_type_name;
    /**
     * One Timer for the whole activity; each countdown schedules a new task on it, and onDestroy
     * cancels it.
     */
    private Timer timer=new Timer();
    private TimerTask task;
    /**
     * Seconds left in the current countdown; sendCond resets it to 60 before each run.
     */
    private int time=60;
    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_enterprise_question;
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        // Registered here and unregistered in onDestroy, so userEventBus only receives events
        // while the screen exists.
        EventBus.getDefault().register(this);
        initView();
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the live length against 80, e.g. 25 characters gives "25/80"; it only
                // displays the count and does not cap input.
                tv_number.setText(charSequence.length()+"/80");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View view) {

    }
    /**
     * Refreshes the category label from preferences; a stored type of "0" clears the text and
     * shows the "请选择" hint instead of the name.
     */
    private void initView(){
        tv_title.setText("我要咨询");
        user_phone=PrefUtils.getprefUtils().getString("user_phone",null);
        user_id=PrefUtils.getprefUtils().getString("user_id",null);
        homesound_type=PrefUtils.getprefUtils().getString("homesound_type",null);
        homesound_type_name=PrefUtils.getprefUtils().getString("homesound_type_name",null);
        if (homesound_type.equals("0")){
            tv_enterprise_choose.setText("");
            tv_enterprise_choose.setHint("请选择");
        }else {
            tv_enterprise_choose.setText(homesound_type_name);
        }
    }
    @Override
    protected void initPresenter() {
        super.initPresenter();
        present=new SaveEnterpriseSoundPresenterinterImp(this);
    }

    @Override
    protected void loadData() {
        setState(LoadingPager.LoadResult.success);
    }
    @OnClick({R.id.tool_bar_iv,R.id.rl_enterprise_lb,R.id.tv_enterprise_tjwt,R.id.tv_enterprise_yzm})
    public void onClinkView(View view){
        // The keyboard is hidden before any of the four clicks is handled.
        AppUtils.closeSoftInput(this);
        switch (view.getId()){
            case R.id.tool_bar_iv:
                // Leaving resets the shared category to "0", so the next visit starts with nothing
                // chosen; the back key does the same in onKeyDown.
                PrefUtils.getprefUtils().putString("homesound_type","0");
                PrefUtils.getprefUtils().putString("homesound_type_name","请选择");
                finish();
                break;
            case R.id.rl_enterprise_lb:
                Intent intent=new Intent();
                // The chooser is told "sound2"; the choice is shown once a ChangeMessage arrives
                // and initView re-reads the preferences.
                intent.setClass(this,ShowChooseTypeActivity.class);
                intent.putExtra("choosetype","sound2");
                startActivity(intent);
                break;
            case R.id.tv_enterprise_tjwt:
                // Checks run in a fixed order (category, name present, name suffix, question,
                // phone present, phone length, code entered), and the first failure shows a toast
                // and stops.
                if (homesound_type.equals("0")){
                    ToastUtil.showToast("请选择类型");
                }else {
                    if (UIUtils.isEmpty(et_name.getText())){
                        ToastUtil.showToast("请输入企业名称");
                    }else {
                        int length=et_name.getText().toString().trim().length();
                        // The trimmed name must be longer than 4 characters and end in "有限公司":
                        // "某某有限公司" has length 6, and substring(2, 6) matches, so it passes; "有限公司"
                        // alone fails the length test.
                        if (length>4&&et_name.getText().toString().trim().substring(length-4,length).equals("有限公司")){
                            // The contact name is optional; if it is blank, user_name keeps its
                            // previous value.
                            if (!UIUtils.isEmpty(et_username.getText())&&et_username.getText().toString().trim().length()>0){
                                user_name=et_username.getText().toString().trim();
                            }
                            if (UIUtils.isEmpty(et_content.getText())){
                                ToastUtil.showToast("请输入提问内容");
                            }
                            else if (!UIUtils.isEmpty(et_userphone.getText())&&et_userphone.getText().toString().trim().length()>0){
                                // Only the length of the phone is checked, not whether it holds
                                // digits.
                                if (et_userphone.getText().toString().trim().length()==11){
                                    if (UIUtils.isEmpty(et_yzm.getText())){
                                        ToastUtil.showToast("请先获取验证码");
                                        return;
                                    }
                                    user_phone=et_userphone.getText().toString().trim();
                                    // Submission continues in checkCodeMessage once the code check
                                    // has an answer.
                                    present.checkCode(et_userphone.getText().toString().trim(),et_yzm.getText().toString().trim());
                                }else {
                                    ToastUtil.showToast("预留手机号输入有误");
                                    return;
                                }
                            }else {
                                ToastUtil.showToast("请先输入正确的手机号");
                            }
                        }else {
                            ToastUtil.showToast("企业名称格式不正确");
                        }
                    }
                }
                break;
            case R.id.tv_enterprise_yzm:
                // The same 11-character rule guards the code request, so a code is only asked for
                // a phone that submit would also accept.
                if (UIUtils.isEmpty(et_userphone.getText())||et_userphone.getText().toString().trim().length()!=11){
                    ToastUtil.showToast("请先输入正确的手机号");
                }else {
                    present.getCode(et_userphone.getText().toString().trim());
                    // This dialog is closed in getCodeMessage, whatever the result.
                    showProgressDialog("获取中");
                }
                break;
        }
    }

    /**
     * The TimerTask runs on the Timer's own thread, so each tick posts its view changes to the UI
     * thread. Starting at 60, the ticks show "60s" down to "1s"; the next tick sees 0, re-enables
     * the button, shows "重新获取" and cancels the task, which makes 61 ticks about a second apart.
     */
    protected void sendCond() {
        tv_yzm.setEnabled(false);
        task=new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(time<=0){
                            tv_yzm.setEnabled(true);
                            tv_yzm.setText("重新获取");
                            tv_yzm.setTextColor(getResources().getColor(R.color.color_2795f4));
                            // Only this task is cancelled; the shared timer stays usable for the
                            // next countdown.
                            task.cancel();
                        }
                        else{
                            tv_yzm.setText(time+"s");
                            tv_yzm.setTextColor(getResources().getColor(R.color.gray));
                        }
                        time--;
                    }
                });
            }

        };
        // The reset happens before scheduling with no delay, so the first tick shows "60s" even
        // after an earlier countdown ended at -1.
        time=60;
        timer.schedule(task,0,1000);
    }
    /**
     * A reply of "1" means the code was wrong; any other reply goes on to submit, passing
     * user_name both as the contact name and in the later slot.
     */
    public void checkCodeMessage(String message){
        if (message.equals("1")){
            ToastUtil.showToast("验证码错误");
        }else {
            showProgressDialog("提交中...");
            present.load(homesound_type,et_name.getText().toString().trim(),user_name,user_phone
                    ,user_id,user_name,et_content.getText().toString().trim());
        }
    }
    /**
     * A reply of "0" means the code was sent, which starts the countdown; anything else only shows
     * a failure toast.
     */
    public void getCodeMessage(String message){
        hideProgressDialog();
        if (message.equals("0")){
            sendCond();
        }else {
            ToastUtil.showToast("获取验证码失败");
        }
    }

    /**
     * Back gets the same preference reset as the toolbar back button, so both exits leave the
     * category cleared.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode== KeyEvent.KEYCODE_BACK){
            PrefUtils.getprefUtils().putString("homesound_type","0");
            PrefUtils.getprefUtils().putString("homesound_type_name","请选择");
            AppUtils.closeSoftInput(this);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onSuccess() {
        hideProgressDialog();
        // A ChangeMessage tagged "sound1" is posted before finishing, so subscribers can refresh
        // after a successful submit.
        EventBus.getDefault().post(new ChangeMessage("sound1"));
        ToastUtil.showToast("提交成功");
        AppUtils.closeSoftInput(this);
        finish();
        setState(LoadingPager.LoadResult.success);
    }

    public void onError() {
        hideProgressDialog();
        ToastUtil.showToast("提交失败");
        setState(LoadingPager.LoadResult.error);
    }

    public void onEmpty() {
        hideProgressDialog();
        setState(LoadingPager.LoadResult.empty);
    }
    @Override
    protected void onDestroy() {
        // Cancelling the timer stops a running countdown, so no tick touches the views after the
        // activity is gone.
        timer.cancel();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    /**
     * Any ChangeMessage, whatever its content, triggers a reload of the category label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(ChangeMessage message){
        initView();
    }
}
