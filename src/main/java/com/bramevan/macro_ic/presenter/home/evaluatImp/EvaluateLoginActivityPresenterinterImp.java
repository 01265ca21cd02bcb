/*
 * Sends the evaluation login request and, on success, stores the returned institution id,
 * institution type and user name in preferences before telling the login activity. evaluateLogin
 * picks the credential set from whichever of name and phone is empty, then posts to the login
 * endpoint. The callback sends a missing "data" object, an unparsable user bean or a network
 * failure to onError.
 */
package com.bramevan.macro_ic.presenter.home.evaluatImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.EvaluateUserInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.evaluate.EvaluateLoginPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateLoginActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluateLoginActivityPresenterinterImp extends BasePresenter implements EvaluateLoginPresenterinter {
    private EvaluateLoginActivity evaluateLoginActivity;

    public EvaluateLoginActivityPresenterinterImp(EvaluateLoginActivity evaluateLoginActivity) {
        this.evaluateLoginActivity = evaluateLoginActivity;
    }

    @Override
    public void evaluateLogin(String userName, String userPhone, String password) {
        params.clear();
       // The empty field decides which credential is sent: an empty name sends user_phone, and an
       // empty phone sends user_name. If both are empty, both blocks run; if neither is empty,
       // nothing is put after the clear.
       if (UIUtils.isEmpty(userName)){
           params.put("user_phone", userPhone, new boolean[0]);
           params.put("login_password", password, new boolean[0]);
       }
        if (UIUtils.isEmpty(userPhone)){
            params.put("user_name", userName, new boolean[0]);
            params.put("login_password", password, new boolean[0]);
        }
        OkGo.<String>post(Api.EVALUATELOGIN).tag(this).params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String body = response.body();
                    String message = "";
                    JSONObject data = null;
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        // optJSONObject and optString return null and an empty string for absent
                        // keys, so a reply without "data" reaches onError carrying the server's
                        // "message" text, or an empty string.
                        data = jsonObject.optJSONObject("data");
                        message = jsonObject.optString("message");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (UIUtils.isEmpty(data)) {
                        evaluateLoginActivity.onError(message);
                    } else {
                        EvaluateUserInfo evaluateUserInfo = JsonUtil.parseJsonToBean(data.toString(), EvaluateUserInfo.class);
                        // Data was present but did not yield a user bean, so a fixed failure text
                        // is shown instead of the server message.
                        if (UIUtils.isEmpty(evaluateUserInfo)){
                            evaluateLoginActivity.onError("获取信息失败");
                        }else {
                            // The institution fields are read straight from the raw JSON with
                            // optString, giving an empty string when absent, while active_name
                            // comes from the parsed bean.
                            PrefUtils.getprefUtils().putString("institution_id", data.optString("institution_id").toString());
                            PrefUtils.getprefUtils().putString("institution_type", data.optString("institution_type").toString());
                            PrefUtils.getprefUtils().putString("active_name", evaluateUserInfo.getUser_name());
                            evaluateLoginActivity.onSuccess();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                String body = response.body();
                // A failed request logs its body and always shows the same fixed error text,
                // whatever the server returned.
                System.out.println("=====body=>>" + body);
                evaluateLoginActivity.onError("数据异常");
            }
        });
    }
}
