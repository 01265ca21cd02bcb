/*
 * Loads a company list for EnterpriseMinePageFragment. loadList posts company_name to FAMILYLIST,
 * checks the body's data field, then parses the whole body into EnterpriseMineInfo and passes its
 * data to onSuccess. An empty data field or bean goes to onEmpty, and request failures go to
 * onErrorView.
 */
package com.bramevan.macro_ic.presenter.home;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.EnterpriseMineInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.EnterpriseMinePresenterinter;
import com.bramevan.macro_ic.ui.fragment.home.EnterpriseMinePageFragment;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EnterpriseMinePresenterinterImp extends BasePresenter implements EnterpriseMinePresenterinter {
    private EnterpriseMinePageFragment fragment;

    public EnterpriseMinePresenterinterImp(EnterpriseMinePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadList(String company_name, String key) {
        params.clear();

        // company_name is the only request parameter, set after clearing the shared params field.
        params.put("company_name", company_name);
        OkGo.<String>post(Api.FAMILYLIST)
                .tag(this) //
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String result = response.body();
                            System.out.println("----->>" + result);
                            // data is read as a raw string only to test for emptiness. It stays
                            // null when the body is not valid JSON, and optString gives an empty
                            // string when the key is missing.
                            String data = null;
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                data = jsonObject.optString("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (UIUtils.isEmpty(data)) {
                                fragment.onEmpty();
                            } else {
                                EnterpriseMineInfo dep = JsonUtil.parseJsonToBean(result, EnterpriseMineInfo.class);
                                // Both the bean and its data must be non-empty by UIUtils.isEmpty;
                                // otherwise the fragment gets onEmpty, the same as when data was
                                // empty.
                                if (!UIUtils.isEmpty(dep) && !UIUtils.isEmpty(dep.getData())) {

                                    fragment.onSuccess(dep.getData());
                                } else {
                                    fragment.onEmpty();
                                }
                            }


                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures go to onErrorView, not onEmpty, so errors and empty results
                        // reach different fragment methods.
                        super.onError(response);
                        String result = response.body();
                        fragment.onErrorView();

                    }
                });
    }
}
