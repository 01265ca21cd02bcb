/*
 * Sends four member requests for MemberDetailActivity: a role lookup, the member's details, giving
 * up a join, and resubmitting a join. Each one is an OkGo POST tagged with this presenter, and its
 * reply arrives in an anonymous StringCallback. Every method first clears the inherited params map
 * and fills it with its own keys, then posts with the parameters returned by OkGoHelper's
 * initParams. The callbacks read the "data" or "state" field of the JSON reply and report back
 * through the activity held since construction. getPower is the exception: it never calls the
 * activity and writes the role to preferences instead.
 */
package com.bramevan.macro_ic.presenter.home.memberImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.Memberinfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.member.MemberDetailPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.Member.MemberDetailActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberDetailresenterinterImp extends BasePresenter implements MemberDetailPresenterinter {

    /**
     * The view that every callback reports to. It is set once in the constructor and never
     * replaced.
     */
    private MemberDetailActivity memberDetailActivity;

    public MemberDetailresenterinterImp(MemberDetailActivity memberDetailActivity) {
        this.memberDetailActivity=memberDetailActivity;
    }

    @Override
    public void getPower(String userId) {
        // Clearing first removes keys left in the shared map by an earlier call on this presenter,
        // such as joinObjId from giveUp.
        params.clear();
        params.put("user_id",userId);
        OkGo.<String>post(Api.USERROLE)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // When isSuccessful is false, the body is ignored and nothing is stored or
                        // reported.
                        if (response.isSuccessful()){
                            String body = response.body();
                            System.out.println("=========="+"power>>"+body);
                            String data=null;
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                // org.json's optString returns an empty string when "data" is
                                // absent, and returns the text form when the value is an object or
                                // array.
                                data = jsonObject.optString("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Only a non-empty role is written, so an empty role leaves any
                            // previously stored "userRoleType" unchanged.
                            if (!UIUtils.isEmpty(data)){
                                PrefUtils.getprefUtils().putString("userRoleType",data);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network errors are not passed on; the stored role simply stays as it
                        // was.
                        super.onError(response);
                    }
                });
    }

    @Override
    public void getDeta(String userId) {
        params.clear();
        // The key here is camelCase userId, unlike user_id in getPower.
        params.put("userId",userId);
        OkGo.<String>post(Api.MEMBERLIST)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            String body = response.body();
                            System.out.println("=========="+"memlist>>"+body);
                            String data = null;
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                data = jsonObject.optString("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The data field is used only as a presence check. The whole body, not
                            // data, is mapped into Memberinfo, so the bean is read from the
                            // top-level JSON.
                            if (!UIUtils.isEmpty(data)){
                                Memberinfo memberinfo = JsonUtil.parseJsonToBean(body, Memberinfo.class);
                                memberDetailActivity.onSuccess(memberinfo);
                            }else{
                                // An empty data field is reported through the same onError as a
                                // network failure.
                                memberDetailActivity.onError();
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        memberDetailActivity.onError();
                    }
                });
    }

    /**
     * Posts the creator id and the joined object id. The outcome reaches the activity only as a
     * message string passed to giveMessage.
     */
    @Override
    public void giveUp(String createUserId, String joinObjId) {
        params.clear();
        params.put("createUserId",createUserId);
        params.put("joinObjId",joinObjId);
        OkGo.<String>post(Api.GIVEUPJOINMEMBER)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            String body = response.body();
                            System.out.println("---------------->>"+"GIVEUP"+body);
                            String state=null;
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                state = jsonObject.optString("state");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Success requires the literal state "1". A missing state (optString
                            // gives "") or any other value, such as "0", leads to the failure
                            // message.
                            if (!UIUtils.isEmpty(state)&&state.equals("1")){
                                memberDetailActivity.giveMessage("请求成功");
                            }else {
                                memberDetailActivity.giveMessage("请求失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure produces a third message, so the activity can receive
                        // one of three texts from this call.
                        memberDetailActivity.giveMessage("数据请求异常");
                    }
                });
    }

    /**
     * Resubmits a join together with its member type. On acceptance it updates the stored shType
     * before messaging the activity.
     */
    @Override
    public void sendData(String joinId, String memberType) {
        params.clear();
        params.put("joinId",joinId);
        params.put("memberType",memberType);
        OkGo.<String>post(Api.SENDMEMBER)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            String body = response.body();
                            System.out.println("---------------->>"+"tjboy"+body);
                            String state=null;
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                state = jsonObject.optString("state");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // This uses the same rule as giveUp: only a state of exactly "1"
                            // counts as accepted.
                            if (!UIUtils.isEmpty(state)&&state.equals("1")){
                                // The application is pending again only once the resubmit is accepted.
                                PrefUtils.getprefUtils().putString("shType","HYSP-01");
                                memberDetailActivity.giveMessage("提交成功");
                            }else {
                                // A rejected or unreadable reply leaves shType untouched and only
                                // shows the error text.
                                memberDetailActivity.giveMessage("数据有误");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A transport failure also leaves shType unchanged.
                        memberDetailActivity.giveMessage("数据请求异常");
                    }
                });
    }
}
