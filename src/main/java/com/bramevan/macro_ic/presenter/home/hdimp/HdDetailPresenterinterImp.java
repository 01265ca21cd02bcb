/*
 * Drives the activity detail screen with three independent server calls: sigIn checks the user in,
 * getHdjy fetches a text value under data, and getDetail loads the full activity record. Each call
 * clears and refills the inherited params map, posts to its own Api endpoint, and answers through
 * a matching HdDetailActivity callback: sigInSuccess, getJyPth, or onSuccess and onError. All
 * three share the one params field, so each call rebuilds its parameters from scratch. The
 * callbacks run after the method has returned, once OkGo delivers the response.
 */
package com.bramevan.macro_ic.presenter.home.hdimp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.HdItem;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.hd.HdDetailPresentinter;
import com.bramevan.macro_ic.ui.activity.home.HdManger.HdDetailActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动详情
 */
public class HdDetailPresenterinterImp extends BasePresenter implements HdDetailPresentinter {
    

    /**
     * Screen that receives the results of all three calls.
     */
    private HdDetailActivity hdDetailActivity;

    public HdDetailPresenterinterImp(HdDetailActivity hdDetailActivity) {

        this.hdDetailActivity=hdDetailActivity;
    }

    @Override
    public void sigIn(String activity_id, String user_id) {
        // Cleared so keys from getHdjy or getDetail do not ride along with the sign-in request.
        params.clear();
        params.put("user_id", user_id);
        params.put("activity_id", activity_id);

        OkGo.<String>post(Api.ACTIVITYSIGIN)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            // A body that is not JSON is caught below and reports state "0"
                            // with the fixed sign-in failure message.
                            try {
                                String data = response.body();
                                JSONObject json = new JSONObject(data);
                                System.out.println("-----HDQD>>" + data);

                                json.optString("message");
                                // The sign-in result comes from the nested data object; the
                                // top-level message is kept as the fallback for when data is
                                // missing.
                                JSONObject optdata = json.optJSONObject("data");
                                String maessage=json.optString("message");

                                // With data present, its fields are forwarded as they are, e.g.
                                // {"data":{"state":"1","message":"ok"}} leads to
                                // sigInSuccess("1","ok").
                                if (!UIUtils.isEmpty(optdata)) {
                                    //有返回值
                                    String state = optdata.optString("state");
                                    String message = optdata.optString("message");

                                    hdDetailActivity.sigInSuccess(state,message);

                                } else {
                                    //异常
                                    String messageend = null;
                                    try {
                                       messageend = json.optString("message");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // Without data the report always carries state "0". The
                                    // message is the top-level message, e.g. {"message":"closed"}
                                    // gives sigInSuccess("0","closed"), and when that is empty the
                                    // value read before the branch is sent instead.
                                    if(UIUtils.isEmpty(messageend))
                                    {
                                        hdDetailActivity.sigInSuccess("0",maessage);
                                    }else
                                    {
                                        hdDetailActivity.sigInSuccess("0",messageend);
                                    }

                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                                hdDetailActivity.sigInSuccess("0","签到异常");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure always reports state "0" with the fixed sign-in
                        // failure text, the same as an unparsable body.
                        hdDetailActivity.sigInSuccess("0","签到异常");
                    }

                });


    }

    @Override
    public void getHdjy(String activity_id) {
        // Only activity_id is sent; clearing drops any user_id left by the other two calls.
        params.clear();

        params.put("activity_id", activity_id);

        OkGo.<String>post(Api.MYACTIVITYZL)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String data = response.body();
                            String objData = null;
                            System.out.println("-----conferencejy>>" + data);


                            try {
                                JSONObject optdata = new JSONObject(data);
                                // optString turns any data value into text, so a nested object or
                                // a number also arrives as a string, and a missing key yields "".
                                objData = optdata.optString("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // When there is no data, or the body failed to parse, getJyPth gets
                            // "", the same value the network error path sends. The screen
                            // therefore treats an empty string as the single failure case.
                            if (!UIUtils.isEmpty(objData)) {
                                //有返回值
                                hdDetailActivity.getJyPth(objData.toString());

                            } else {
                                //异常
                                hdDetailActivity.getJyPth("");

                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hdDetailActivity.getJyPth("");
                    }

                });
    }

    @Override
    public void getDetail(String user_id, String activity_id) {
        params.clear();
        // Both ids are needed here, unlike getHdjy, which sends only the activity id.
        params.put("user_id", user_id);
        params.put("activity_id", activity_id);
        OkGo.<String>post(Api.MESSAGEHDDETAIL)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String data=response.body();
                            System.out.println("-----HD>>"+data);
                            String objData=null;
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                // data is read as text only to check that something came back; the
                                // bean below is built from the whole body, not from this string.
                                objData = jsonObject.optString("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if(!UIUtils.isEmpty(objData))
                            {
                                //有返回值
                                HdItem hdItem=JsonUtil.parseJsonToBean(data,HdItem.class);

                                if(!UIUtils.isEmpty(hdItem.getData()))
                                {
                                    hdDetailActivity.onSuccess(hdItem);
                                }else
                                {
                                    //数据异常
                                    hdDetailActivity.onError();
                                }

                            }else
                            {
                                //异常
                                 hdDetailActivity.onError();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Every failure path in getDetail ends in the same argument-free onError,
                        // so the screen gets no detail about the cause.
                        hdDetailActivity.onError();
                    }

                });
    }
}
