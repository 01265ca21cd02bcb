/*
 * Shows a feedback form that counts typed characters and, on submit, posts the trimmed text with
 * the saved user id, name and phone to the feedback endpoint. The screen closes when the server
 * answers with state 1. BaseActivity drives the lifecycle: initShow shows the page, loadData
 * reports success at once so the layout from getSuccessView appears, and initEveryView wires the
 * listeners. Back and submit clicks both arrive in onClick, which routes submit to commitQuestion.
 * The progress dialog opened there is hidden in both network callbacks.
 */
package com.bramevan.macro_ic.ui.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.base.BaseActivity;
import com.bramevan.macro_ic.base.LoadingPager;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.utils.AppUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;

/**
 * The annotated fields are filled by FeedBackActivity_ViewBinding, so they are usable only after
 * binding and are null again after unbind.
 */
public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.tool_bar_iv)
    ImageView barBack;

    @BindView(R.id.tool_bar_tv_title)
    TextView barTitle;

    @BindView(R.id.feed_back_content)
    EditText mContent;

    @BindView(R.id.bt_commoit)
    Button mCommit;

    @BindView(R.id.tv_content_number)
    TextView tv_number;

    @Override
    protected void initShow() {
        super.initShow();
        show();
    }

    @Override
    protected void loadData() {
        // Nothing is fetched before display, so the page is reported loaded immediately; the only
        // network call happens on submit.
        setState(LoadingPager.LoadResult.success);
    }

    @Override
    protected void initEveryView() {
        super.initEveryView();
        initTitle();
    }

    private void initTitle() {
        barBack.setOnClickListener(this);
        mCommit.setOnClickListener(this);
        barTitle.setText("意见反馈");
        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter uses the untrimmed length, so typing "ab " shows 3/200; this line
                // only displays the count and does not cut the text.
                tv_number.setText(s.toString().length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getSuccessView() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_iv:
                AppUtils.closeSoftInput(FeedBackActivity.this);
                finish();
                break;
            case R.id.bt_commoit:
                commitQuestion();
                break;
        }
    }

    private void commitQuestion() {
        // Because of the trim, input made only of spaces counts as empty and is rejected before
        // any dialog or request starts.
        final String content = mContent.getText().toString().trim();
        if (UIUtils.isEmpty(content)) {
            ToastUtil.showToast("请输入您的意见和建议!");
            return;
        }
        showProgressDialog("提交中....");
        HttpParams httpParams = OkGoHelper.getOkGoHelper().initParams();
        // Whatever initParams put in the object is cleared here, so the request carries only the
        // four fields set below.
        httpParams.clear();
        // Each profile field comes from preferences, with null as the default when nothing was
        // saved under that key.
        httpParams.put("user_id", PrefUtils.getprefUtils().getString("user_id", null));
        httpParams.put("user_name", PrefUtils.getprefUtils().getString("user_name", null));
        httpParams.put("user_phone", PrefUtils.getprefUtils().getString("user_phone", null));
        httpParams.put("content", content);

        // Tagging the request with the activity lets OkGo find or cancel it by this tag.
        OkGo.<String>post(Api.FEEDBACKE_SAVE)
                .tag(this)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideProgressDialog();
                        // Closing the form needs both a successful HTTP response and a JSON state
                        // of 1; optInt yields 0 when state is missing, so such a body leaves the
                        // form open.
                        if (response.isSuccessful()) {
                            String body = response.body();
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                int state = jsonObject.optInt("state");
                                if (state == 1) {
                                    ToastUtil.showToast("提交成功");
                                    // The keyboard is closed before finish so it does not stay up
                                    // over the screen underneath.
                                    AppUtils.closeSoftInput(FeedBackActivity.this);
                                    finish();
                                }

                            } catch (JSONException e) {
                                // A body that is not JSON is logged and reported as a failure, and
                                // the form stays open.
                                e.printStackTrace();
                                ToastUtil.showToast("提交失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network or server failure the dialog is hidden and the text stays
                        // in the field, so the user can submit again.
                        super.onError(response);
                        hideProgressDialog();
                        ToastUtil.showToast("提交失败");
                    }
                });
    }
}
