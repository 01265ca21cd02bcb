/*
 * Loads a user's saved news items page by page and removes items, for either the favorites list
 * screen or the profile fragment, whichever view was passed to the constructor. Each request first
 * clears and refills the inherited params map, then posts through OkGo with parameters from
 * OkGoHelper.initParams, tagged with this presenter. Replies arrive in StringCallback: loading
 * parses a favoriteBean and pushes the page or the total to the held view, and loadDelelte calls
 * loading again after a state-0 reply so the shown data refreshes.
 */
package com.bramevan.macro_ic.presenter.mine;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.favoriteBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.mine.inter.MyFavoritePresenterinter;
import com.bramevan.macro_ic.ui.activity.mine.MyFavoriteActivity;
import com.bramevan.macro_ic.ui.fragment.mine.MeNewFragment;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.PrefUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFavoritePresenterinterImp extends BasePresenter implements MyFavoritePresenterinter {

    /**
     * Exactly one of these two view fields is set, by whichever constructor was used; the other
     * stays null, which is why the callbacks check each one before calling it.
     */
    private MyFavoriteActivity myFavorite;
    private MeNewFragment meFragment;

    public MyFavoritePresenterinterImp(MyFavoriteActivity myFavorite) {
        this.myFavorite = myFavorite;
    }

    public MyFavoritePresenterinterImp(MeNewFragment meFragment) {
        this.meFragment = meFragment;
    }

    @Override
    public void loading(int pageNo, int pageSize) {
        params.clear();
        // The page request is built as a map and serialised by Gson into one JSON string under
        // "dataJson"; the numbers go in as strings, so loading(2, 20) sends pageNo "2" and
        // pageSize "20".
        HashMap<String, Object> map = new HashMap<>();
        // The user id comes from preferences under "user_id", with null as the fallback when none
        // is stored.
        map.put("userId", PrefUtils.getprefUtils().getString("user_id", null));
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");
        params.put("dataJson", new Gson().toJson(map));
        OkGo.<String>post(Api.NEWS_QUERY_COLLECTIONNEWS)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String result = response.body();
                            favoriteBean favoriteBean = JsonUtil.parseJsonToBean(result, favoriteBean.class);
                            // A body that JsonUtil cannot turn into a favoriteBean ends the
                            // callback without telling either view.
                            if (favoriteBean == null) {
                                return;
                            }

                            if (myFavorite != null) {
                                // The list screen gets the page only when state is 0 and data is
                                // present.
                                if (favoriteBean.getState() == 0 && favoriteBean.getData() != null) {
                                    myFavorite.notifyData(favoriteBean.getData());
                                }
                            }
                            // The fragment needs just the total count, and it gets it whenever
                            // data is present, without the state check the list screen uses.
                            if (meFragment != null && favoriteBean.getData() != null) {
                                meFragment.notifyData(favoriteBean.getData().getTotal());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network failures are left to the base callback; neither view is told.
                        super.onError(response);
                    }
                });
    }

    /**
     * Sends the caller's JSON unchanged under "dataJson". On state 0 it reloads the first page
     * with the list's page size of 10.
     */
    @Override
    public void loadDelelte(String json) {
        params.clear();
        params.put("dataJson", json);
        OkGo.<String>post(Api.NEWS_CANCEL_OPERATING_STATE)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String result = response.body();
                            try {
                                JSONObject object = new JSONObject(result);
                                // optInt returns 0 when "state" is absent or not numeric, so such
                                // a reply also counts as success and triggers the reload.
                                int state = object.optInt("state");
                                if (state == 0) {
                                    // The reload notifies whichever view this presenter holds, so
                                    // from the fragment it refreshes the total rather than a list.
                                    loading(1, 10);
                                }
                            } catch (JSONException e) {
                                // An unparsable body only prints its trace; no reload happens.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}
