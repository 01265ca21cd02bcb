/*
 * Drives the registration screen: requesting a code for a phone number, checking that code, and
 * registering with phone number and password. Each method clears the inherited params map, fills
 * it, and posts through OkGo with parameters from OkGoHelper.initParams, tagged with this
 * presenter. Parse and network failures are reported as strings through the same RegistActivity
 * callbacks that carry normal results, while an unsuccessful response inside onSuccess reports
 * nothing.
 */
package com.bramevan.macro_ic.presenter.mine;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.mine.inter.RegistActivityPresenterinter;
import com.bramevan.macro_ic.ui.activity.mine.RegistActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistActivityPresenterinterImp extends BasePresenter implements RegistActivityPresenterinter {


    private RegistActivity registActivity;

    public RegistActivityPresenterinterImp(RegistActivity registActivity){
        this.registActivity=registActivity;
    }

    @Override
    public void regist(String name, String pass) {
        params.clear();
        // The name argument is sent as the phone number field, so callers pass the phone number
        // here.
        params.put("user_phone",name);
        params.put("login_password",pass);
        OkGo.<String>post(Api.REGIST)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result= response.body();
                        if(response.isSuccessful()) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // state is read as a string, so a missing key gives an empty
                                // string and falls to the error branch.
                                String state = jsonObject.optString("state");
                                String message = jsonObject.optString("message");
                                 // Registration counts as successful only for state "1", unlike
                                 // the state-0 check used for favorites; any other value passes
                                 // the server's message, possibly empty, to getErrorCode.
                                 if (state.equals("1")) {
                                    registActivity.getRegistOK("注册成功");
                                } else {
                                    registActivity.getErrorCode(message);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A non-JSON body is reported with the same fixed failure text as
                                // a network error.
                                registActivity.getErrorCode("注册失败");
                            }
                        }

                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        registActivity.getErrorCode("注册失败");
                    }
                });

    }

    @Override
    public void getCode(String phone) {
        params.clear();
        params.put("phoneNumber",phone);
        // valiCodeType is always sent as "1"; the caller only chooses the phone number.
        params.put("valiCodeType","1");
        OkGo.<String>post(Api.GETMESSAGECODE)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result= response.body();
                        System.out.println("====>>registcode>>"+result);
                        if(response.isSuccessful()) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String state = jsonObject.optString("state");
                                // The raw state string is passed on without interpretation, so the
                                // activity decides which values mean the code was sent.
                                registActivity.getCodeMessage(state);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // On a parse failure getCodeMessage receives fixed text instead of
                                // a state, so the activity must tell a state value apart from this
                                // message.
                                registActivity.getCodeMessage("验证码获取失败");
                            }
                        }

                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        registActivity.getCodeMessage("验证码获取失败");
                    }
                });
    }

    @Override
    public void checkCode(String phoneNumber, String code) {
        params.clear();
        params.put("phoneNumber",phoneNumber);
        params.put("code",code);
        OkGo.<String>post(Api.CHECKMESSAGECODE)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result= response.body();
                        System.out.println("====>>registcode>>"+result);
                        if(response.isSuccessful()) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String state = jsonObject.optString("state");
                                // As with getCode, the state string is handed over unread.
                                registActivity.checkCodeMessage(state);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Parse failures and network errors both pass the fixed value "1",
                                // the same form a parsed state takes, through this one callback.
                                registActivity.checkCodeMessage("1");
                            }
                        }

                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        registActivity.checkCodeMessage("1");
                    }
                });
    }
}
