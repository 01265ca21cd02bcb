/*
 * Loads list pages for a ZCFGNewsPageFragment from the data-list endpoint. loadList and
 * loadMenuList each clear and refill the inherited params map, post with OkGoHelper's parameters
 * and parse the body with Gson into a ZCFGMenu. A state of 1 with data calls notifyView with the
 * result, and a state of 1 without data calls notifyView(null). When the state is not 1, loadList
 * calls onDataView while loadMenuList calls notifyView(null). Only loadList keeps a request
 * counter, so only its replies to older calls are discarded, and both methods send network errors
 * to onErrorView.
 */
package com.bramevan.macro_ic.presenter.home.zcfg;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.ZCFGMenu;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.zcfg.ZcfgNewsPresenterinter;
import com.bramevan.macro_ic.ui.fragment.home.ZCFGNewsPageFragment;
import com.bramevan.macro_ic.utils.UIUtils;


public class ZcfgNewsFragmentPresenterinterImp extends BasePresenter implements ZcfgNewsPresenterinter{

    /**
     * The fragment that receives every result; the constructor sets it once.
     */
    private ZCFGNewsPageFragment shareNewsPageFragment;
    /** Counts loadList's requests; only the reply to the latest one reaches the fragment. */
    private int listRequests;

    public ZcfgNewsFragmentPresenterinterImp(ZCFGNewsPageFragment shareNewsPageFragment){
        this.shareNewsPageFragment = shareNewsPageFragment;
    }
    /**
     * The body is empty, so a call sends no request and leaves the view unchanged.
     */
    @Override
    public void loadNewList(String creationTimes, int pageSize, int pageIndex) {

    }

    @Override
    public void loadList(String types, String noticeTitle, final int pageSize, final int pageIndex) {
        // Each call takes the next number, and the callback keeps it. For example, calls 1 and 2
        // in quick succession leave listRequests at 2, so the reply to call 1 fails the check in
        // onSuccess.
        final int request = ++listRequests;

        // params is shared by both load methods and cleared first, so keys from a previous call,
        // such as dept_id from loadMenuList, do not carry over.
        params.clear();
        params.put("menu_code",types);
        params.put("zcfg_name",noticeTitle);
        params.put("pageIndex",pageSize);
        params.put("pageSize",pageIndex);
        OkGo.<String>post(Api.ZCFGGETDATALIST).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A reply overtaken by a later request is dropped, so its rows are not
                        // appended.
                        if (request != listRequests) {
                            return;
                        }
                        // An unsuccessful response or an empty body ends without a callback, so
                        // the fragment keeps its current state.
                        if (response.isSuccessful()){
                            String listbody = response.body();
                            if (!UIUtils.isEmpty(listbody)){
                                ZCFGMenu zcfgMenu = new Gson().fromJson(listbody, ZCFGMenu.class);
                                // A null argument to notifyView marks a state-1 reply with no data
                                // rows; a state other than 1 goes to onDataView instead.
                                if (!UIUtils.isEmpty(zcfgMenu) && zcfgMenu.getState() == 1){
                                    if (!UIUtils.isEmpty(zcfgMenu) && !UIUtils.isEmpty(zcfgMenu.getData())) {
                                        shareNewsPageFragment.notifyView(zcfgMenu);
                                    }else {
                                        shareNewsPageFragment.notifyView(null);
                                    }
                                }else{
                                    shareNewsPageFragment.onDataView();
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Unlike onSuccess, this has no request check, so an error for an older
                        // call still reaches onErrorView.
                        super.onError(response);
                        shareNewsPageFragment.onErrorView();
                    }
                });

    }

    @Override
    public void loadMenuList(String typeCode, int pagesNo, int pageSize, String deptId) {
        params.clear();
        params.put("menu_code",typeCode);
        params.put("pageIndex",pagesNo);
        params.put("pageSize",pageSize);
        params.put("dept_id",deptId);
        OkGo.<String>post(Api.ZCFGGETDATALIST).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            String menuListData = response.body();
                            if (!UIUtils.isEmpty(menuListData)){
                                ZCFGMenu zcfgMenu = new Gson().fromJson(menuListData, ZCFGMenu.class);
                                if (!UIUtils.isEmpty(zcfgMenu) && zcfgMenu.getState() == 1){
                                    if (!UIUtils.isEmpty(zcfgMenu) && !UIUtils.isEmpty(zcfgMenu.getData())) {
                                        shareNewsPageFragment.notifyView(zcfgMenu);
                                    }else {
                                        shareNewsPageFragment.notifyView(null);
                                    }
                                }else{
                                    // A state other than 1 is reported the same way as an empty
                                    // page, with notifyView(null).
                                    shareNewsPageFragment.notifyView(null);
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
}
