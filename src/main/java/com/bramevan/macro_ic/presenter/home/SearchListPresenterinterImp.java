/*
 * Loads one page of news for a menu and passes it to a search list screen. loadMenuList sends the
 * menu id, the paging values and the stored user id. It calls notifyView with the data when the
 * reply's state is 0, and calls onErrorView on a transport failure. loadType has an empty body, so
 * calling it sends nothing.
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
import com.bramevan.macro_ic.ui.activity.home.SearchListActivity;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

public class SearchListPresenterinterImp extends BasePresenter implements ShareNewsPresenterinter {
    private SearchListActivity searchListActivity;

    public SearchListPresenterinterImp(SearchListActivity searchListActivity) {
        this.searchListActivity = searchListActivity;
    }
    @Override
    public void loadMenuList(String menuId, final int pageNo, final int pageSize) {
        params.clear();
        params.put("menuId", menuId);
        // pageNo and pageSize are put in as ints here, not as strings as in the other presenters.
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        // The user id is read from saved preferences, with "" passed as the fallback.
        params.put("userId", PrefUtils.getprefUtils().getString("user_id",""));
        OkGo.<String>post(Api.HOME_MENU_NEWS_LIST)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String result = response.body();
                            if (!UIUtils.isEmpty(result)) {
                                NoticeMenu menuList = new Gson().fromJson(result, NoticeMenu.class);
                                // A non-zero state is dropped without a view update and without
                                // the error view that a transport failure shows.
                                if(menuList.getState()==0){
                                    searchListActivity.notifyView(menuList.getData());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        searchListActivity.onErrorView();

                    }
                });
    }

    @Override
    public void loadType(String userId, int pageSize, int pageNo, String region) {

    }

}
