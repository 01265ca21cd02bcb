/*
 * Loads the paged history of member audits and runs a member-name search over it, feeding both
 * results into the same onSuccess and onError of the history activity. getDeta expects "data" to
 * hold an object with a list and a total. checkDeta expects "data" to be a bare list, which it
 * wraps in a new MemberAuditHistoryInfo before reporting. Both calls clear the inherited params
 * map before setting their own keys, so requests made one after another don't mix their
 * parameters.
 */
package com.bramevan.macro_ic.presenter.home.memberImp;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.MemberAuditHistoryInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.member.MemberAuditHistoryPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.Member.MemberAuditHistoryActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberAuditHistoryPresenterinterImp extends BasePresenter implements MemberAuditHistoryPresenterinter {



    private MemberAuditHistoryActivity memberAuditHistoryActivity;
    public MemberAuditHistoryPresenterinterImp(MemberAuditHistoryActivity memberAuditHistoryActivity) {
        this.memberAuditHistoryActivity = memberAuditHistoryActivity;
    }

    @Override
    public void getDeta(String userPhone,long pageNo, long pageSize) {
        params.clear();
        params.put("user_phone",userPhone);
        params.put("pageNo",pageNo);
        params.put("pageSize",pageSize);
        OkGo.<String>post(Api.MEMBERAUDITHISTORY)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            System.out.println("==========MEMBERAUDITHISTORY>>" + body);

                            JSONObject jsonObject = null;
                            String data = null;
                            try {
                                jsonObject = new JSONObject(body);
                                data = jsonObject.optString("data");

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Empty or missing "data", or a body that is not JSON, counts as an
                            // error. A parsed object that turns out empty is still a success.
                            if(!UIUtils.isEmpty(data)){
                                MemberAuditHistoryInfo memberAuditHistoryInfo = JsonUtil.parseJsonToBean(data, MemberAuditHistoryInfo.class);
                                // When the parsed bean is empty, the activity gets a null list
                                // with the literal total 10 instead of an error.
                                if(!UIUtils.isEmpty(memberAuditHistoryInfo)){
                                    memberAuditHistoryActivity.onSuccess(memberAuditHistoryInfo.getData(), memberAuditHistoryInfo.getTotal());
                                }else{
                                    memberAuditHistoryActivity.onSuccess(null,10);
                                }


                            }else{
                                // A failed parse and an empty reply both end here, the same as a
                                // network failure.
                                memberAuditHistoryActivity.onError();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        memberAuditHistoryActivity.onError();

                    }
                });
    }

    @Override
    public void checkDeta(String member_name, String user_phone) {
        params.clear();
        params.put("member_name", member_name);
        params.put("user_phone",user_phone);
        OkGo.<String>post(Api.SEARCHAUDITMEMBER)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            System.out.println("==========search>>" + body);

                            JSONObject jsonObject = null;
                            String data = null;
                            try {
                                jsonObject = new JSONObject(body);
                                data = jsonObject.optString("data");

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            if(!UIUtils.isEmpty(data)){
                                // The wrapper is built by hand because the reply carries only the
                                // list. The total passed on later is whatever a new
                                // MemberAuditHistoryInfo holds by default.
                                MemberAuditHistoryInfo memberAuditHistoryInfo = new MemberAuditHistoryInfo();
                                List<MemberAuditHistoryInfo.auditHistoryInfo> memberList = null;
                                try {
                                    // A parse failure is caught and leaves memberList null, which
                                    // the isEmpty check below then treats as no results.
                                    memberList = JsonUtil.parseJsonToList(data, new TypeToken<List<MemberAuditHistoryInfo.auditHistoryInfo>>() {}.getType());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                memberAuditHistoryInfo.setData(memberList);
                                // Zero matches, or a list that could not be parsed, is reported as
                                // success with a null list and total 10, so the activity sees it
                                // as an empty result.
                                if(!UIUtils.isEmpty(memberAuditHistoryInfo.getData())){
                                    memberAuditHistoryActivity.onSuccess(memberAuditHistoryInfo.getData(), memberAuditHistoryInfo.getTotal());
                                }else{
                                    memberAuditHistoryActivity.onSuccess(null,10);
                                }

                            }else{
                                memberAuditHistoryActivity.onError();
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Unlike getDeta, a network failure here only shows a toast and does not
                        // call the activity's onError.
                        ToastUtil.showToast("数据异常");

                    }
                });
    }
}
