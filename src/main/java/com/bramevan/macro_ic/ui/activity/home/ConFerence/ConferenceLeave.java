/*
 * Screen for asking leave from a meeting: the user types a reason and taps submit, and the code
 * posts that reason with the stored user and meeting ids to the leave endpoint. If the reply's
 * state is "1", it shows a success toast, posts a ChangeMessage on the default EventBus and
 * closes. Otherwise it shows the server's message or a generic error. loadData reports success at
 * once, so nothing is fetched before the form is shown.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

import android.view.View;
import android.widget.EditText;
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
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/***
 *
 * @describe 会议请假 的Activity
 */


public class ConferenceLeave extends BaseActivity {


    //返回
    @BindView(R.id.tool_bar_iv)
    ImageView iv_back;
    //标题
    @BindView(R.id.tool_bar_tv_title)
    TextView tv_title;
    //请假原因
    @BindView(R.id.et_conf_qj_reason)
    EditText et_conf_qj_reason;
    //提交
    @BindView(R.id.tv_conf_qj_tijiao)
    TextView tv_conf_qj_tijiao;




    @Override
    protected int getSuccessView() {
        return R.layout.activity_conferenceleave;
    }

    @Override
    protected void loadData() {
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();

        // The back arrow and the submit button both route to onClick in this class.
        iv_back.setOnClickListener(this);
        tv_title.setText("会议请假");
        tv_conf_qj_tijiao.setOnClickListener(this);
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
    public void onClick(View v) {
        // The soft keyboard is hidden on every click, before the id is checked, so it also closes
        // when submit is rejected for an empty reason.
        AppUtils.closeSoftInput(this);


        switch (v.getId()){
            case R.id.tool_bar_iv:
                finish();
                break;
            case R.id.tv_conf_qj_tijiao:
                // When UIUtils.isEmpty reports the reason text as empty, only a toast is shown and
                // no request is sent.
                if (UIUtils.isEmpty(et_conf_qj_reason.getText())) {
                    ToastUtil.showToast("请填写请假原因");
                }else {
                    HttpParams params = new HttpParams();
                    // Both ids come from shared preferences with an empty-string default, so a
                    // missing id is sent as an empty value rather than left out.
                    params.put("user_id", PrefUtils.getprefUtils().getString("user_id", ""));
                    params.put("meeting_id",PrefUtils.getprefUtils().getString("meeting_id", ""));
                    params.put("leave_reason",et_conf_qj_reason.getText().toString());
                    // The request is tagged with this activity, which is the handle OkGo uses to
                    // find or cancel requests by tag.
                    OkGo.<String>post(Api.CONFERENCELEAVE)
                            .tag(this)
                            .params(params)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    // Only a successful HTTP response is parsed; any other
                                    // response passed to onSuccess produces no toast at all.
                                    if (response.isSuccessful()){
                                        String body = response.body();
                                        System.out.println("-----conferenceleave>>"+body);
                                        JSONObject jsonObject = null;
                                        String state = null;
                                        JSONObject data = null;
                                        // The state flag is read from the top level of the reply,
                                        // while an error message is read from its data object; a
                                        // body that is not valid JSON leaves state and data null.
                                        try {
                                            jsonObject = new JSONObject(body);
                                            state = jsonObject.optString("state");
                                            data = jsonObject.optJSONObject("data");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }if (!UIUtils.isEmpty(state)&&state.equals("1")) {
                                            ToastUtil.showToast("请假成功");
                                            // Posted before finish, so EventBus delivers the
                                            // ChangeMessage carrying "ishz" to its registered
                                            // subscribers as the screen closes.
                                            EventBus.getDefault().post(new ChangeMessage("ishz"));
                                            finish();
                                        }else if (!UIUtils.isEmpty(data)){
                                            ToastUtil.showToast(data.optString("message"));
                                        }else {
                                            ToastUtil.showToast("请假异常");
                                        }
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    // Network or HTTP failures end here with a fixed toast, and
                                    // the form stays open so the user can submit again.
                                    ToastUtil.showToast("数据异常");
                                }
                            });
                }
                break;
        }

    }
}
