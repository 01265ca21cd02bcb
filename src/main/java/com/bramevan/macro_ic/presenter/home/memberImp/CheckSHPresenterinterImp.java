/*
 * Asks the server for a user's role and membership records and caches the results in shared
 * preferences for other screens to read. Both methods reuse the inherited params map and post
 * asynchronously. Only checkDate reports back: it calls MemberApplyActivity.onSuccess with "0"
 * when there is no membership and "1" when there is at least one record, or onError on network
 * failure. On most paths checkDate also writes isMember as "0", "1" or "2" and copies join details
 * from the records.
 */
package com.bramevan.macro_ic.presenter.home.memberImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.Memberinfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.member.CheckSHPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.Member.MemberApplyActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckSHPresenterinterImp extends BasePresenter implements CheckSHPresenterinter{
    /**
     * Receives every checkDate result; getPower never calls it.
     */
    private MemberApplyActivity memberApplyActivity;

    public CheckSHPresenterinterImp(MemberApplyActivity memberApplyActivity) {
        this.memberApplyActivity=memberApplyActivity;
    }

    @Override
    public void getPower(String userId) {
        // params is an inherited field shared by each request of this presenter, so clearing it
        // first keeps keys from an earlier call out of this one; this endpoint expects user_id,
        // while checkDate sends userId.
        params.clear();
        params.put("user_id", userId);
        ((PostRequest)OkGo.post(Api.USERROLE).tag(this)).params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()){
                    String body = response.body();
                    System.out.println("==========power>>"+body);
                    String data = null;
                    try {
                        // A body that is not JSON prints the exception and leaves data null.
                        data = new JSONObject(body).optString("data");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The role string is saved only when present, so an empty data field leaves
                    // any earlier userRoleType in place.
                    if (!UIUtils.isEmpty(data)){
                        PrefUtils.getprefUtils().putString("userRoleType",data);
                    }
                }
            }

            // Failures are not passed to the activity, so a failed role lookup stays silent.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void checkDate(String userID) {
        params.clear();
        params.put("userId", userID);
        ((PostRequest) OkGo.post(Api.JOINMEMBER).tag(this)).params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String body = response.body();
                    System.out.println("==========joincheck>>"+body);
                    String data = null;
                    try {
                        data = new JSONObject(body).optString("data");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // optString returns an array or object as its text, so an empty list "[]"
                    // (length 2) is shorter than 5 and counts as no membership.
                    if (UIUtils.isEmpty(data)||data.length()<5){
                        PrefUtils.getprefUtils().putString("isMember", "0");
                        memberApplyActivity.onSuccess("0");
                    }else {
                        Memberinfo memberinfo = JsonUtil.parseJsonToBean(body, Memberinfo.class);
                        // If the body parses but holds no records, the activity gets "0" while
                        // isMember keeps whatever value it had before.
                        if (UIUtils.isEmpty(memberinfo) || UIUtils.isEmpty(memberinfo.getData())) {
                            memberApplyActivity.onSuccess("0");
                            return;
                        }
                        // These six values come from the first record. The two loops below may
                        // then overwrite joinId and shType, so they must run after this block.
                        PrefUtils.getprefUtils().putString("memberType",memberinfo.getData().get(0).getMemberType());
                        PrefUtils.getprefUtils().putString("shType",memberinfo.getData().get(0).getState());
                        PrefUtils.getprefUtils().putString("joinId",memberinfo.getData().get(0).getJoinId());
                        PrefUtils.getprefUtils().putString("joinObjId",memberinfo.getData().get(0).getJoinObjId());
                        PrefUtils.getprefUtils().putString("shzw",memberinfo.getData().get(0).getPosition());
                        PrefUtils.getprefUtils().putString("reason",memberinfo.getData().get(0).getApprove_fail_reason());
                        boolean hasHysp02 = false;
                        for (int i = 0; i <memberinfo.getData().size() ; i++) {
                            // The first HYSP-02 record wins: isMember becomes "2" and joinId is
                            // replaced by that record's id.
                            if (!UIUtils.isEmpty(memberinfo.getData().get(i).getState())&&"HYSP-02".equals(memberinfo.getData().get(i).getState())){
                                PrefUtils.getprefUtils().putString("isMember","2");
                                PrefUtils.getprefUtils().putString("joinId",memberinfo.getData().get(i).getJoinId());
                                hasHysp02 = true;
                                break;
                            }
                        }
                        for (int i = 0; i <memberinfo.getData().size() ; i++) {
                            // Any HYSP-01 record forces shType to HYSP-01, whatever state the
                            // first record had. Example: records [HYSP-02, HYSP-01] leave shType
                            // HYSP-01, joinId from the first record and isMember "2".
                            if (!UIUtils.isEmpty(memberinfo.getData().get(i).getState())&&"HYSP-01".equals(memberinfo.getData().get(i).getState())){
                                PrefUtils.getprefUtils().putString("shType","HYSP-01");
                                break;
                            }
                        }
                        if (memberinfo.getData().size() > 0) {
                            // A single record sets isMember from its own state: "2" for HYSP-02,
                            // otherwise "1".
                            if (memberinfo.getData().size() == 1) {
                                if ("HYSP-01".equals(memberinfo.getData().get(0).getState())){
                                    PrefUtils.getprefUtils().putString("isMember","1");
                                    memberApplyActivity.onSuccess("1");
                                }else if ("HYSP-02".equals(memberinfo.getData().get(0).getState())){
                                    PrefUtils.getprefUtils().putString("isMember","2");
                                    memberApplyActivity.onSuccess("1");
                                }else{
                                    PrefUtils.getprefUtils().putString("isMember","1");
                                    memberApplyActivity.onSuccess("1");
                                }
                            } else {
                                // With several records, isMember is "2" if the HYSP-02 loop
                                // above found one, otherwise "1".
                                if (!hasHysp02) {
                                    PrefUtils.getprefUtils().putString("isMember","1");
                                }
                                // The activity is told "1" for any non-empty list, whatever
                                // isMember was set to.
                                memberApplyActivity.onSuccess("1");
                            }
                        } else {
                            memberApplyActivity.onSuccess("0");
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network failures reach the activity here, but an unsuccessful response delivered
                // to onSuccess gets no callback at all.
                super.onError(response);
                memberApplyActivity.onError();
            }
        });
    }
}
