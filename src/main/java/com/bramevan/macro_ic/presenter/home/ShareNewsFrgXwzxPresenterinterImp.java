/*
 * Loads a page of news for the Xwzx page fragment from the HOME_HOT_BANNER endpoint and reports
 * the NoticeMenu result or a network error back to it. Paging goes into a JSON string sent as a
 * single dataJson field, next to the device id and the stored user id. loadType only clears the
 * shared params map and sends nothing.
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
import com.bramevan.macro_ic.presenter.home.inter.ShareNewsPresenterinter;
import com.bramevan.macro_ic.ui.fragment.home.ShareNewsXwzxPageFragment;
import com.bramevan.macro_ic.utils.DeviceUuidUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

public class ShareNewsFrgXwzxPresenterinterImp extends BasePresenter implements ShareNewsPresenterinter {

    private ShareNewsXwzxPageFragment shareNewsPageFragment;

    public ShareNewsFrgXwzxPresenterinterImp(ShareNewsXwzxPageFragment shareNewsPageFragment) {
        this.shareNewsPageFragment=shareNewsPageFragment;
    }

    @Override
    public void loadMenuList(String menuId, int pageNo, int pageSize) {
        params.clear();

        // Paging values become strings through concatenation, so pageNo 2 and pageSize 10
        // serialize as {"newsType":"c","pageNo":"2","pageSize":"10"}, with keys in whatever order
        // the HashMap gives.
        Map<String, Object> map = new HashMap<>();
        map.put("newsType", "c");
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");

        // The device id and user id travel as separate fields beside dataJson, not inside it.
        params.put("phoneId", DeviceUuidUtils.getInstent().getID());
        params.put("userId", PrefUtils.getprefUtils().getString("user_id", ""));
        params.put("dataJson", new Gson().toJson(map).toString());
        OkGo.<String>post(Api.HOME_HOT_BANNER).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public  void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            String body = response.body();
                            if (!UIUtils.isEmpty(body)){
                                Gson gson=new Gson();
                                NoticeMenu fromJson = gson.fromJson(body, NoticeMenu.class);
                                // Only state 0 updates the fragment; other states are dropped
                                // without any callback.
                                if (fromJson.getState()==0){
                                    shareNewsPageFragment.notifyView(fromJson.getData());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        shareNewsPageFragment.onErrorView();
                    }
                });
    }

    @Override
    public void loadType(String menuId, int pageNo, int pageSize, String typeId) {
        // Clears params without sending a request, so the fragment gets no callback from this
        // method.
        params.clear();
    }
}
