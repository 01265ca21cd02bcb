/*
 * Fetches the subordinate list for a given id and shows it in HYSHActivity. getSubordinate
 * replaces the inherited params with the id alone, posts to Api.HYSH with OkGoHelper's
 * initParams(), parses the reply as ComListBean and passes its data to notifyBanner when state is
 * 0, while a network error calls onErrorView.
 */
package com.bramevan.macro_ic.presenter.home;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.ComListBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.HyshPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.HYSHActivity;

public class HYSHPresenterImp extends BasePresenter implements HyshPresenterinter {

    private HYSHActivity activity;

    public HYSHPresenterImp(HYSHActivity activity){
        this.activity = activity;
    }

    @Override
    public void getSubordinate(String id) {
        // params is shared inherited state, so it is cleared first; otherwise keys from earlier
        // calls would remain alongside id.
        params.clear();
        params.put("id",id);
        OkGo.<String>post(Api.HYSH)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String json = response.body();
                            Gson gson = new Gson();
                            ComListBean Ordata = gson.fromJson(json, ComListBean.class);
                            // The null check covers a body Gson maps to null, such as an empty
                            // one; any state other than 0 is ignored without a callback.
                            if (Ordata != null && Ordata.getState() == 0) {
                                activity.notifyBanner(Ordata.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        activity.onErrorView();
                    }
                });

    }
}
