/*
 * Loads the banner and the tab menu for HYSHNotifyActivity with two separate POST requests.
 * bannerLoading serialises news type, page number and page size into a dataJson string, adds the
 * stored user id and posts to Api.HOME_HOT_BANNER; menuLoading posts the given key to
 * Api.HOME_MENU_LIST. Each call clears and refills the inherited params, sends OkGoHelper's
 * initParams() as the request parameters, and on state 0 passes the parsed NewsList to
 * notifyBanner or the menu tabs to initTabLayout. Network failures in either request call
 * onErrorView, so the view cannot tell which load failed.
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
import com.bramevan.macro_ic.ui.activity.home.HYSHNotifyActivity;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.HashMap;
import java.util.List;

public class HYSHNotifyPresenterImp extends BasePresenter implements OrganizationPresenterinter {

    private HYSHNotifyActivity activity;

    public HYSHNotifyPresenterImp(HYSHNotifyActivity activity){
        this.activity=activity;
    }

    //1加载轮播数据
    @Override
    public void bannerLoading() {
        //公共参数2.dataJson后面的参数
        params.clear();
        // Worked value: with these three entries the dataJson string holds newsType "t", pageNo
        // "1" and pageSize "5", so the first page of five items is asked for, each value sent as a
        // string.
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

        // The tag lets every request from this presenter be cancelled at once through OkGo.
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
                            // An empty body makes Gson yield null, which the null check absorbs; a
                            // reply whose state is not 0 is dropped without telling the view.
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
        // Clearing removes the banner's dataJson and userId from the shared params so that only
        // key is left for this request.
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
                                // Only state 0 builds the tabs; unlike the banner path, the menu
                                // path tests the body with UIUtils.isEmpty before parsing.
                                if (tabMenuList.getState() == 0){
                                    List<TabMenuList.MenuTab> data = tabMenuList.getData();
                                    activity.initTabLayout(data);
                                }
                            }
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        // Error handling defers to the superclass first, then reports the failure
                        // through the view's onErrorView.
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
