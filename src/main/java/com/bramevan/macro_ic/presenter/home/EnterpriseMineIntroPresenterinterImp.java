/*
 * Fetches one company's details for EnterpriseMineIntroActivity. load posts elegant_id to
 * FAMILYDETIAL and takes the data object from the body. If that object is present, its
 * company_name, company_image and company_describe values go to onSuccess. A body without a usable
 * data object goes to onEmpty, and request failures go to onError.
 */
package com.bramevan.macro_ic.presenter.home;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.EnterpriseMineIntroPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.EnterpriseMineIntroActivity;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EnterpriseMineIntroPresenterinterImp extends BasePresenter implements EnterpriseMineIntroPresenterinter {

    private EnterpriseMineIntroActivity enterpriseMineIntroActivity;

    public EnterpriseMineIntroPresenterinterImp(EnterpriseMineIntroActivity enterpriseMineIntroActivity) {
        this.enterpriseMineIntroActivity = enterpriseMineIntroActivity;
    }

    @Override
    public void load(String elegant_id) {
        params.clear();
        // The id is sent as a plain parameter after clearing params, the field every request of
        // this presenter reuses.
        params.put("elegant_id", elegant_id);
        OkGo.<String>post(Api.FAMILYDETIAL)
                .tag(this) //
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String result = response.body();
                            System.out.println("----->>" + result);
                            JSONObject jsonObject = null;
                            // jsonObject stays null when the body is not valid JSON, and
                            // optJSONObject also yields null when data is absent or not an object.
                            // The isEmpty check below then decides between onEmpty and reading
                            // fields.
                            try {
                                jsonObject = new JSONObject(result);
                                jsonObject = jsonObject.optJSONObject("data");

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (UIUtils.isEmpty(jsonObject)) {
                                enterpriseMineIntroActivity.onEmpty();


                            } else {
                                // optString returns an empty string for missing keys, so all three
                                // values passed on are non-null. The company_ fields fill the
                                // elegant_ arguments in the order name, image, describe.
                                String elegant_name =  jsonObject.optString("company_name");
                                String elegant_image =  jsonObject.optString("company_image");
                                String elegant_introduction =  jsonObject.optString("company_describe");


                                enterpriseMineIntroActivity.onSuccess(elegant_name,elegant_image,elegant_introduction);
                            }


                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures only call onError; the response body is not passed on.
                        super.onError(response);
                        String result = response.body();
                        enterpriseMineIntroActivity.onError();


                    }
                });
    }
}
