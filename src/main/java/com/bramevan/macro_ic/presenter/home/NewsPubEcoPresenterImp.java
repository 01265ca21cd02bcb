/*
 * Connects a NonPublicEconomyActivity screen to two list endpoints. Each loader fills the params
 * map inherited from BasePresenter and posts through OkGo, sending a body from OkGoHelper's
 * initParams(). The reply is parsed with Gson into NoticeMenu. Only loadMenuList passes its result
 * on: the list goes to notifyView, and network failures go to onErrorView. The four-argument
 * loadMenuList and loadZCFGList have empty bodies and send nothing.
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
import com.bramevan.macro_ic.ui.activity.home.NonPublicEconomyActivity;
import com.bramevan.macro_ic.utils.DeviceUuidUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

public class NewsPubEcoPresenterImp  extends BasePresenter  implements NewsCommonPresenterinter {
    /**
     * The screen that receives results and error signals; it is set once in the constructor and
     * used from the request callbacks.
     */
    private NonPublicEconomyActivity nonPublicActivity;

    public NewsPubEcoPresenterImp(NonPublicEconomyActivity nonPublicActivity) {
        this.nonPublicActivity = nonPublicActivity;
    }

    /**
     * 加载栏目下新闻列表
     */
    @Override
    public void loadMenuList(String menuId, int pageNo, int pageSize) {
        // Clearing removes keys a previous call on this presenter may have left, such as phoneId
        // and dataJson from loadZXTJList, which this request does not set.
        params.clear();
        params.put("menuId", menuId);
        // pageNo and pageSize go in here as ints, while loadZXTJList sends them as strings nested
        // inside one JSON field.
        params.put("pageNo",pageNo);
        params.put("pageSize",pageSize);
        // If no "user_id" preference is stored, userId is sent as an empty string.
        params.put("userId", PrefUtils.getprefUtils().getString("user_id",""));

        // tag(this) marks the request with this presenter, so OkGo can cancel it by that tag.
        OkGo.<String>post(Api.HOME_MENU_NEWS_LIST)
                .tag(this)//
                .params(OkGoHelper.getOkGoHelper().initParams())//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // If UIUtils.isEmpty judges the body empty, nothing is passed to the
                        // activity, so the view gets neither data nor an error signal.
                        if (response.isSuccessful()) {
                            String body = response.body();
                            if (!UIUtils.isEmpty(body)) {
                                Gson gson = new Gson();
                                NoticeMenu tabMenuList = gson.fromJson(body, NoticeMenu.class);
                                // Only a state of 0 reaches notifyView; any other state leaves the
                                // view as it was.
                                if (tabMenuList.getState() == 0) {
                                    nonPublicActivity.notifyView(tabMenuList.getData());

                                }


                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // This is the only failure signal the activity receives from this request.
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
        // The paging values are nested in one JSON string sent as dataJson. For example, pageNo 2
        // and pageSize 10 give {"newsType":"c","pageNo":"2","pageSize":"10"}, with the key order
        // set by the HashMap.
        Map<String, String> data = new HashMap<>();
        data.put("newsType", "c");
        data.put("pageNo", pageNo + "");
        data.put("pageSize", pageSize + "");
        json = gson.toJson(data);

        // phoneId comes from DeviceUuidUtils and is sent alongside userId, which again defaults to
        // an empty string.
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
