/*
 * Sends one of two POST requests for the RzFaildActivity and reports the outcome as a text message
 * through giveMessage. giveUp sends a creator id and a joinObjId to one endpoint; giveUpJgry sends
 * a user id to another. Both read the state field the same way and produce one of the same three
 * messages, so the activity cannot tell from the text which request answered.
 */
package com.bramevan.macro_ic.presenter.mine.rzimp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.mine.inter.rzinter.RzFaildActivityPresenterinter;
import com.bramevan.macro_ic.ui.activity.mine.rz.RzFaildActivity;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RzFaildActivityPresenterinterImp extends BasePresenter implements RzFaildActivityPresenterinter {
    /**
     * The only view this presenter reports to; it is assigned only in the constructor.
     */
    private RzFaildActivity rzFaildActivity;

    public RzFaildActivityPresenterinterImp(RzFaildActivity rzFaildActivity) {
        this.rzFaildActivity = rzFaildActivity;
    }

    @Override
    public void giveUp(String createUserId, String joinObjId) {
        // Clears keys left over from an earlier call before both ids are added for this one.
        params.clear();

        params.put("createUserId", createUserId);
        params.put("joinObjId", joinObjId);


        PostRequest headerss = (PostRequest) OkGo.<String>post(Api.GIVEUPJOINMEMBER).tag(this);
        headerss.params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A response that is not successful produces no message at all.
                if (response.isSuccessful()) {
                    String jsonStr = response.body();
                    System.out.println("---------------->>GIVEUP" + jsonStr);

                    String state = null;
                    try {
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        // A parse failure leaves state null, which then produces the
                        // request-failed text.
                        state = jsonObject.optString("state");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // optString turns a numeric state of 1 into "1", so either form counts as
                    // success. A state of 0, a missing state, or any other value gives the
                    // request-failed text.
                    if (!UIUtils.isEmpty(state) && state.equals("1")) {
                        rzFaildActivity.giveMessage("请求成功");
                    } else {
                        rzFaildActivity.giveMessage("请求失败");
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network-level failures get a third, separate text, so they can be told apart
                // from a server reply whose state is not 1.
                rzFaildActivity.giveMessage("数据请求异常");
            }
        });
    }

    @Override
    public void giveUpJgry(String userkey) {
        // Clears keys from earlier calls, for example the two ids giveUp added, so only user_id is
        // added this time.
        params.clear();
        params.put("user_id", userkey);
        PostRequest headerss = (PostRequest) OkGo.<String>post(Api.GIVEUPJGRY).tag(this);
        headerss.params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String jsonStr = response.body();
                    System.out.println("---------------->>GIVEUP" + jsonStr);

                    String state = null;
                    try {
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        state = jsonObject.optString("state");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Uses the same success test as giveUp: only a state that reads as "1" gives
                    // the request-succeeded text.
                    if (!UIUtils.isEmpty(state) && state.equals("1")) {
                        rzFaildActivity.giveMessage("请求成功");
                    } else {
                        rzFaildActivity.giveMessage("请求失败");
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // As in giveUp, a network failure gives the data-request-error text instead of the
                // failure text.
                rzFaildActivity.giveMessage("数据请求异常");
            }
        });
    }

}
