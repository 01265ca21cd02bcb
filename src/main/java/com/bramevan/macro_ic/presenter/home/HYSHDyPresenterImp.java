/*
 * Loads the banner and the tab menu for HYSHDyActivity through two independent POST requests.
 * bannerLoading packs news type, page and page size into a JSON string under dataJson, adds the
 * stored user id and posts to Api.HOME_HOT_BANNER; menuLoading sends only the given key to
 * Api.HOME_MENU_LIST. Both rebuild the inherited params before posting with OkGoHelper's
 * initParams(), and on state 0 hand the parsed data to notifyBanner or initTabLayout, while
 * network errors go to onErrorView. Because both clear the same params, starting one call discards
 * whatever the other had put there.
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
import com.bramevan.macro_ic.ui.activity.home.HYSHDyActivity;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.HashMap;
import java.util.List;

public class HYSHDyPresenterImp extends BasePresenter implements OrganizationPresenterinter {

    private HYSHDyActivity activity;

    public HYSHDyPresenterImp(HYSHDyActivity activity){
        this.activity=activity;
    }

    //1加载轮播数据
    @Override
    public void bannerLoading() {
        //公共参数2.dataJson后面的参数
        params.clear();
        // The nested fields travel as one string: this map serialises to an object with newsType
        // "t", pageNo "1" and pageSize "5", all three as JSON strings rather than numbers, with
        // key order left to HashMap.
        HashMap<String, String> dataJson = new HashMap<>();
        //每条新闻公共参数1.1
        dataJson.put("newsType","t");
        //每条新闻公共参数1.2
        dataJson.put("pageNo","1");
        //每条新闻公共参数1.3
        dataJson.put("pageSize","5");
        Gson gson = new Gson();
        String json = gson.toJson(dataJson);
        //设置每条新闻的公共参数
        params.put("dataJson",json);
        //每条新闻公共参数3
        params.put("userId", PrefUtils.getprefUtils().getString("user_id",""));

        // Tagging with this presenter lets its banner and menu requests be cancelled together by
        // tag.
        OkGo.<String>post(Api.HOME_HOT_BANNER)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            String responseJson = response.body();
                            Gson gson = new Gson();
                            HomeHotBanner homeHotBanner = gson.fromJson(responseJson, HomeHotBanner.class);
                            // Gson returns null for an empty body, so the result is checked before
                            // reading state; only state 0 passes the NewsList on to the view.
                            if (homeHotBanner != null && homeHotBanner.getState() == 0){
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

    //2加载菜单数据
    @Override
    public void menuLoading(String superNum) {
        // The menu request carries only key, so the banner's dataJson and userId must not remain
        // in the shared params.
        params.clear();
        params.put("key",superNum);
        OkGo.<String>post(Api.HOME_MENU_LIST)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            String responseJson = response.body();
                            if (!UIUtils.isEmpty(responseJson)){
                                Gson gson = new Gson();
                                TabMenuList tabMenuList = gson.fromJson(responseJson, TabMenuList.class);
                                // A reply with any state other than 0 updates no tabs and triggers
                                // no error callback either.
                                if (tabMenuList.getState() == 0){
                                    List<TabMenuList.MenuTab> data = tabMenuList.getData();
                                    activity.initTabLayout(data);
                                }
                            }
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        // The superclass handler runs first, then the view is told the load
                        // failed.
                        super.onError(response);
                        activity.onErrorView();
                    }
                });
    }

    @Override
    public void hotNewsLoading(int pageNo ,int pageSize) {

        params.clear();
    }

}
