/*
 * Loads news lists for several screens from one presenter, with each method reporting to a fixed
 * activity field. Each constructor stores a single activity and leaves the other fields null, so a
 * caller must use only the methods that report to that activity: the three-argument loadMenuList
 * reports to NewsCommonActivity, while loadZCFGList and the four-argument loadMenuList report to
 * ZhenCheInfoActivity. Every request posts through OkGo, parses the reply with Gson into
 * NoticeMenu, and calls notifyView on state 0 or onErrorView on a transport failure.
 */
package com.bramevan.macro_ic.presenter.home;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.NoticeMenu;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.NewsCommonPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.NewsAndInfoActivity;
import com.bramevan.macro_ic.ui.activity.home.NewsCommonActivity;
import com.bramevan.macro_ic.ui.activity.home.ZhenCheInfoActivity;
import com.bramevan.macro_ic.utils.DeviceUuidUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

public class NewsCommonPresenterImp extends BasePresenter implements NewsCommonPresenterinter {
    /**
     * Receiver for the three-argument loadMenuList; set only by the first constructor.
     */
    private NewsCommonActivity newsCommonActivity;
    private NewsAndInfoActivity newsAndInfoActivity;
    /**
     * Receiver for loadZCFGList and the four-argument loadMenuList; set only by the second
     * constructor.
     */
    private ZhenCheInfoActivity zhenCheInfoActivity;

    /**
     * Use this constructor for screens that call the three-argument loadMenuList;
     * zhenCheInfoActivity stays null.
     */
    public NewsCommonPresenterImp(NewsCommonActivity newsCommonActivity) {
        this.newsCommonActivity = newsCommonActivity;
    }

    /**
     * Use this constructor for loadZCFGList and the four-argument loadMenuList; newsCommonActivity
     * stays null.
     */
    public NewsCommonPresenterImp(ZhenCheInfoActivity zhenCheInfoActivity) {
        this.zhenCheInfoActivity = zhenCheInfoActivity;
    }

    @Override
    public void loadZXTJList(int pageNo, int pageSize) {
        params.clear();
        // Paging values are stringified inside dataJson, so pageNo 1 and pageSize 20 travel as "1"
        // and "20" within the JSON text, next to newsType "c".
        Map newsTypeMap = new HashMap();
        newsTypeMap.put("newsType", "c");
        newsTypeMap.put("pageNo", "" + pageNo);
        newsTypeMap.put("pageSize", "" + pageSize);
        params.put("phoneId", DeviceUuidUtils.getInstent().getID());
        params.put("userId", PrefUtils.getprefUtils().getString("user_id", ""));
        params.put("dataJson", new Gson().toJson(newsTypeMap).toString());
        PostRequest<String> request = OkGo.<String>post(Api.HOME_HOT_BANNER).tag(this);
        request.params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String result = response.body();
                    if (!UIUtils.isEmpty(result)) {
                        Gson gson = new Gson();
                        NoticeMenu noticeMenu = gson.fromJson(result, NoticeMenu.class);
                        if (noticeMenu.getState() == 0) {
                            newsAndInfoActivity.notifyView(noticeMenu.getData());
                        }
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                newsAndInfoActivity.onErrorView();
            }
        });
    }

    @Override
    public void loadZCFGList(int pageNo, int pageSize) {
        params.clear();
        // Same request shape and endpoint as loadZXTJList; only newsType differs, "zcfg" instead
        // of "c".
        Map newsTypeMap = new HashMap();
        newsTypeMap.put("newsType", "zcfg");
        newsTypeMap.put("pageNo", "" + pageNo);
        newsTypeMap.put("pageSize", "" + pageSize);
        params.put("phoneId", DeviceUuidUtils.getInstent().getID());
        params.put("userId", PrefUtils.getprefUtils().getString("user_id", ""));
        params.put("dataJson", new Gson().toJson(newsTypeMap).toString());
        PostRequest<String> request = OkGo.<String>post(Api.HOME_HOT_BANNER).tag(this);
        request.params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String result = response.body();
                    if (!UIUtils.isEmpty(result)) {
                        Gson gson = new Gson();
                        NoticeMenu noticeMenu = gson.fromJson(result, NoticeMenu.class);
                        // State 0 fills the list; a non-zero state or an empty body leaves the
                        // screen without any callback.
                        if (noticeMenu.getState() == 0) {
                            zhenCheInfoActivity.notifyView(noticeMenu.getData());
                        }
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                zhenCheInfoActivity.onErrorView();
            }
        });
    }

    @Override
    public void loadMenuList(String menuId, int pageNo, int pageSize) {
        params.clear();
        params.put("menuId", menuId);
        // pageNo and pageSize go as int params here, not wrapped in dataJson.
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("userId", PrefUtils.getprefUtils().getString("user_id", ""));
        PostRequest<String> request = OkGo.<String>post(Api.HOME_MENU_NEWS_LIST).tag(this);
        request.params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String result = response.body();
                    if (!UIUtils.isEmpty(result)) {
                        Gson gson = new Gson();
                        NoticeMenu noticeMenu = gson.fromJson(result, NoticeMenu.class);
                        if (noticeMenu.getState() == 0) {
                            newsCommonActivity.notifyView(noticeMenu.getData());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                newsCommonActivity.onErrorView();
            }
        });
    }

    /**
     * Sends the same params to the same endpoint as the three-argument version and differs only in
     * reporting to zhenCheInfoActivity.
     */
    @Override
    public void loadMenuList(String menuId, int pageNo, int pageSize, String extra) {
        params.clear();
        params.put("menuId", menuId);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("userId", PrefUtils.getprefUtils().getString("user_id", ""));
        PostRequest<String> request = OkGo.<String>post(Api.HOME_MENU_NEWS_LIST).tag(this);
        request.params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String result = response.body();
                    if (!UIUtils.isEmpty(result)) {
                        Gson gson = new Gson();
                        NoticeMenu noticeMenu = gson.fromJson(result, NoticeMenu.class);
                        if (noticeMenu.getState() == 0) {
                            zhenCheInfoActivity.notifyView(noticeMenu.getData());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Transport failures go to zhenCheInfoActivity too, so this overload needs the
                // second constructor for both outcomes.
                zhenCheInfoActivity.onErrorView();
            }
        });
    }


}
