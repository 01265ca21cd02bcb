/*
 * Fetches one member's audit detail and submits an approve or reject decision for that member,
 * reporting every outcome back to the detail activity. Both calls reset the inherited params map,
 * post through OkGo tagged with this presenter, and read the JSON reply in the callback. getDeta
 * picks which bean to build from the member type saved in the shared type field. sendDeta also
 * overwrites that field, so the field's value when a detail reply arrives decides how that reply
 * is parsed.
 */
package com.bramevan.macro_ic.presenter.home.memberImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.FGRSdb;
import com.bramevan.macro_ic.bean.MemberCompanydb;
import com.bramevan.macro_ic.bean.MemberPersondb;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.member.MemberAuditDetailPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.Member.MemberAuditDetailActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberAuditDetailPresenterinterImp extends BasePresenter implements MemberAuditDetailPresenterinter {

    private MemberAuditDetailActivity memberAuditDetailActivity;
   /**
    * Holds the member type as text and is read by the getDeta callback when the reply arrives, not
    * when the request is sent.
    */
   private String type;

    public MemberAuditDetailPresenterinterImp(MemberAuditDetailActivity memberAuditDetailActivity) {
        this.memberAuditDetailActivity = memberAuditDetailActivity;
    }

    @Override
    public void getDeta(String joinId, String memberId,String memberType) {
        // Concatenating with "" turns a null memberType into the string "null", so the equals
        // checks in the callback never throw and such a type falls through to onError.
        type = "" + memberType;
        // Clears the inherited params map first so keys left by an earlier request from this
        // presenter are not carried into this one.
        params.clear();
        params.put("joinId", joinId);
        params.put("member_id", memberId);
        params.put("member_type", memberType);
        OkGo.<String>post(Api.MEMBERAUDITDETAIL)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // A reply that does not report success is ignored here, so the activity
                        // gets no callback for it.
                        if (response.isSuccessful()) {
                            String body = response.body();
                            System.out.println("==========memaudit_detail>>" + body);

                            JSONObject jsonObject = null;
                            String data = null;
                            try {
                                jsonObject = new JSONObject(body);
                                // optString returns "" for a missing key, so data stays null only
                                // when the body itself is not valid JSON.
                                data = jsonObject.optString("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // The person type is checked before the null test because
                            // UIUtils.isEmpty already covers both the null and the empty case for
                            // this branch.
                            if (type.equals("HYLX-01")) {
                                if (!UIUtils.isEmpty(data)) {
                                    MemberPersondb memberPersondb = JsonUtil.parseJsonToBean(data.toString(), MemberPersondb.class);
                                    memberAuditDetailActivity.onSuccessPerson(memberPersondb);
                                } else {
                                    memberAuditDetailActivity.onError();
                                }
                            } else if (data == null) {
                                memberAuditDetailActivity.onError();
                            } else if (type.equals("HYLX-03")) {
                                MemberCompanydb memberCompanydb = JsonUtil.parseJsonToBean(data.toString(), MemberCompanydb.class);
                                memberAuditDetailActivity.onSuccessCompany(memberCompanydb);
                            } else if (type.equals("HYLX-04")) {
                                FGRSdb fgrSdb = JsonUtil.parseJsonToBean(data.toString(), FGRSdb.class);
                                memberAuditDetailActivity.onSuccessFgrs(fgrSdb);
                            } else {
                                memberAuditDetailActivity.onError();
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A transport or HTTP failure is reported through the same onError the
                        // activity gets for bad data, so the activity cannot tell the two apart.
                        memberAuditDetailActivity.onError();
                    }
                });
    }

    @Override
    public void sendDeta(String member_id, String member_type, String approve_status, String fail_part, String fail_reason,String joinId) {
        type = "" + member_type;
        params.clear();
        params.put("member_id", member_id);
        params.put("approve_status", approve_status);
        params.put("member_type", member_type);
        params.put("fail_part", fail_part);
        params.put("fail_reason", fail_reason);
        params.put("joinId", joinId);
        OkGo.<String>post(Api.AUDITMEMBER)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            System.out.println("==========memautongguo>>" + body);

                            JSONObject jsonObject = null;
                            String state = null;
                            try {
                                jsonObject = new JSONObject(body);
                                state = jsonObject.optString("state");

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // The isEmpty test keeps a null state, left by an unparsable body,
                            // away from equals. Any state other than "1" is reported with the same
                            // error text.
                            if (!UIUtils.isEmpty(state) && state.equals("1")) {
                                memberAuditDetailActivity.sendSuccess("审批成功");
                            } else {
                                memberAuditDetailActivity.sendError("数据有误");
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        memberAuditDetailActivity.sendError("数据异常");
                    }
                });
    }

}
