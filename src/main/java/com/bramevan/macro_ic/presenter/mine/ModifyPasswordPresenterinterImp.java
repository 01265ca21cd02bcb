/*
 * Sends a new password for a phone number to MODIFYPASSWORD and reports the result to
 * ModifyPasswordActivityTwo. A state of "1" shows a fixed success text; any other state shows the
 * server's message; parse and network failures both show one generic data-error text.
 */
package com.bramevan.macro_ic.presenter.mine;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.mine.inter.ModifyPassWordPresenterinter;
import com.bramevan.macro_ic.ui.activity.mine.ModifyPasswordActivityTwo;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPasswordPresenterinterImp extends BasePresenter implements ModifyPassWordPresenterinter {
    /**
     * Receives the result; it is set once in the constructor.
     */
    private ModifyPasswordActivityTwo modifyPasswordActivityTwo;
    public ModifyPasswordPresenterinterImp(ModifyPasswordActivityTwo modifyPasswordActivityTwo){
        this.modifyPasswordActivityTwo=modifyPasswordActivityTwo;
    }
    @Override
    public void modifypassword(String user_phone, String login_password) {
        params.clear();
        params.put("user_phone", user_phone);
        params.put("login_password", login_password);
        OkGo.<String>post(Api.MODIFYPASSWORD)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String result = response.body();
                            try {
                                JSONObject object = new JSONObject(result);
                                // state is compared as text, so a numeric 1 also matches, because
                                // optString turns it into "1".
                                String state = object.optString("state");
                                String message = object.optString("message");
                                if (state.equals("1")) {
                                    modifyPasswordActivityTwo.getRegistOK("修改成功！");
                                } else {
                                    // Any other state, including a missing one that optString
                                    // returns as empty text, shows the server's message, which can
                                    // itself be empty.
                                    modifyPasswordActivityTwo.getFaildNet(message);
                                }

                            } catch (JSONException e) {
                                // A parse failure is logged and shown as a generic data error.
                                e.printStackTrace();
                                modifyPasswordActivityTwo.getFaildNet("数据异常！");
                            }

                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A transport failure shows the same text as a parse failure, so the
                        // activity cannot tell the two apart.
                        modifyPasswordActivityTwo.getFaildNet("数据异常！");

                    }
                });
    }
}
