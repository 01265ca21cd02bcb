/*
 * Submits a member audit result, with the failed part and the reason, from the failure screen and
 * reports the result to that activity. sendDeta fills the params map, posts to the audit endpoint
 * and maps the reply's "state" field to onSuccess or onError on the activity.
 */
package com.bramevan.macro_ic.presenter.home.memberImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.member.MemberAuditFaildPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.Member.MemberAuditFaild;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberAuditFaildPresenterinterImp extends BasePresenter implements MemberAuditFaildPresenterinter {

     /**
      * Set by each sendDeta call. Nothing shown in this class reads it.
      */
     private String type;
    private MemberAuditFaild memberAuditFaild;

    public MemberAuditFaildPresenterinterImp(MemberAuditFaild memberAuditFaild) {
        this.memberAuditFaild = memberAuditFaild;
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
                            System.out.println("==========memauditfaild>>" + body);

                            JSONObject jsonObject = null;
                            String state = null;
                            try {
                                jsonObject = new JSONObject(body);
                                state = jsonObject.optString("state");

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Success needs state to be exactly "1". A missing state (""), an
                            // unparsable body (null) or any other value all give the same error
                            // message.
                            if (!UIUtils.isEmpty(state) && state.equals("1")) {
                                memberAuditFaild.onSuccess("审批成功");
                            } else {
                                memberAuditFaild.onError("数据有误");
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network or HTTP failure uses a different error text from a bad reply,
                        // so the activity can tell the two apart by message only.
                        memberAuditFaild.onError("数据异常");
                    }
                });
    }
}
