/*
 * Fetches one page of a user's update list and reports the outcome to UpDataListActivity. loadList
 * clears the params field inherited from BasePresenter, puts user_id, pageNo and pageSize into it,
 * and posts to Api.UPDATAWAIT through OkGo. The callback pulls the "data" string out of the JSON
 * body, turns it into an UpDataListBean and calls one of the activity's onSuccess, onEmpty or
 * onError. A response that is not successful reaches none of them.
 */
package com.bramevan.macro_ic.presenter.home.updataImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.UpDataListBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.updata.UpDataListPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.UpData.UpDataListActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UpDataListPresenterinterImp extends BasePresenter implements UpDataListPresenterinter {
    private UpDataListActivity upDataListActivity;

    public UpDataListPresenterinterImp(UpDataListActivity upDataListActivity) {
        this.upDataListActivity=upDataListActivity;
    }

    @Override
    public void loadList(String userId,long pageNo,long pageSize) {
        // params is shared state on the presenter, so it is cleared first to keep keys from an
        // earlier call out of this one.
        params.clear();
        params.put("user_id", userId,new boolean[0]);
        params.put("pageNo", pageNo,new boolean[0]);
        params.put("pageSize", pageSize,new boolean[0]);
        // tag(this) marks the request with this presenter so OkGo can cancel it by that tag.
        OkGo.<String>post(Api.UPDATAWAIT).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()){
                    String data=null;
                    String body = response.body();

                    System.out.println("==========UPDATELIST>>"+body);

                    try {
                        // If the body is not JSON the exception is caught and data stays null.
                        // optString gives "" when the key is absent.
                        JSONObject object=new JSONObject(body);
                        data=object.optString("data");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The length floor treats short payloads as empty. For example "{}" (2 chars)
                    // or "null" (4 chars) go straight to onEmpty, and anything of 5 or more
                    // characters is handed to the bean parser.
                    if (!UIUtils.isEmpty(data)&&data.length()>=5){
                        UpDataListBean bean=JsonUtil.parseJsonToBean(data, UpDataListBean.class);
                        // A parsed bean whose getData() passes UIUtils.isEmpty also counts as an
                        // empty page, so onSuccess is reached only with some data.
                        if (!UIUtils.isEmpty(bean)&&!UIUtils.isEmpty(bean.getData())){
                            upDataListActivity.onSuccess(bean);
                        }else {
                            upDataListActivity.onEmpty();
                        }
                    }else {
                        upDataListActivity.onEmpty();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network or transport failure is the only path to onError. Parse problems end
                // in onEmpty instead.
                upDataListActivity.onError();
            }
        });
    }
}
