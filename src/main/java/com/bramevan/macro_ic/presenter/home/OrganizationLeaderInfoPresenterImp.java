/*
 * Drives an OrganizationLeaderInfoActivity. A banner request asks the hot-news endpoint for page
 * 1, five items, of type "t", and the resulting NewsList goes to notifyBanner. A menu request
 * posts a key, and the parsed tab list goes to initTabLayout. Before each request, the params map
 * inherited from BasePresenter is cleared and refilled, and the call then goes out through OkGo.
 * Network failures call onErrorView, replies with a state other than 0 are dropped, and
 * hotNewsLoading sends nothing.
 */
package com.bramevan.macro_ic.presenter.home;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.HomeHotBanner;
import com.bramevan.macro_ic.bean.NewsList;
import com.bramevan.macro_ic.bean.TabMenuList;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.OrganizationPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.OrganizationLeaderInfoActivity;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrganizationLeaderInfoPresenterImp extends BasePresenter implements OrganizationPresenterinter {
    /**
     * The screen updated from the request callbacks; it is assigned once, in the constructor.
     */
    private OrganizationLeaderInfoActivity activity;

    public OrganizationLeaderInfoPresenterImp(OrganizationLeaderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bannerLoading() {
        // Clearing first keeps a "key" left by menuLoading from being sent with the banner
        // request.
        params.clear();
        String json;
        Gson gson = new Gson();
        // Page and size are fixed rather than taken from arguments, so the JSON is always
        // {"newsType":"t","pageNo":"1","pageSize":"5"}, with key order left to the HashMap.
        Map<String, String> data = new HashMap<>();
        data.put("newsType", "t");
        data.put("pageNo", "1");
        data.put("pageSize", "5");
        json = gson.toJson(data);

        params.put("dataJson", json);
        // When "user_id" has never been stored, an empty string is sent as userId.
        params.put("userId", PrefUtils.getprefUtils().getString("user_id",""));

        OkGo.<String>post(Api.HOME_HOT_BANNER)
                .tag(this)//
                .params(OkGoHelper.getOkGoHelper().initParams())//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            // The body goes straight to Gson; an empty body parses to null, and
                            // the following null check filters that out.
                            Gson gson = new Gson();
                            HomeHotBanner homeHotBanner = gson.fromJson(body, HomeHotBanner.class);
                            // notifyBanner runs only for a non-null result whose state is 0.
                            if (homeHotBanner != null && homeHotBanner.getState() == 0) {
                                NewsList data = homeHotBanner.getData();
                                activity.notifyBanner(data);

                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        activity.onErrorView();


                    }
                });
    }

    @Override
    public void menuLoading(String key) {
        params.clear();
        params.put("key", key);

        OkGo.<String>post(Api.HOME_MENU_LIST)
                .tag(this)//
                .params(OkGoHelper.getOkGoHelper().initParams())//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            // An empty body is skipped here, before parsing, so no tab callback
                            // fires.
                            if (!UIUtils.isEmpty(body)) {
                                Gson gson = new Gson();
                                TabMenuList homeHotBanner = gson.fromJson(body, TabMenuList.class);
                                // Only state 0 builds the tabs; any other state leaves the
                                // activity unchanged.
                                if (homeHotBanner.getState() == 0) {
                                    List<TabMenuList.MenuTab> data = homeHotBanner.getData();
                                    activity.initTabLayout(data);

                                }


                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        activity.onErrorView();


                    }
                });

    }

    @Override
    public void hotNewsLoading(int pageNo, int pageSize) {
        // Apart from emptying the shared params map, this does nothing: no network call and no
        // activity callback.
        params.clear();


    }
}
