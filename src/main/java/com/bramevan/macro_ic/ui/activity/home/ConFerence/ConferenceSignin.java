/*
 * Meeting check-in screen. It reads a check-in mode and a remaining time in seconds from the
 * launching intent, then runs a one-second countdown on a Timer that writes to the screen on the
 * UI thread. The check-in button works while time remains. A tap sends a request to the check-in
 * endpoint only when the mode is "1"; other modes show a toast instead. A reply whose data state
 * is "1" closes the screen, and the Timer is cancelled in onDestroy.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/***
 *
 * @describe 会议签到 的Activity
 */


public class ConferenceSignin extends BaseActivity {


    //返回
    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    //标题
    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;
    //签到
    @BindView(R.id.tv_cf_qd)
    TextView tv_cf_qd;
    //签到时间
    @BindView(R.id.tv_cf_qdtime)
    TextView tv_cf_qdtime;
    //签到定时器
    private Timer timer=new Timer();
    /**
     * The current countdown task, kept in a field so the task can cancel itself once time runs
     * out.
     */
    private TimerTask task;
    /**
     * Seconds left to check in, parsed from the "time" extra; it stays 0 when that extra is empty,
     * so the first tick already ends the countdown.
     */
    private long time=0;
    /**
     * Check-in mode from the intent: "1" sends the request, "2" asks the user to go near the
     * meeting address, and any other value or no value asks for a code scan.
     */
    private String sigin;
    private String timestring;


    @Override
    protected int getSuccessView() {
        return R.layout.activity_conference_qd;
    }

    @Override
    protected void loadData() {

        //全屏显示
        UIUtils.fullScreen(this);

        sigin = getIntent().getStringExtra("sigin");

        timestring = getIntent().getStringExtra("time");
        if (!UIUtils.isEmpty(timestring)){
            // A non-numeric extra such as "90s" makes Long.parseLong throw NumberFormatException
            // here.
            time = Long.parseLong(timestring);
        }

        setState(LoadingPager.LoadResult.success);

    }

    @Override
    protected void initEveryView() {
        super.initEveryView();

        iv_back.setOnClickListener(this);
        tv_cf_qd.setOnClickListener(this);
        tv_title.setText("会议签到");

        // The countdown starts only after the views are bound, because every tick writes to
        // tv_cf_qd and tv_cf_qdtime.
        sendTime();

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

    //每秒刷新剩余签到时间，到时后禁用签到
    private void sendTime() {

        // The button starts enabled, and only the tick that finds time at or below zero turns it
        // off.
        tv_cf_qd.setEnabled(true);

        task = new TimerTask() {
            @Override
            public void run() {

                // A TimerTask runs on the Timer's background thread, so view updates are posted to
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Example: with time 2, the first tick shows "0:2" and the second "0:1";
                        // the third tick finds 0, disables the button and cancels the task.
                        if (time<=0){
                            tv_cf_qd.setEnabled(false);
                            tv_cf_qdtime.setText("签到时间结束");
                            tv_cf_qdtime.setTextColor(getResources().getColor(R.color.gray));

                            // Cancelling only the task stops further ticks; the Timer thread
                            // itself remains until onDestroy cancels it.
                            task.cancel();

                        }else {

                            // Minutes and seconds are joined without zero padding, so 125 seconds
                            // shows as "2:5".
                            tv_cf_qdtime.setText(time/60+":"+time%60);
                        }
                        time=time-1;
                    }
                });
            }
        };
        // The first tick runs immediately, then every 1000 ms with fixed delay, so ticks can drift
        // from wall-clock seconds.
        timer.schedule(task, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the Timer stops any further ticks from being scheduled once the activity is
        // going away.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.tool_bar_iv:
                finish();
                break;
            case R.id.tv_cf_qd:
                if (!UIUtils.isEmpty(sigin)){
                    if (sigin.equals("1")){
                        sigIn(PrefUtils.getprefUtils().getString("meeting_id", ""), PrefUtils.getprefUtils().getString("user_id", ""));
                    }else if(sigin.equals("2")){
                        ToastUtil.showToast("请到会场地址附近签到");
                    }else {
                        ToastUtil.showToast("地址信息有误，请扫码签到");
                    }
                }else {
                    ToastUtil.showToast("地址信息有误，请扫码签到");
                }
                break;
        }
    }

    //签到请求
    private void sigIn(String meeting_id, String user_id) {
        HttpParams params = OkGoHelper.getOkGoHelper().getParams();
        params.put("user_id",user_id);
        params.put("meeting_id",meeting_id);
        // Both state and message are read from the reply's data object, unlike the leave request,
        // which reads state from the top level.
        OkGo.<String>post(Api.CONFERENCESIGIN)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            String body = response.body();
                            System.out.println("-----conferenceQD>>"+body);
                            JSONObject jsonObject = null;
                            JSONObject data = null;
                            try {
                                jsonObject = new JSONObject(body);
                                data = jsonObject.optJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (!UIUtils.isEmpty(data)){
                                String state = data.optString("state");
                                String message = data.optString("message");
                                // Any state other than "1", including an empty one, shows the
                                // failure toast and leaves the screen open.
                                if (!UIUtils.isEmpty(state)&&state.equals("1")) {
                                    ToastUtil.showToast("签到成功");
                                    finish();
                                }else {
                                    ToastUtil.showToast("签到失败");
                                }
                            }else {
                                // A body that is not valid JSON, or one with no data object, ends
                                // here.
                                ToastUtil.showToast("签到异常");
                            }
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or HTTP failures show the same toast as a reply with no data
                        // object.
                        ToastUtil.showToast("签到异常");
                    }
                });
    }
}
