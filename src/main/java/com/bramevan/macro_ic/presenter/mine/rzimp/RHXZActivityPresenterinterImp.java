/*
 * Runs three independent POST requests for one user and turns the responses into stored
 * preferences and callbacks on the RHXZActivity it was built with. checkDate decides whether the
 * user has joined, writes a set of keys taken from the returned member list, and reports "1" or
 * "0" through checkJoinState. getPower only stores the role data and makes no callback. checkrz
 * stores a type string and hands it to getUsertype. checkDate and checkrz both write memberType,
 * so when both run, the response that arrives last sets the stored value. Each method clears the
 * inherited params map before adding its user id.
 */
package com.bramevan.macro_ic.presenter.mine.rzimp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.Memberinfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.mine.inter.rzinter.RHXZActivityPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.RHXZActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RHXZActivityPresenterinterImp extends BasePresenter implements RHXZActivityPresenterinter {
    /**
     * View that receives checkJoinState, getUsertype and onError; it is assigned only in the
     * constructor.
     */
    private RHXZActivity rhxzActivity;

    public RHXZActivityPresenterinterImp(RHXZActivity rhxzActivity) {
        this.rhxzActivity = rhxzActivity;
    }

    @Override
    public void checkDate(String userId) {
        // The inherited params map is cleared so an earlier call's user id cannot remain under
        // another key.
        params.clear();
        params.put("userId", userId);
        PostRequest headerss = (PostRequest) OkGo.<String>post(Api.JOINMEMBER).tag(this);
        headerss.params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A response that is not successful changes no preference and reaches no callback.
                if (response.isSuccessful()) {
                    String jsonStr = response.body();
                    System.out.println("==========joincheck>>" + jsonStr);
                    String data = null;
                    try {
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        data = jsonObject.optString("data");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A length of at least five here is the same cutoff as the greater-than-four
                    // checks elsewhere. A missing, short or unparsable data value marks the user
                    // as not joined.
                    if (!UIUtils.isEmpty(data) && data.length() >= 5) {
                        // isMember starts at "1" for any usable data; the steps below may raise it
                        // to "2".
                        PrefUtils.getprefUtils().putString("isMember", "1");
                        // Parses the whole response body rather than the extracted data string;
                        // the member list then comes from Memberinfo.getData().
                        Memberinfo memberinfo = JsonUtil.parseJsonToBean(jsonStr, Memberinfo.class);
                        // If parsing yields nothing or an empty list, no member keys are written,
                        // but the screen is still told "1".
                        if (!UIUtils.isEmpty(memberinfo) && !UIUtils.isEmpty(memberinfo.getData())) {
                            // The keys written on this line and the next five all come from the
                            // first list entry. Later steps may overwrite joinId, isMember and
                            // shType.
                            PrefUtils.getprefUtils().putString("memberType", memberinfo.getData().get(0).getMemberType());  //会员身份或者式讲师身份
                            PrefUtils.getprefUtils().putString("shType", memberinfo.getData().get(0).getState()); //审核状态
                            PrefUtils.getprefUtils().putString("joinId", memberinfo.getData().get(0).getJoinId()); // 入会时会员唯一标识
                            PrefUtils.getprefUtils().putString("joinObjId", memberinfo.getData().get(0).getJoinObjId()); //讲师身份唯一Id
                            PrefUtils.getprefUtils().putString("shzw", memberinfo.getData().get(0).getPosition()); //讲师身份是否在职
                            PrefUtils.getprefUtils().putString("reason", memberinfo.getData().get(0).getApprove_fail_reason()); //审核失败原因
                            // Finds the first entry whose state is HYSP-02, sets isMember to "2",
                            // and replaces joinId with that entry's id. Any later matches are
                            // ignored.
                            for (int i = 0; i < memberinfo.getData().size(); i++) {
                                if (!UIUtils.isEmpty(memberinfo.getData().get(i).getState())) {
                                    if ("HYSP-02".equals(memberinfo.getData().get(i).getState())) {
                                        PrefUtils.getprefUtils().putString("isMember", "2");
                                        PrefUtils.getprefUtils().putString("joinId", memberinfo.getData().get(i).getJoinId());
                                        break;
                                    }
                                }
                            }

                            // If any entry is HYSP-01, shType is forced to HYSP-01 even when the
                            // first entry held another state. For example, states [HYSP-02,
                            // HYSP-01] leave shType HYSP-01, isMember "2", and joinId taken from
                            // the first entry.
                            for (int i = 0; i < memberinfo.getData().size(); i++) {  //会员状态
                                if (!UIUtils.isEmpty(memberinfo.getData().get(i).getState())) {
                                    if ("HYSP-01".equals(memberinfo.getData().get(i).getState())) {
                                        PrefUtils.getprefUtils().putString("shType", "HYSP-01");
                                        break;
                                    }
                                }
                            }

                            // Both branches report "1", so the size only matters for the
                            // single-entry case below.
                            if (memberinfo.getData().size() > 0) {
                                // With exactly one entry, shType and isMember are recomputed from
                                // that entry alone. For example, a single HYSP-01 entry ends with
                                // shType HYSP-01 and isMember "1", and a single HYSP-02 entry ends
                                // with isMember "2".
                                if (memberinfo.getData().size() == 1) {
                                    PrefUtils.getprefUtils().putString("shType", memberinfo.getData().get(0).getState());
                                    if ("HYSP-02".equals(memberinfo.getData().get(0).getState())) {
                                        PrefUtils.getprefUtils().putString("isMember", "2");
                                    } else {
                                        PrefUtils.getprefUtils().putString("isMember", "1");
                                    }
                                }
                                rhxzActivity.checkJoinState("1");
                            } else {
                                rhxzActivity.checkJoinState("1");
                            }
                        } else {
                            rhxzActivity.checkJoinState("1");
                        }
                    } else {
                        PrefUtils.getprefUtils().putString("isMember", "0");
                        rhxzActivity.checkJoinState("0");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network error reports "0" but leaves every stored preference as it was.
                rhxzActivity.checkJoinState("0");
            }
        });


    }

    @Override
    public void getPower(String userKey) {
        params.clear();
        params.put("user_id", userKey);
        // The only effect of this request is the userRoleType preference. No activity callback is
        // made, whether it succeeds or fails.
        PostRequest headerss = (PostRequest) OkGo.<String>post(Api.USERROLE).tag(this);
        headerss.params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String jsonStr = response.body();
                    System.out.println("==========power>>" + jsonStr);
                    String data = null;
                    try {
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        data = jsonObject.optString("data");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // An empty or missing data value, or an unparsable body (data stays null),
                    // keeps the previous userRoleType. Any other value, however short, is stored
                    // as it is.
                    if (!UIUtils.isEmpty(data)) {
                        PrefUtils.getprefUtils().putString("userRoleType", data);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }
        });

    }

    @Override
    public void checkrz(String userKey) {
        params.clear();
        params.put("user_id", userKey);

        PostRequest headerss = (PostRequest) OkGo.<String>post(Api.CHECKRZ).tag(this);
        headerss.params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        String jsonStr = response.body();
                        System.out.println("============myRzActivity>>" + jsonStr);
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        int state = jsonObject.optInt("state");
                        String messages = jsonObject.optString("message");
                        String data = jsonObject.optString("data");
                        // Uses the same four-character cutoff as
                        // MyRzActivityPresenterinterImp.checkrz, which posts to the same endpoint.
                        // Only values longer than four characters are stored under memberType.
                        if (!UIUtils.isEmpty(data) && data.length() > 4) {
                            PrefUtils.getprefUtils().putString("memberType", data);
                            rhxzActivity.getUsertype(data);
                        } else {
                            rhxzActivity.getUsertype("");
                        }
                    } catch (JSONException e) {
                        // Unlike checkDate, a body that is not JSON goes to onError instead of
                        // being treated as an empty result.
                        rhxzActivity.onError();
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network error is reported as an empty type, the same as a short data value,
                // and memberType is left unchanged.
                rhxzActivity.getUsertype("");
            }
        });
    }
}
