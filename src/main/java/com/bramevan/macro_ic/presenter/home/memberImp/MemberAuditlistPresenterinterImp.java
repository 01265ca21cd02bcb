/*
 * Loads one page of members waiting for audit and passes the list and total to the list activity.
 * getDeta clears and refills the inherited params map, posts to the pending-list endpoint and
 * parses the reply's "data" object into MemberAuditInfo.
 */
package com.bramevan.macro_ic.presenter.home.memberImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.MemberAuditInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.member.MemberAuditlistPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.Member.MemberAuditListActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberAuditlistPresenterinterImp extends BasePresenter implements MemberAuditlistPresenterinter {


    private MemberAuditListActivity memberAuditListActivity;
    public MemberAuditlistPresenterinterImp(MemberAuditListActivity memberAuditListActivity) {
        this.memberAuditListActivity = memberAuditListActivity;
    }

    @Override
    public void getDeta(String userPhone,long pageNo, long pageSize) {
        params.clear();
        params.put("user_phone",userPhone);
        params.put("pageNo",pageNo);
        params.put("pageSize",pageSize);
        OkGo.<String>post(Api.MEMBERAUDITLIST)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            System.out.println("==========memAUDITlist>>" + body);

                            JSONObject jsonObject = null;
                            String data = null;
                            try {
                                jsonObject = new JSONObject(body);
                                data = jsonObject.optString("data");

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Only a non-empty "data" string is parsed. If the bean comes out
                            // empty, the activity gets a null list with the literal total 10.
                            if(!UIUtils.isEmpty(data)){
                                MemberAuditInfo memberAuditInfo = JsonUtil.parseJsonToBean(data, MemberAuditInfo.class);
                                if(!UIUtils.isEmpty(memberAuditInfo)){
                                    memberAuditListActivity.onSuccess(memberAuditInfo.getData(), memberAuditInfo.getTotal());
                                }else{
                                    memberAuditListActivity.onSuccess(null,10);
                                }

                            }else{
                                // Unlike the history screen, an empty or unparsable reply is also
                                // reported as success with a null list and total 10, not as an
                                // error.
                                memberAuditListActivity.onSuccess(null,10);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only a transport or HTTP failure reaches the activity's onError.
                        memberAuditListActivity.onError();

                    }
                });
    }
}
