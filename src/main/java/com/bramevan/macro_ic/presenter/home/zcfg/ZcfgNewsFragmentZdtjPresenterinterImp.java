/*
 * Loads list pages for a ZCFGNewsZdtjPageFragment. loadList sends a GET and loadMenuList a POST to
 * the same news-list endpoint, each carrying type_code, paging values and the user_id saved in
 * PrefUtils. The body is parsed with Gson into a ShareNewsXwzxEntity and passed to notifyView when
 * its state is 1. loadList drops replies to all but its latest call, and it calls onDataView when
 * the response is unsuccessful or the body is empty. loadNewList posts to the home menu list
 * endpoint and reads only the state. Each method refills the inherited params map from empty.
 */
package com.bramevan.macro_ic.presenter.home.zcfg;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.NoticeMenu;
import com.bramevan.macro_ic.bean.ShareNewsXwzxEntity;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.zcfg.ZcfgNewsPresenterinter;
import com.bramevan.macro_ic.ui.fragment.home.ZCFGNewsZdtjPageFragment;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;


public class ZcfgNewsFragmentZdtjPresenterinterImp extends BasePresenter implements ZcfgNewsPresenterinter{

    /**
     * Receives every result of loadList and loadMenuList; loadNewList never calls it.
     */
    private ZCFGNewsZdtjPageFragment shareNewsPageFragment;
    /** Counts loadList's requests; only the reply to the latest one reaches the fragment. */
    private int listRequests;

    public ZcfgNewsFragmentZdtjPresenterinterImp(ZCFGNewsZdtjPageFragment shareNewsPageFragment){
        this.shareNewsPageFragment = shareNewsPageFragment;
    }

    @Override
    public void loadList(String types, String zcfgName, final int pageNo, final int pageSize) {
        // The number is taken before params are filled. For example, if this is the third call,
        // its reply is used only while listRequests is still 3.
        final int request = ++listRequests;
        params.clear();
        params.put("type_code",types);
        // A null or empty name is sent as an empty string, so the zcfg_name key is always present.
        if (TextUtils.isEmpty(zcfgName)){
            params.put("zcfg_name","");
        }else {
            params.put("zcfg_name",zcfgName);
        }

        params.put("pageNo",pageNo);
        params.put("pageSize",pageSize);
        // An empty string is sent as userId when no user_id has been saved.
        params.put("userId", PrefUtils.getprefUtils().getString("user_id",""));
        OkGo.<String>get(Api.GET_XIN_ZX_LIST).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A reply overtaken by a later request is dropped, so its rows are not
                        // appended.
                        if (request != listRequests) {
                            return;
                        }
                        if (response.isSuccessful()){
                            String listbody = response.body();
                            if (!UIUtils.isEmpty(listbody)){
                                ShareNewsXwzxEntity zcfgMenu = new Gson().fromJson(listbody, ShareNewsXwzxEntity.class);
                                // A state other than 1 produces no callback, unlike an empty body,
                                // which calls onDataView.
                                if (zcfgMenu.getState() == 1){
                                    shareNewsPageFragment.notifyView(zcfgMenu);
                                }
                            }else {
                                shareNewsPageFragment.onDataView();
                            }
                        }else {
                            shareNewsPageFragment.onDataView();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // There is no request check here, so an error for an older call still
                        // shows the error view.
                        shareNewsPageFragment.onErrorView();
                    }
                });

    }

    @Override
    public void loadMenuList(String typeCode, int pagesNo, int pageSize, String deptId) {
        params.clear();
        params.put("type_code",typeCode);
        params.put("pageNo",pagesNo);
        params.put("pageSize",pageSize);
        params.put("userId",PrefUtils.getprefUtils().getString("user_id",""));
        // Uses the same endpoint as loadList but sends a POST, with no zcfg_name and no request
        // check.
        OkGo.<String>post(Api.GET_XIN_ZX_LIST).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            String menuListData = response.body();
                            if (!UIUtils.isEmpty(menuListData)){
                                ShareNewsXwzxEntity zcfgMenu = new Gson().fromJson(menuListData, ShareNewsXwzxEntity.class);
                                // Only state 1 reaches the fragment; an unsuccessful reply, an
                                // empty body or another state leaves the view as it was.
                                if (zcfgMenu.getState() == 1){
                                    shareNewsPageFragment.notifyView(zcfgMenu);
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
    public void loadNewList(String typesId, int pagesNo, int pageSize) {
        params.clear();
        params.put("menuId",typesId);
        params.put("pageNo",pagesNo);
        params.put("pageSize",pageSize);
        params.put("userId", PrefUtils.getprefUtils().getString("user_id",""));
        // Posts menuId instead of type_code, to a different endpoint than the other two methods.
        OkGo.<String>post(Api.HOME_MENU_NEWS_LIST).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            String menuListData = response.body();
                            if (!UIUtils.isEmpty(menuListData)){
                                // The parsed result is not passed on to the view
                                new Gson().fromJson(menuListData, NoticeMenu.class).getState();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only the superclass handler runs, so the view gets no callback on error.
                        super.onError(response);
                    }
                });
    }
}
