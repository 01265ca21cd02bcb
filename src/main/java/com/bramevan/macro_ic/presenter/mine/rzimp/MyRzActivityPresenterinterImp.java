/*
 * Sends two POST requests for one user id and reports the parsed outcome to the MyRzActivity it
 * was built with. checkrz passes the response's data string straight to onSuccess. checkjgry
 * parses that string into a JGRYinfo, records the object's state under the shType preference, and
 * hands the object to isJgry. Both treat a data string of four characters or fewer as no result,
 * and both send network errors and unparsable bodies to onError. The two calls are independent and
 * may run in either order; each one clears the inherited params map first.
 */
package com.bramevan.macro_ic.presenter.mine.rzimp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.JGRYinfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.mine.inter.rzinter.MyRzActivityPresenterinter;
import com.bramevan.macro_ic.ui.activity.mine.rz.MyRzActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MyRzActivityPresenterinterImp extends BasePresenter implements MyRzActivityPresenterinter {
    /**
     * View that receives every result and error callback; it is assigned only in the constructor.
     */
    private MyRzActivity myRzActivity;

    public MyRzActivityPresenterinterImp(MyRzActivity myRzActivity) {
        this.myRzActivity = myRzActivity;
    }

    @Override
    public void checkrz(String userKey) {
        // Resets the params map inherited from BasePresenter, so keys from an earlier call on this
        // presenter do not carry over into this one.
        params.clear();
        params.put("user_id", userKey);

        // Tagging the request with this presenter lets OkGo cancel all of this presenter's pending
        // requests by that one tag.
        PostRequest headerss = (PostRequest) OkGo.<String>post(Api.CHECKRZ).tag(this);
        headerss.params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A response that is not successful falls through without any call to the
                // activity, so this path sends neither onSuccess nor onError.
                if (response.isSuccessful()) {
                    try {
                        String jsonStr = response.body();
                        System.out.println("============myRzActivity>>" + jsonStr);
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        int state = jsonObject.optInt("state");
                        String messages = jsonObject.optString("message");
                        String data = jsonObject.optString("data");
                        // optString gives an empty string when data is missing. With the length
                        // check, values such as [] or null (four characters or fewer) are reported
                        // as an empty string. Anything longer, for example {"a":1}, is passed
                        // through unchanged.
                        if (!UIUtils.isEmpty(data) && data.length() > 4) {
                            myRzActivity.onSuccess(data);
                        } else {
                            myRzActivity.onSuccess("");
                        }
                    } catch (JSONException e) {
                        // A body that is not a JSON object ends up here and is reported the same
                        // way as a network error.
                        myRzActivity.onError();
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                // Keeps the superclass handling, then tells the activity that the request failed.
                super.onError(response);
                myRzActivity.onError();
            }
        });
    }

    @Override
    public void checkjgry(String userKey) {
        params.clear();
        params.put("user_id", userKey);
        PostRequest headerss = (PostRequest) OkGo.<String>post(Api.CHECKJGRY).tag(this);
        headerss.params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        String jsonStr = response.body();
                        System.out.println("============myRzActivityjgry>>" + jsonStr);
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        int state = jsonObject.optInt("state");
                        String messages = jsonObject.optString("message");
                        String data = jsonObject.optString("data");
                        // Uses the same four-character cutoff as checkrz. A short data value sends
                        // null to isJgry instead of being parsed.
                        if (!UIUtils.isEmpty(data) && data.length() > 4) {
                            JGRYinfo jgryinfo = JsonUtil.parseJsonToBean(data, JGRYinfo.class);
                            // The shType preference is written only when the parsed object passes
                            // the empty check, but isJgry still receives whatever the parser
                            // returned.
                            if (!UIUtils.isEmpty(jgryinfo)) {
                                // This is the same shType key that
                                // RHXZActivityPresenterinterImp.checkDate writes, so when both
                                // run, the response that arrives last decides the value.
                                PrefUtils.getprefUtils().putString("shType", jgryinfo.getState());
                            }
                            myRzActivity.isJgry(jgryinfo);
                        } else {
                            myRzActivity.isJgry(null);
                        }
                    } catch (JSONException e) {
                        myRzActivity.onError();
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                myRzActivity.onError();
            }
        });
    }
}
