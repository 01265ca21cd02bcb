/*
 * Records a placed phone call by posting caller, callee and department details to
 * Api.SAVECALLUSER. saveCall fills the shared params map with the given values and then sends the
 * request. The callbacks only read the response or defer to the superclass, so no outcome reaches
 * callPhoneActivity.
 */
package com.bramevan.macro_ic.presenter.circle;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.circle.inter.SaveCallPresenterinter;
import com.bramevan.macro_ic.ui.activity.circle.CallPhoneActivity;
import com.bramevan.macro_ic.utils.UIUtils;

public class SaveCallPresenterinterImp extends BasePresenter implements SaveCallPresenterinter {

    private CallPhoneActivity callPhoneActivity;

    public SaveCallPresenterinterImp(CallPhoneActivity callPhoneActivity) {
        this.callPhoneActivity = callPhoneActivity;
    }

    @Override
    public void saveCall(String calledName, String callerId, String callerPhone, String calledPhone, String calledId
            , String deptId, String deptName, String position, String flag, String userSex, String email) {
        // Clearing drops keys from any earlier call; because email is the only optional key, an
        // email from a previous call cannot remain in the map for a call made without one.
        params.clear();
        params.put("called_name", calledName);
        params.put("caller_id", callerId);
        params.put("caller_phone", callerPhone);
        params.put("called_phone", calledPhone);
        params.put("called_id", calledId);
        params.put("dept_id", deptId);
        params.put("dept_name", deptName);
        params.put("position", position);
        params.put("flag", flag);
        params.put("user_sex", userSex);
        // When UIUtils.isEmpty reports the email as empty, the email key is left out rather than
        // sent.
        if (!UIUtils.isEmpty(email))
            params.put("email", email);
        OkGo.<String>post(Api.SAVECALLUSER).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


}
