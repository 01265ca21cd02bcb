/*
 * Handles the first step of a password change for ModifyPasswordActivity: getCode asks for an SMS
 * code of type "1", and checkCode verifies the code the user enters. Each call posts through OkGo
 * after clearing and filling the inherited params map, and passes the server's state text to the
 * activity without interpreting it.
 */
package com.bramevan.macro_ic.presenter.mine;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.mine.inter.ModifyPassWordGetCodePresenterinter;
import com.bramevan.macro_ic.ui.activity.mine.ModifyPasswordActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPasswordCheckCodePresenterinterImp extends BasePresenter implements ModifyPassWordGetCodePresenterinter {
    /**
     * Receives both results; it is set once in the constructor.
     */
    private ModifyPasswordActivity modifyPasswordActivity;
    public ModifyPasswordCheckCodePresenterinterImp(ModifyPasswordActivity modifyPasswordActivity){
        this.modifyPasswordActivity=modifyPasswordActivity;
    }
    @Override
    public void getCode(String phoneNumber) {
        params.clear();
        params.put("phoneNumber", phoneNumber);
        params.put("valiCodeType", "1");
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
                                // state is passed on as raw text. A parse failure is reported
                                // the same way as a network failure.
                                String state=object.optString("state");
                                modifyPasswordActivity.getCodeMessage(state);

                            } catch (JSONException e) {
                                e.printStackTrace();
                                modifyPasswordActivity.getCodeMessage("验证码获取失败");

                            }

                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        modifyPasswordActivity.getCodeMessage("验证码获取失败");
                    }
                });
    }

    @Override
    public void checkCode(String phoneNumber, String code) {
        params.clear();
        params.put("phoneNumber", phoneNumber);
        params.put("code", code);
        OkGo.<String>post(Api.CHECKMESSAGECODE)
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
                                String state=object.optString("state");
                                modifyPasswordActivity.checkCodeMessage(state);

                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Parse failures and network failures both pass "1", so if the
                                // server also returns state "1", the activity gets the same value
                                // in all three cases.
                                modifyPasswordActivity.checkCodeMessage("1");

                            }

                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        modifyPasswordActivity.checkCodeMessage("1");
                    }
                });
    }
}
