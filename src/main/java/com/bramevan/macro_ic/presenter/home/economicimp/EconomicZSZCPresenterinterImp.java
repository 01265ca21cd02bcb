/*
 * Loads and searches entries for the EconomicZSZCActivity passed in at construction. loadMenuList
 * fetches one page of entries for a single menu id, and searching posts text filters together with
 * menu ids. Both clear and refill the params map inherited from BasePresenter, post through OkGo
 * tagged with this presenter, and parse a non-empty body with Gson into NoticeMenu. Only a state
 * of 0 passes the data list to the activity's notifyView; here 0 marks success.
 */
package com.bramevan.macro_ic.presenter.home.economicimp;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.NoticeMenu;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.economic.EconomicZSZCPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.economic.EconomicZSZCActivity;
import com.bramevan.macro_ic.utils.UIUtils;

public class EconomicZSZCPresenterinterImp extends BasePresenter implements EconomicZSZCPresenterinter {

    /**
     * View that receives results from both requests; it is set once in the constructor.
     */
    private EconomicZSZCActivity economicZSZCActivity;

    public EconomicZSZCPresenterinterImp(EconomicZSZCActivity economicZSZCActivity) {
        this.economicZSZCActivity = economicZSZCActivity;
    }

    @Override
    public void searching(String newsName, String remark, String newsContent, String menuIds, int menuId) {
        // The five search fields replace any keys left in params by loadMenuList.
        params.clear();
        params.put("newsName", newsName);
        params.put("remark", remark);
        params.put("newsContent", newsContent);
        params.put("menuIds", menuIds);
        params.put("menuId", menuId);
        OkGo.<String>post(Api.ECOZSZCSHEAR)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            System.out.println("search>>>");
                            // An empty body is skipped, so the activity gets no callback in that
                            // case.
                            if (!UIUtils.isEmpty(body)) {
                                Gson gson = new Gson();
                                NoticeMenu bean = gson.fromJson(body, NoticeMenu.class);
                                // Any state other than 0 is silently dropped; for example a state
                                // of 1 leaves the current view unchanged.
                                if (bean.getState() == 0) {
                                    economicZSZCActivity.notifyView(bean.getData());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed search runs only the base callback, so the activity is not told
                        // about it, unlike a failed loadMenuList.
                        super.onError(response);
                    }
                });
    }

    @Override
    public void loadMenuList(int menuId, int pageNo, int pageSize) {

        // Menu id and paging values are the only keys sent for a page request.
        params.clear();
        params.put("menuId", menuId);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        OkGo.<String>post(Api.HOME_MENU_NEWS_LIST)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            System.out.println("body>>>");
                            if (!UIUtils.isEmpty(body)) {
                                Gson gson = new Gson();
                                NoticeMenu bean = gson.fromJson(body, NoticeMenu.class);
                                // Search results and menu pages both go to the same notifyView
                                // call, so the activity receives the same NoticeMenu data shape
                                // from either request.
                                if (bean.getState() == 0) {
                                    economicZSZCActivity.notifyView(bean.getData());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only this request reports transport failures to the activity, through
                        // onErrorView.
                        economicZSZCActivity.onErrorView();
                    }
                });
    }
}
