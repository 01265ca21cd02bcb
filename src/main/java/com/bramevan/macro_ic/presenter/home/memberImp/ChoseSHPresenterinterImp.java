/*
 * Posts a type and the stored user id to the CHECKMEMBER endpoint and hands the parsed SHInfo to
 * MemberOrganizationActivity. The result reaches the activity as onSuccess with the parsed object,
 * as onEmpty when there is nothing to show, or as onError on network failure.
 */
package com.bramevan.macro_ic.presenter.home.memberImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.SHInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.member.ChoseSHPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.Member.MemberOrganizationActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ChoseSHPresenterinterImp extends BasePresenter implements ChoseSHPresenterinter {
    private MemberOrganizationActivity memberOrganizationActivity;

    public ChoseSHPresenterinterImp(MemberOrganizationActivity memberOrganizationActivity) {
        this.memberOrganizationActivity=memberOrganizationActivity;
    }

    @Override
    public void getDate(String type) {
        params.clear();
        // The user id is read from the user_id preference with "" as fallback, so with no stored
        // id the request still goes out with an empty userId.
        params.put("userId",PrefUtils.getprefUtils().getString("user_id",""));
        params.put("type",type);
        ((PostRequest) OkGo.post(Api.CHECKMEMBER).tag(this)).params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()){
                    String body = response.body();
                    System.out.println("====================="+"body"+body);
                    String data = null;
                    try {
                        // A non-JSON body prints the exception and leaves data null for the check
                        // below.
                        data = new JSONObject(body).optString("data");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // An absent or empty data field and a parsed SHInfo without a data list both
                    // end in onEmpty, so the activity sees the same state for either case.
                    if (UIUtils.isEmpty(data)){
                        memberOrganizationActivity.onEmpty();
                    }else {
                        SHInfo shInfo = JsonUtil.parseJsonToBean(body, SHInfo.class);
                        if (!UIUtils.isEmpty(shInfo)&&!UIUtils.isEmpty(shInfo.getDataList())){
                            memberOrganizationActivity.onSuccess(shInfo);
                        }else {
                            memberOrganizationActivity.onEmpty();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // An unsuccessful response that reaches onSuccess calls none of the three activity
                // methods.
                memberOrganizationActivity.onError();
            }
        });
    }
}
