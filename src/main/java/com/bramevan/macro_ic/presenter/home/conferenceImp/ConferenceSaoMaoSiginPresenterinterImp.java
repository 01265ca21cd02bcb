/*
 * Sends the sign-in forms and the verification-code requests for SigninHyActivity and reports each
 * outcome back to it. Each method clears the params map shared through BasePresenter, fills it
 * with its own keys, posts through OkGo tagged with this presenter, and parses the reply with
 * org.json in a StringCallback. Both sign-in methods report through saveSuccess with a state and a
 * message, and use state "0" with a local message when no data object came back or the request
 * failed. The code methods report the reply's top-level state through getCodeMessage and
 * checkCodeMessage.
 */
package com.bramevan.macro_ic.presenter.home.conferenceImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.conference.ConferenceSaoMaSiginPresentinter;
import com.bramevan.macro_ic.ui.activity.home.ConFerence.SigninHyActivity;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ConferenceSaoMaoSiginPresenterinterImp extends BasePresenter implements ConferenceSaoMaSiginPresentinter {
    /**
     * Screen that receives every sign-in and code result. It is set once by the constructor.
     */
    private SigninHyActivity signinHyActivity;

    public ConferenceSaoMaoSiginPresenterinterImp(SigninHyActivity signinHyActivity) {
        this.signinHyActivity = signinHyActivity;
    }

    /**
     * Signs the user in to an activity identified by activity_id. The company is sent under the
     * key group_name and the title under sign_title.
     */
    @Override
    public void sigInHd(String activity_id, String userid
            , String sign_company, String sign_name
            , String sign_phone, String sign_title) {
        params.clear();
        params.put("activity_id", activity_id);
        params.put("user_id", userid);
        params.put("group_name", sign_company);
        params.put("sign_name", sign_name);
        params.put("sign_phone", sign_phone);
        params.put("sign_title", sign_title);

        OkGo.<String>post(Api.ACTIVITYSAOMA)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String s = response.body();
                            System.out.println("-----sigin>>" + s);
                            JSONObject root = null;
                            JSONObject data = null;
                            try {
                                root = new JSONObject(s);
                                data = root.optJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (!UIUtils.isEmpty(data)) {
                                String state = data.optString("state");
                                String message = data.optString("message");
                                // Both state and message come from the server's data object, and
                                // any key it lacks arrives as an empty string.
                                signinHyActivity.saveSuccess(state, message);
                            } else {
                                // With no data object, the method reports state "0" with a local
                                // sign-in failed message.
                                signinHyActivity.saveSuccess("0", "签到失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request also reports state "0", this time with a sign-in error
                        // message, so "0" covers both local failure paths.
                        signinHyActivity.saveSuccess("0", "签到异常");
                    }
                });
    }

    /**
     * Same flow as sigInHd, but for a meeting. It sends meeting_id instead of activity_id and puts
     * the title under company_title. The callbacks and fallback values are identical.
     */
    @Override
    public void sigIn(String meeting_id, String userid
            , String sign_company, String sign_name
            , String sign_phone, String company_title) {
        params.clear();
        params.put("meeting_id", meeting_id);
        params.put("user_id", userid);
        params.put("group_name", sign_company);
        params.put("sign_name", sign_name);
        params.put("sign_phone", sign_phone);
        params.put("company_title", company_title);

        OkGo.<String>post(Api.SAOMASIGIN)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String s = response.body();
                            System.out.println("-----sigin>>" + s);
                            JSONObject root = null;
                            JSONObject data = null;
                            try {
                                root = new JSONObject(s);
                                data = root.optJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (!UIUtils.isEmpty(data)) {
                                String state = data.optString("state");
                                String message = data.optString("message");
                                signinHyActivity.saveSuccess(state, message);
                            } else {
                                signinHyActivity.saveSuccess("0", "签到失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        signinHyActivity.saveSuccess("0", "签到异常");
                    }
                });
    }

    /**
     * Asks the server to send a verification code of the given type to phoneNumber, then reports
     * the reply's state to the activity.
     */
    @Override
    public void getCode(String phoneNumber, String valiCodeType) {
        params.clear();
        params.put("phoneNumber", phoneNumber);
        params.put("valiCodeType", valiCodeType);
        OkGo.<String>post(Api.GETMESSAGECODE)
                .tag(this).params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        JSONObject root = null;
                        System.out.println("====>>registcode>>" + s);
                        if (response.isSuccessful()) {
                            try {
                                root = new JSONObject(s);
                                // state is read from the top level of the reply, not from a data
                                // object. If the body is not JSON, the constructor above throws
                                // before this line, so no callback is made.
                                String state = root.optString("state");
                                signinHyActivity.getCodeMessage(state);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure the activity gets message text rather than a state code, so
                        // getCodeMessage receives either a server state or this text.
                        signinHyActivity.getCodeMessage("验证码获取失败");

                    }
                });
    }

    @Override
    public void checkCode(String phoneNumber, String code) {
        params.clear();
        params.put("phoneNumber", phoneNumber);
        params.put("code", code);
        OkGo.<String>post(Api.CHECKMESSAGECODE)
                .tag(this).params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    // Same parsing as getCode: the top-level state goes to checkCodeMessage, and a
                    // body that is not JSON produces no callback.
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        JSONObject root = null;
                        System.out.println("====>>registcode>>" + s);
                        if (response.isSuccessful()) {
                            try {
                                root = new JSONObject(s);
                                String state = root.optString("state");
                                signinHyActivity.checkCodeMessage(state);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request is reported to checkCodeMessage as the state "1".
                        signinHyActivity.checkCodeMessage("1");

                    }
                });
    }
}
