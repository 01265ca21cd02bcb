/*
 * Fetches the tab menu for ZCFGActivity and hands it over. loadMenu posts to the menu endpoint
 * with OkGoHelper's parameters and parses the body into a ZCFGTabMenuList. When its state is 1,
 * the data goes to initTabLayout. An empty body, any other state or a network error shows the
 * activity's error view.
 */
package com.bramevan.macro_ic.presenter.home.zcfg;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.ZCFGTabMenuList;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.zcfg.ZcfgMenuPresenterinter;
import com.bramevan.macro_ic.ui.activity.ZCFGActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;


public class ZcfgMenuPresenterinterImp extends BasePresenter implements ZcfgMenuPresenterinter{


    /**
     * The activity that receives the menu or the error; the constructor sets it once.
     */
    private ZCFGActivity zcfgActivity;

    public ZcfgMenuPresenterinterImp(ZCFGActivity zcfgActivity){
        this.zcfgActivity = zcfgActivity;
    }

    @Override
    public void loadMenu(String ZCFGUrl) {
        // Clears the inherited params map left from an earlier call; this method adds no entries
        // to it.
        params.clear();
        OkGo.<String>post(Api.ZCFGGETMENUE).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A response that is not successful ends here with no callback, so the
                        // activity's view stays as it was.
                        if (response.isSuccessful()){
                            String zcfgbody = response.body();
                            System.out.println("===>>>zcfgbody");
                            if (!UIUtils.isEmpty(zcfgbody)){
                                ZCFGTabMenuList zcfgMenu = JsonUtil.parseJsonToBean(zcfgbody, ZCFGTabMenuList.class);
                                // State 1 is the only value treated as success; for example, state
                                // 0 leads to onErrorView.
                                if (zcfgMenu.getState()==1){
                                    zcfgActivity.initTabLayout(zcfgMenu.getData());
                                }else {
                                    zcfgActivity.onErrorView();
                                }
                            }else {
                                zcfgActivity.onErrorView();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        zcfgActivity.onErrorView();
                    }
                });

    }
}
