/*
 * Loads choice lists for a type-picker activity from three endpoints and routes each outcome to a
 * matching callback on it. Every method resets the shared params map, sends one tagged request,
 * and on a successful response pulls the "data" member out with org.json. An empty result goes to
 * onEmpty, a parsed bean to onSuccess, onSuccessTwo or onSuccessTherr depending on the method, and
 * a transport error to onError. load is a GET that parses the whole body into ChooseTypeInfo,
 * while loadzc and loadsearch are POSTs that parse only the data object into ChooseTypeTwoInfo.
 */
package com.bramevan.macro_ic.presenter.home;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.ChooseTypeInfo;
import com.bramevan.macro_ic.bean.ChooseTypeTwoInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.ShowchooseTypePresenterinter;
import com.bramevan.macro_ic.ui.activity.home.ShowChooseTypeActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowChooseTypePresenterinterImp extends BasePresenter implements ShowchooseTypePresenterinter {

    /**
     * Target for all callbacks; it must be set, since every response path calls into it.
     */
    private ShowChooseTypeActivity showChooseTypeActivity;

    public ShowChooseTypePresenterinterImp(ShowChooseTypeActivity showChooseTypeActivity) {
        this.showChooseTypeActivity=showChooseTypeActivity;
    }


    @Override
    public void load(String param_id) {
        params.clear();
        params.put("p_param_id",param_id);
        OkGo.<String>get(Api.CHOOSETYPE).tag(this).params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            String body = response.body();
                            // Prints the raw body to standard output on each successful response.
                            System.out.println("----->>"+body);
                            // Starts null, so a body that is not valid JSON reaches the emptiness
                            // check with data still null. A valid body with no data key gives an
                            // empty string from optString instead.
                            String data=null;
                            try {
                               data = new JSONObject(body).optString("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (UIUtils.isEmpty(data)){
                                showChooseTypeActivity.onEmpty();
                            }else {
                                // The full body, not just the data string, is mapped onto
                                // ChooseTypeInfo here. The data string only decided between the
                                // empty and non-empty paths.
                                ChooseTypeInfo chooseTypeInfo = JsonUtil.parseJsonToBean(body, ChooseTypeInfo.class);
                                if (UIUtils.isEmpty(chooseTypeInfo)){
                                    showChooseTypeActivity.onEmpty();
                                }else {
                                    showChooseTypeActivity.onSuccess(chooseTypeInfo);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        String body = response.body();
                        showChooseTypeActivity.onError();
                    }
                });

    }

    @Override
    public void loadzc() {
        params.clear();
        // No fields are put into params before this POST.
        OkGo.<String>post(Api.GROVERMENTTYPE).tag(this).params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            String body = response.body();
                            System.out.println("----->>"+body);
                            JSONObject data=null;
                            try {
                                // optJSONObject yields null when data is missing or is not a JSON
                                // object, such as an array or a string. That leaves data null for
                                // the check below, the same as a parse failure does.
                                data = new JSONObject(body).optJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (UIUtils.isEmpty(data)){
                                showChooseTypeActivity.onEmpty();
                            }else {
                                // data is serialized again and parsed into ChooseTypeTwoInfo, so
                                // the bean maps the inner object rather than the response
                                // envelope.
                                ChooseTypeTwoInfo chooseTypeInfo = JsonUtil.parseJsonToBean(data.toString(), ChooseTypeTwoInfo.class);
                                if (UIUtils.isEmpty(chooseTypeInfo)){
                                    showChooseTypeActivity.onEmpty();
                                }else {
                                    showChooseTypeActivity.onSuccessTwo(chooseTypeInfo);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        String body = response.body();
                        showChooseTypeActivity.onError();
                    }
                });
    }

    @Override
    public void loadsearch(String deptName) {
        params.clear();
        // dept_name carries the search text exactly as passed in, with no trimming.
        params.put("dept_name",deptName);
        OkGo.<String>post(Api.GROVERMENTSEARCH)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            String body = response.body();
                            System.out.println("----->>"+body);
                            JSONObject data=null;
                            try {
                                data = new JSONObject(body).optJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (UIUtils.isEmpty(data)){
                                showChooseTypeActivity.onEmpty();
                            }else {
                                ChooseTypeTwoInfo chooseTypeInfo = JsonUtil.parseJsonToBean(data.toString(), ChooseTypeTwoInfo.class);
                                if (UIUtils.isEmpty(chooseTypeInfo)){
                                    showChooseTypeActivity.onEmpty();
                                }else {
                                    // Parsing matches loadzc, but success goes through
                                    // onSuccessTherr, so search results reach a different activity
                                    // callback than loadzc's list.
                                    showChooseTypeActivity.onSuccessTherr(chooseTypeInfo);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        String body = response.body();
                        showChooseTypeActivity.onError();
                    }
                });
    }
}
