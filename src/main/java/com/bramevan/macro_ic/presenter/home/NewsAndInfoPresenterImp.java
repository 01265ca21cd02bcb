/*
 * Loads news lists for NewsAndInfoActivity: loadZXTJList fetches a paged list of newsType "c"
 * items and the three-argument loadMenuList a paged list for one menu. Both post through OkGo,
 * parse the reply with Gson into NoticeMenu and pass its data to notifyView when state is 0. A
 * transport error calls onErrorView, while a non-zero state or an empty body produces no callback.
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
import com.bramevan.macro_ic.utils.DeviceUuidUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

public class NewsAndInfoPresenterImp extends BasePresenter implements NewsCommonPresenterinter {
    /**
     * View that receives the list data and the error callbacks; set only by the constructor.
     */
    private NewsAndInfoActivity newsAndInfoActivity;

    public NewsAndInfoPresenterImp(NewsAndInfoActivity newsAndInfoActivity) {
        this.newsAndInfoActivity = newsAndInfoActivity;
    }

    @Override
    public void loadZXTJList(int pageNo, int pageSize) {
        params.clear();
        // Paging values go inside a JSON string instead of separate params: pageNo 2 and pageSize
        // 10 become dataJson holding "newsType":"c", "pageNo":"2" and "pageSize":"10", all as
        // strings and in HashMap order.
        Map newsTypeMap = new HashMap();
        newsTypeMap.put("newsType", "c");
        newsTypeMap.put("pageNo", "" + pageNo);
        newsTypeMap.put("pageSize", "" + pageSize);
        params.put("phoneId", DeviceUuidUtils.getInstent().getID());
        // An empty string, not null, stands in for userId when no user_id is stored.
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
                        // Only state 0 updates the list; other states leave the view as it is
                        // without an error call.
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

    }

    @Override
    public void loadMenuList(String menuId, int pageNo, int pageSize) {
        params.clear();
        params.put("menuId", menuId);
        // Here pageNo and pageSize are plain params, put as ints, unlike the string values wrapped
        // in dataJson above.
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
    public void loadMenuList(String menuId, int pageNo, int pageSize, String field) {

    }


}
