/*
 * Loads, edits and uploads the signed-in user's profile for PersonalActivity. Each method clears
 * the inherited params map, puts its own fields into it, and posts through OkGo with parameters
 * from OkGoHelper.getUserIdParams, tagged with this presenter. Replies are parsed with org.json
 * inside StringCallback and handed back to the activity, and every network error is routed to its
 * onError. load also caches the returned phone and name in preferences before the activity sees
 * the profile.
 */
package com.bramevan.macro_ic.presenter.mine;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.SetInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.mine.inter.PersonActivityPresenterinter;
import com.bramevan.macro_ic.ui.activity.mine.PersonalActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonActivityPresenterinterImp extends BasePresenter implements PersonActivityPresenterinter {

    private PersonalActivity personalActivity;

    public PersonActivityPresenterinterImp(PersonalActivity personalActivity){
        this.personalActivity=personalActivity;
    }

    @Override
    public void modifyHeadImg(File file) {
        params.clear();
        params.put("photo",file);
        OkGo.<String> post(Api.MODIFYHEADIMG)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().getUserIdParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String result = response.body();
                            System.out.println("==========path>>>"+result);
                            // path stays null if the body is not JSON, and optString gives an
                            // empty string when the key is missing; in both cases
                            // modifyHeadSuccess is still called, so the activity must cope with
                            // null and empty paths.
                            String path=null;
                            try {
                                JSONObject object = new JSONObject(result);
                                path=object.optString("path");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            personalActivity.modifyHeadSuccess(path);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The activity's onError is the shared failure path for all three requests
                        // in this presenter.
                        personalActivity.onError();
                    }
                });
    }

    @Override
    public void modifyPerson(String userName, String sex, String userEmail, String userPhone, String address) {
        params.clear();
        // The five profile fields are sent under these snake_case keys, one argument per key in
        // the order given.
        params.put("user_name",userName);
        params.put("user_sex",sex);
        params.put("user_email",userEmail);
        params.put("user_phone",userPhone);
        params.put("address",address);
        OkGo.<String> post(Api.MODIFYPERSONINFO)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().getUserIdParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String result = response.body();
                            JSONObject jsonObject= null;
                            try {
                                jsonObject = new JSONObject(result);
                                 jsonObject.optJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // modifyInfoSuccess is reached for any successful HTTP response, even
                            // when the body is not JSON, because a parse failure is only printed
                            // and no state field is checked.
                            personalActivity.modifyInfoSuccess();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        personalActivity.onError();
                    }
                });
    }

    @Override
    public void load() {
       // No fields of its own are added; the request carries only what getUserIdParams returns.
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
                            // object, and is then judged by UIUtils.isEmpty below.
                            JSONObject data=null;
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                data =jsonObject.optJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if(!UIUtils.isEmpty(data)){
                                SetInfo info=JsonUtil.parseJsonToBean(data.toString(), SetInfo.class);
                                // The phone and name are cached in preferences before the activity
                                // is notified, so code reading them from onSuccess sees the fresh
                                // values; a missing key is stored as an empty string by optString.
                                PrefUtils.getprefUtils().putString("user_phone",data.optString("user_phone").toString());
                                PrefUtils.getprefUtils().putString("user_name",data.optString("user_name").toString());
                                personalActivity.onSuccess(info);
                            }else {
                                // An empty profile is reported as an error rather than shown as a
                                // blank profile.
                                personalActivity.onError();
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        personalActivity.onError();
                    }
                });
    }
}
