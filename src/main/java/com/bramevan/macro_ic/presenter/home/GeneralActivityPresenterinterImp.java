/*
 * Requests one page of items for a menu and passes them to GeneralActivity. loadMenuList refills
 * the inherited params with menu id, page number, page size and the stored user id, then posts to
 * Api.HOME_MENU_NEWS_LIST using OkGoHelper's initParams() as the request parameters. A successful,
 * non-empty reply whose state is 0 is parsed as NoticeMenu and its data goes to notifyView, while
 * a network error goes to onErrorView.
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
import com.bramevan.macro_ic.presenter.home.inter.GeneralActivityPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.GeneralActivity;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

public class GeneralActivityPresenterinterImp extends BasePresenter implements GeneralActivityPresenterinter{

    /**
     * View that receives the results; it is called from the request callbacks after the request
     * completes.
     */
    private GeneralActivity generalActivity;

    public GeneralActivityPresenterinterImp(GeneralActivity generalActivity){
        this.generalActivity=generalActivity;
    }

    /**
     * 加载当前菜单对应的数据列表
     * @param menuId  菜单Id
     * @param pageNo  页数
     * @param pageSize  每页数量
     */
    @Override
    public void loadMenuList(String menuId ,int pageNo ,int pageSize) {
        // params is inherited state shared by every call, so it is cleared first; otherwise keys
        // from an earlier request would remain alongside this page's keys.
        params.clear();
        params.put("menuId",menuId);
        params.put("pageNo",pageNo);
        params.put("pageSize",pageSize);
        // The user id is read from preferences and falls back to an empty string when none is
        // stored.
        params.put("userId", PrefUtils.getprefUtils().getString("user_id",""));
        // Tagging with this presenter lets OkGo cancel all of its pending requests by that tag.
        OkGo.<String>post(Api.HOME_MENU_NEWS_LIST)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            String json = response.body();
                            if (!UIUtils.isEmpty(json)){
                                Gson gson = new Gson();
                                NoticeMenu noticeMenu = gson.fromJson(json, NoticeMenu.class);
                                // Only state 0 reaches the view; any other state, an unsuccessful
                                // response or a body UIUtils.isEmpty reports as empty ends here
                                // with no callback at all.
                                if (noticeMenu.getState() == 0){
                                    generalActivity.notifyView(noticeMenu.getData());
                                }
                            }
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        generalActivity.onErrorView();
                    }
                });

    }
}
