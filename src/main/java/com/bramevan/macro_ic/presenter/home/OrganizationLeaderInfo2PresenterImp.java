/*
 * Drives an OrganizationLeaderInfo2Activity with two requests. bannerLoading asks the hot-news
 * endpoint for a fixed first page of five items of type "t" and passes the NewsList to
 * notifyBanner. menuLoading posts a key to the menu-list endpoint and passes the parsed tabs to
 * initTabLayout. Each request clears the params map inherited from BasePresenter, refills it and
 * posts through OkGo. Network failure on either goes to onErrorView, while a state other than 0
 * produces no callback. hotNewsLoading only clears params and starts no request.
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
import com.bramevan.macro_ic.ui.activity.home.OrganizationLeaderInfo2Activity;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrganizationLeaderInfo2PresenterImp extends BasePresenter implements OrganizationPresenterinter {
    /**
     * The activity that is notified of banner data, tab data and errors; it is set in the
     * constructor.
     */
    private OrganizationLeaderInfo2Activity activity;

    public OrganizationLeaderInfo2PresenterImp(OrganizationLeaderInfo2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void bannerLoading() {
        // The map is shared with menuLoading, so its "key" entry is removed before this request is
        // built.
        params.clear();
        String json;
        Gson gson = new Gson();
        // The values are fixed, so this always asks for page 1 with five items:
        // {"newsType":"t","pageNo":"1","pageSize":"5"}, in whatever key order the HashMap yields.
        Map<String, String> data = new HashMap<>();
        data.put("newsType", "t");
        data.put("pageNo", "1");
        data.put("pageSize", "5");
        json = gson.toJson(data);

        params.put("dataJson", json);
        // userId falls back to an empty string when no "user_id" preference exists.
        params.put("userId", PrefUtils.getprefUtils().getString("user_id",""));

        OkGo.<String>post(Api.HOME_HOT_BANNER)
                .tag(this)//
                .params(OkGoHelper.getOkGoHelper().initParams())//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            // There is no emptiness check before parsing here; Gson returns null
                            // for an empty body, and the null test below catches that.
                            Gson gson = new Gson();
                            HomeHotBanner homeHotBanner = gson.fromJson(body, HomeHotBanner.class);
                            // Banner data reaches the activity only when the reply parsed and its
                            // state is 0.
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
                            // Unlike bannerLoading, this request skips an empty body before Gson
                            // sees it.
                            if (!UIUtils.isEmpty(body)) {
                                Gson gson = new Gson();
                                TabMenuList homeHotBanner = gson.fromJson(body, TabMenuList.class);
                                // Tabs are set up only for state 0; other states are ignored.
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
        // This only empties the shared map; no request is sent and the activity is not called.
        params.clear();


    }
}
