/*
 * Loads a menu list for DepartmentListActivity. loadMenu posts the given orgId as key to the
 * HOME_MENU_LIST endpoint and parses the body with Gson into TabMenuList. When state is 0 its data
 * goes to notifyView, and parse errors, non-zero states and request failures all go to
 * onErrorView.
 */
package com.bramevan.macro_ic.presenter.home;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.TabMenuList;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.ShareInfomationPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.DepartmentListActivity;
import com.bramevan.macro_ic.utils.UIUtils;

public class DepartmentListPresenterImp extends BasePresenter implements ShareInfomationPresenterinter {
    /**
     * The screen that receives the menu or the error; it is assigned only in the constructor.
     */
    private DepartmentListActivity departmentListActivity;

    public DepartmentListPresenterImp(DepartmentListActivity departmentListActivity) {
        this.departmentListActivity = departmentListActivity;
    }


    @Override
    public void loadMenu(String orgId) {
        // params is a field shared by this presenter's requests, so it is cleared before the key
        // is added.
        params.clear();
        params.put("key", orgId);
        OkGo.<String>post(Api.HOME_MENU_LIST)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // An unsuccessful response or an empty body gets neither notifyView nor
                        // onErrorView, so the screen receives no callback for it.
                        if (response.isSuccessful()) {
                            String result = response.body();
                            if (!UIUtils.isEmpty(result)) {
                                // Gson.fromJson throws JsonSyntaxException on malformed JSON; it is
                                // reported through onErrorView.
                                TabMenuList menuList;
                                try {
                                    menuList = new Gson().fromJson(result, TabMenuList.class);
                                } catch (JsonSyntaxException e) {
                                    departmentListActivity.onErrorView();
                                    return;
                                }
                                // A non-zero state is reported through onErrorView.
                                if (menuList.getState() == 0) {
                                    departmentListActivity.notifyView(menuList.getData());
                                } else {
                                    departmentListActivity.onErrorView();
                                }

                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        departmentListActivity.onErrorView();
                    }
                });
    }


}
