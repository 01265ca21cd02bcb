/*
 * Backs the settings screen: it fetches the user profile, sends an isPublic setting, and signs
 * out. Each method clears the inherited params map and posts through OkGo, tagged with this
 * presenter; the profile and setting requests take parameters from OkGoHelper.getUserIdParams and
 * sign-out from getTokenParams. Profile replies are parsed with org.json into a SetInfo for
 * SetActivity, while sign-out calls the activity back as soon as any reply arrives.
 */
package com.bramevan.macro_ic.presenter.mine;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.SetInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.mine.inter.SetActivityPresenterinter;
import com.bramevan.macro_ic.ui.activity.mine.SetActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SetActivityPresenterinterImp extends BasePresenter implements SetActivityPresenterinter {

    private SetActivity setActivity;
    public SetActivityPresenterinterImp(SetActivity setActivity){
        this.setActivity=setActivity;
    }

    @Override
    public void loading() {
        params.clear();
        OkGo.<String> post(Api.USERINFO)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().getUserIdParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String result = response.body();
                            // data stays null when the body fails to parse or lacks a "data"
                            // object; whatever UIUtils.isEmpty judges empty is reported through
                            // onError.
                            JSONObject data=null;
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                data =jsonObject.optJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if(!UIUtils.isEmpty(data)){
                                // Unlike the profile screen's load, nothing is cached in
                                // preferences here; the activity gets only the parsed SetInfo.
                                SetInfo info= JsonUtil.parseJsonToBean(data.toString(), SetInfo.class);
                                setActivity.onSuccess(info);
                            }else {
                                setActivity.onError();
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        setActivity.onError();
                    }
                });
    }

    @Override
    public void modifyGKXX(String ispublic) {

        params.clear();
        // The caller's string goes out unchanged as "isPublic"; its value is not checked here.
        params.put("isPublic",ispublic);
        OkGo.<String> post(Api.MODIFYGKXX)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().getUserIdParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }

    @Override
    public void loginout() {
        params.clear();
        OkGo.<String>post(Api.LOGINOUT)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().getTokenParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // setActivity.loginout runs on any onSuccess callback without checking
                        // isSuccessful or reading the body, while a failed request leaves the
                        // activity untouched.
                        setActivity.loginout();
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}
