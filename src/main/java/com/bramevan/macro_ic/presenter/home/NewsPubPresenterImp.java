/*
 * Connects a NonPublicActivity screen to a paged news-list endpoint and a recommended-news
 * endpoint. The params map inherited from BasePresenter is reset and refilled for each call. The
 * request posts through OkGo, and the reply is turned by Gson into a NoticeMenu. From
 * loadMenuList, a state of 0 sends the list to notifyView and a network failure sends onErrorView.
 * The four-argument loadMenuList and loadZCFGList overloads do nothing when called.
 */
package com.bramevan.macro_ic.presenter.home;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.NoticeMenu;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.NewsCommonPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.NonPublicActivity;
import com.bramevan.macro_ic.utils.DeviceUuidUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

public class NewsPubPresenterImp extends BasePresenter  implements NewsCommonPresenterinter {
    /**
     * The activity that gets the parsed list and the error callback; it is assigned only in the
     * constructor.
     */
    private NonPublicActivity nonPublicActivity;

    public NewsPubPresenterImp(NonPublicActivity nonPublicActivity) {
        this.nonPublicActivity = nonPublicActivity;
    }


    /**
     * 加载栏目下新闻列表
     */
    @Override
    public void loadMenuList(String menuId, int pageNo, int pageSize) {
        // The map is shared across calls on this presenter, so it is emptied first; otherwise
        // dataJson or phoneId left by loadZXTJList would still be in it.
        params.clear();
        params.put("menuId", menuId);
        // Paging is sent as plain int values here, not inside a JSON string as in loadZXTJList.
        params.put("pageNo",pageNo);
        params.put("pageSize",pageSize);
        // A missing "user_id" preference yields an empty userId rather than leaving the key out.
        params.put("userId", PrefUtils.getprefUtils().getString("user_id",""));

        // Tagging with this presenter lets OkGo cancel the request by that tag.
        OkGo.<String>post(Api.HOME_MENU_NEWS_LIST)
                .tag(this)//
                .params(OkGoHelper.getOkGoHelper().initParams())//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // An unsuccessful response or an empty body (by UIUtils.isEmpty) ends the
                        // callback without calling the activity at all.
                        if (response.isSuccessful()) {
                            String body = response.body();
                            if (!UIUtils.isEmpty(body)) {
                                Gson gson = new Gson();
                                NoticeMenu tabMenuList = gson.fromJson(body, NoticeMenu.class);
                                // The list is forwarded only for state 0; any other state is
                                // dropped without notice.
                                if (tabMenuList.getState() == 0) {
                                    nonPublicActivity.notifyView(tabMenuList.getData());

                                }


                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network failures reach the screen only through onErrorView.
                        nonPublicActivity.onErrorView();

                    }
                });


    }

    /**
     * 资讯推荐的网络加载
     * @param pageNo
     * @param pageSize
     */
    @Override
    public void loadZXTJList(int pageNo, int pageSize) {
        params.clear();
        String json;
        Gson gson = new Gson();
        // newsType, pageNo and pageSize are turned into one JSON string for dataJson. For example,
        // pageNo 1 and pageSize 20 become {"newsType":"c","pageNo":"1","pageSize":"20"}, with
        // HashMap deciding the key order.
        Map<String, String> data = new HashMap<>();
        data.put("newsType", "c");
        data.put("pageNo", pageNo + "");
        data.put("pageSize", pageSize + "");
        json = gson.toJson(data);

        // The device id from DeviceUuidUtils goes as phoneId, and the stored user id, or an empty
        // string, goes as userId.
        params.put("phoneId",DeviceUuidUtils.getInstent().getID());
        params.put("userId", PrefUtils.getprefUtils().getString("user_id", ""));
        params.put("dataJson",json.toString());

        OkGo.<String>post(Api.HOME_HOT_BANNER)
                .tag(this)//
                .params(OkGoHelper.getOkGoHelper().initParams())//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            if (!UIUtils.isEmpty(body)) {
                                Gson gson = new Gson();
                                NoticeMenu homeHotBanner = gson.fromJson(body, NoticeMenu.class);
                                if (homeHotBanner.getState() == 0) {

                                }


                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);


                    }
                });
    }

    @Override
    public void loadMenuList(String menuId, int pageNo, int pageSize, String type) {
    }

    @Override
    public void loadZCFGList(int pageNo, int pageSize) {
    }
}
