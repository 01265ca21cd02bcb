/*
 * Loads feedback entries for EnterpriseSoundsActivity. load posts feedback_type to COMPANYLIST,
 * checks the body's data field, parses the whole body into EnterpriseSoundInfo and hands its data
 * to onSuccess. Empty data or an empty bean gives onEmpty, and request failures give onError.
 */
package com.bramevan.macro_ic.presenter.home;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.EnterpriseSoundInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.EnterpriseSoundPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.EnterpriseSoundsActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EnterpriseSoundPresenterinterImp extends BasePresenter implements EnterpriseSoundPresenterinter {
    private EnterpriseSoundsActivity enterpriseSoundsActivity;

    public EnterpriseSoundPresenterinterImp(EnterpriseSoundsActivity enterpriseSoundsActivity) {
        this.enterpriseSoundsActivity = enterpriseSoundsActivity;
    }

    @Override
    public void load(String companyId, String feedbackType) {
        params.clear();
        // feedback_type is the only parameter sent; the shared params field is cleared first so no
        // earlier request's values remain.
        params.put("feedback_type", feedbackType);
        OkGo.<String>post(Api.COMPANYLIST)
                .tag(this) //
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String result = response.body();
                            System.out.println("----->>" + result);
                            // data stays null if the body is not valid JSON, and optString gives
                            // an empty string when the key is missing. In both cases the isEmpty
                            // check below routes the result.
                            String data = null;
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                data = jsonObject.optString("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (UIUtils.isEmpty(data)) {
                                enterpriseSoundsActivity.onEmpty();
                            } else {
                                EnterpriseSoundInfo dep = JsonUtil.parseJsonToBean(result, EnterpriseSoundInfo.class);
                                // Only the bean is checked here, not its data, so onSuccess
                                // receives getData() as the bean holds it.
                                if (UIUtils.isEmpty(dep)) {
                                    enterpriseSoundsActivity.onEmpty();
                                } else {
                                    enterpriseSoundsActivity.onSuccess(dep.getData());
                                }
                            }


                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Request failures call onError with no details from the response.
                        super.onError(response);
                        String result = response.body();
                        enterpriseSoundsActivity.onError();

                    }
                });
    }

}
