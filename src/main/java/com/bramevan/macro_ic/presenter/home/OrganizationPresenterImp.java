/*
 * Serves an OrganizationActivity with two requests. getCommerce posts an id to the Api.ZSH
 * endpoint and passes the parsed ZshDetailBean to notifyData. bannerLoading fetches one page of 20
 * news items of type "c" and passes the NewsList to notifyBanner. Both parse inside a try that
 * turns a JsonParseException into null, and a null result, from bad JSON or an empty body, is
 * reported through onErrorView just like a network failure. A parsed reply with a state other than
 * 0 gives no callback.
 */
package com.bramevan.macro_ic.presenter.home;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.HomeHotBanner;
import com.bramevan.macro_ic.bean.NewsList;
import com.bramevan.macro_ic.bean.ZshDetailBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.ZSHPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.OrganizationActivity;

import java.util.HashMap;
import java.util.Map;

public class OrganizationPresenterImp extends BasePresenter implements ZSHPresenterinter {
    /**
     * The activity receiving detail data, banner data and errors; it is set by the constructor.
     */
    private OrganizationActivity organizationActivity;

    public OrganizationPresenterImp(OrganizationActivity activity) {
        this.organizationActivity = activity;
    }

    @Override
    public void getCommerce(String ID) {
        // The shared map is emptied so that dataJson from bannerLoading is not sent along with the
        // id.
        params.clear();
        // The id goes under the lowercase key "id", whatever casing the caller's argument name
        // uses.
        params.put("id", ID);
        OkGo.<String>post(Api.ZSH)
                .tag(this)//
                .params(OkGoHelper.getOkGoHelper().initParams())//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            ZshDetailBean zshDetailBean;
                            // JsonSyntaxException, which Gson throws for malformed text, is a
                            // subclass of JsonParseException, so a non-JSON body is caught here
                            // and the result becomes null.
                            try {
                                zshDetailBean = new Gson().fromJson(body, ZshDetailBean.class);
                            } catch (JsonParseException e) {
                                zshDetailBean = null;
                            }
                            // A null result from an empty body or a caught parse error is treated
                            // as an error, which ends the callback early.
                            if (zshDetailBean == null) {
                                organizationActivity.onErrorView();
                                return;
                            }
                            // Detail data reaches notifyData only for state 0; other states are
                            // dropped without a callback.
                            if (zshDetailBean.getState() == 0) {
                                organizationActivity.notifyData(zshDetailBean);
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        organizationActivity.onErrorView();
                    }
                });
    }

    @Override
    public void bannerLoading(int pageNo) {
        // The map is reset so that the "id" from getCommerce does not go with this request.
        params.clear();
        String json;
        Gson gson = new Gson();
        // Only the page number varies; pageSize is fixed at 20. For example, pageNo 3 gives
        // {"newsType":"c","pageNo":"3","pageSize":"20"}, with the HashMap deciding key order.
        Map<String, String> data = new HashMap<>();
        data.put("newsType", "c");
        data.put("pageNo", pageNo + "");
        data.put("pageSize", "20");
        json = gson.toJson(data);

        // dataJson is the only parameter set here; no userId or phoneId is added.
        params.put("dataJson", json);


        OkGo.<String>post(Api.HOME_HOT_BANNER)
                .tag(this)//
                .params(OkGoHelper.getOkGoHelper().initParams())//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            Gson gson = new Gson();
                            HomeHotBanner homeHotBanner;
                            try {
                                // As in getCommerce, a malformed body is caught and becomes null
                                // rather than escaping the callback.
                                homeHotBanner = gson.fromJson(body, HomeHotBanner.class);
                            } catch (JsonParseException e) {
                                homeHotBanner = null;
                            }
                            // An empty or unparsable reply becomes a visible error through
                            // onErrorView.
                            if (homeHotBanner == null) {
                                organizationActivity.onErrorView();
                                return;
                            }
                            // Banner data is delivered only when state is 0.
                            if (homeHotBanner.getState() == 0) {
                                NewsList data = homeHotBanner.getData();
                                organizationActivity.notifyBanner(data);

                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        organizationActivity.onErrorView();


                    }
                });
    }
}
