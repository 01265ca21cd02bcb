/*
 * Handles password login, SMS-code requests and SMS-code login for LoginActivity over OkGo, and
 * reports each outcome back to that activity. Each method clears the inherited params map, fills
 * it, and then posts a request whose parameters come from OkGoHelper.getOkGoHelper().initParams().
 * Each request is tagged with this presenter, so OkGo can cancel it by that tag. Both login paths
 * read the same reply: state 0 or an empty data object is an error that shows the server's
 * message. Otherwise the session fields in data are written to PrefUtils under fixed keys, and
 * then onSuccess is called.
 */
package com.bramevan.macro_ic.presenter.mine;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.UserInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.mine.inter.LoginActivityPresenterinter;
import com.bramevan.macro_ic.ui.activity.mine.LoginActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivityPresenterinterImp extends BasePresenter implements LoginActivityPresenterinter {
    /**
     * Receives every result; it is set once in the constructor and never replaced.
     */
    private LoginActivity loginActivity;
    public LoginActivityPresenterinterImp(LoginActivity loginActivity){
        this.loginActivity=loginActivity;
    }
    @Override
    public void loading(String user_name,String login_password) {
        // params is shared by all of this presenter's calls, so it is cleared first to keep keys
        // from an earlier request from carrying over.
        params.clear();
        params.put("user_phone", user_name);
        params.put("login_password", login_password);
        OkGo.<String>post(Api.LOGIN)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A response that is not successful gets no callback from this branch;
                        // transport failures are handled in onError below.
                        if (response.isSuccessful()) {
                            try {
                                String result = response.body();
                                JSONObject object = new JSONObject(result);
                                // optInt returns 0 when state is missing or not a number, so a
                                // reply with no state is handled as a failed login.
                                int state = object.optInt("state");
                                String message = object.optString("message");
                                if (state == 0) {
                                    loginActivity.onError(message);
                                } else {
                                    JSONObject data = object.optJSONObject("data");
                                    // A success state still counts as an error when
                                    // UIUtils.isEmpty finds data empty; optJSONObject gives null
                                    // when data is absent or is not an object.
                                    if (UIUtils.isEmpty(data)) {
                                        loginActivity.onError(message);
                                    } else {
                                        // optString returns empty text for a missing field, so any
                                        // key that is absent from data overwrites the earlier
                                        // stored value with an empty string.
                                        PrefUtils.getprefUtils().putString("institution_id", data.optString("institution_id").toString());
                                        PrefUtils.getprefUtils().putString("institution_type", data.optString("institution_type").toString());
                                        // active_name is filled from the same user_name field as
                                        // the user_name key below, so the two keys start out
                                        // equal.
                                        PrefUtils.getprefUtils().putString("active_name", data.optString("user_name").toString());
                                        PrefUtils.getprefUtils().putString("token", data.optString("token").toString());
                                        PrefUtils.getprefUtils().putString("user_id", data.optString("user_id").toString());
                                        PrefUtils.getprefUtils().putString("user_phone", data.optString("user_phone").toString());
                                        PrefUtils.getprefUtils().putString("user_name", data.optString("user_name").toString());
                                        PrefUtils.getprefUtils().putString("userRoleType",  ""+data.optString("userRoleType").toString());
                                        PrefUtils.getprefUtils().putString("user_type",  ""+data.optString("user_type").toString());
                                        UserInfo userinfo = JsonUtil.parseJsonToBean(data.toString(), UserInfo.class);
                                        loginActivity.onSuccess();
                                    }
                                }

                            } catch (JSONException e) {
                                loginActivity.onError("数据请求错误！");
                                e.printStackTrace();
                            }

                        }

                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loginActivity.onError("数据请求错误！");
                    }
                });
    }

    @Override
    public void appSendSms(String phoneNumber,String valiCodeType) {
        params.clear();
        params.put("phoneNumber", phoneNumber);
        params.put("valiCodeType", "6");
        OkGo.<String>post(Api.GETMESSAGECODE)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result= response.body();
                        System.out.println("====>>registcode>>"+result);
                        if(response.isSuccessful()) {
                            JSONObject object= null;
                            try {
                                object = new JSONObject(result);
                                // state is passed on as raw text, and the activity decides what
                                // each value means. A parse failure is reported like a network
                                // failure.
                                String state=object.optString("state");
                                loginActivity.getCodeMessage(state);

                            } catch (JSONException e) {
                                loginActivity.getCodeMessage("验证码获取失败");
                                e.printStackTrace();

                            }

                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loginActivity.getCodeMessage("验证码获取失败");
                    }
                });
    }

    @Override
    public void checkCode(String phoneNumber,String code) {
        params.clear();
        params.put("phoneNumber", phoneNumber);
        params.put("code", code);
        OkGo.<String>post(Api.SMS_CODE_LOGIN)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result= response.body();
                        if(response.isSuccessful()){
                            try {
                                JSONObject object = new JSONObject(result);
                                int state = object.optInt("state");
                                String message = object.optString("message");

                                // These checks match loading: a state of 0, a missing or
                                // non-numeric state, or empty data all show the server's message
                                // through onError.
                                if (state == 0) {
                                    loginActivity.onError(message);
                                } else {
                                    JSONObject data = object.optJSONObject("data");
                                    if (UIUtils.isEmpty(data)) {
                                        loginActivity.onError(message);
                                    } else {
                                        PrefUtils.getprefUtils().putString("institution_id", data.optString("institution_id").toString());
                                        PrefUtils.getprefUtils().putString("institution_type", data.optString("institution_type").toString());
                                        PrefUtils.getprefUtils().putString("active_name", data.optString("user_name").toString());
                                        PrefUtils.getprefUtils().putString("token", data.optString("token").toString());
                                        PrefUtils.getprefUtils().putString("user_id", data.optString("user_id").toString());
                                        PrefUtils.getprefUtils().putString("user_phone", data.optString("user_phone").toString());
                                        PrefUtils.getprefUtils().putString("user_name", data.optString("user_name").toString());
                                        PrefUtils.getprefUtils().putString("userRoleType",  ""+data.optString("userRoleType").toString());
                                        PrefUtils.getprefUtils().putString("user_type",  ""+data.optString("user_type").toString());
                                        UserInfo userinfo = JsonUtil.parseJsonToBean(data.toString(), UserInfo.class);
                                        loginActivity.onSuccess();
                                    }
                                }

                            } catch (JSONException e) {
                                loginActivity.onError("数据请求错误！");
                                e.printStackTrace();
                            }

                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A transport failure goes to checkCodeMessage("1") instead of onError, so
                        // in this method it reaches the activity by a different callback than a
                        // parse failure does.
                        loginActivity.checkCodeMessage("1");
                    }
                });
    }

}
