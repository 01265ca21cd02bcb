/*
 * Loads the tab menu for the share information screen and gives the menu data to it to build tabs.
 * loadMenu posts one "key" field, parses the reply with Gson and calls initTabLayout when state is
 * 0. A transport failure shows the screen's error view instead. A non-zero state leaves the screen
 * unchanged.
 */
package com.bramevan.macro_ic.presenter.home;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.TabMenuList;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.ShareInfomationPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.ShareInfomationActivity;
import com.bramevan.macro_ic.utils.UIUtils;

public class ShareInfomationPresenterinterImp extends BasePresenter implements ShareInfomationPresenterinter {
    private ShareInfomationActivity newsInfoActivity;

    public ShareInfomationPresenterinterImp(ShareInfomationActivity newsInfoActivity) {
        this.newsInfoActivity = newsInfoActivity;
    }

    @Override
    public void loadMenu(String key) {
        // Cleared so keys from an earlier call on this presenter are not sent again.
        params.clear();
        params.put("key", key);
        OkGo.<String>post(Api.HOME_MENU_LIST)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String result = response.body();
                            if (!UIUtils.isEmpty(result)) {
                                TabMenuList menuList = new Gson().fromJson(result, TabMenuList.class);
                                // Any other state is ignored, and no error view is shown.
                                if(menuList.getState()==0){
                                    newsInfoActivity.initTabLayout(menuList.getData());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only transport failures reach the error view.
                        newsInfoActivity.onErrorView();

                    }
                });
    }
}
