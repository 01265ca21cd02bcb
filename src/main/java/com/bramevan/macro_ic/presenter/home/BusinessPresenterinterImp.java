/*
 * Sends business record requests and reports their results to a BusinessHZActivity. loadSearch
 * fetches one record, while loadModify and loadSave submit form fields. Each method clears the
 * params field inherited from BasePresenter and packs its arguments into a map. It then serializes
 * that map with Gson as the dataJson parameter and posts to an Api endpoint with params from
 * OkGoHelper's initParams(). OkGo's callback then calls onSuccess, onError or saveSuccess on the
 * activity. Because params is one shared field, each call overwrites what the previous one put
 * there.
 */
package com.bramevan.macro_ic.presenter.home;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.HWHZInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.BusinessPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.BusinessHZActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessPresenterinterImp extends BasePresenter implements BusinessPresenterinter {
    /**
     * The screen that receives every result; it is assigned only in the constructor.
     */
    private BusinessHZActivity businessHZActivity;

    public BusinessPresenterinterImp(BusinessHZActivity businessHZActivity) {
        this.businessHZActivity = businessHZActivity;
    }



    @Override
    public void loadSearch(String userid, String businessId) {
        // Clearing first drops entries left by an earlier request from this presenter, since
        // params is a field reused by every method.
        params.clear();
        Map<String, String> map = new HashMap<>();
        // The arguments are sent as they stand: userid goes out as newsId and businessId as
        // userId.
        map.put("newsId", userid);
        map.put("userId", businessId);
        Gson gson = new Gson();
        String userJson = gson.toJson(map);
        params.put("dataJson", userJson);
        // tag(this) marks the request with this presenter, so OkGo can cancel all of its requests
        // by that tag.
        OkGo.<String>post(Api.QUERRYBUSINESS)
                .tag(this) //
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A response that reaches onSuccess but reports itself as unsuccessful
                        // gets no activity callback at all.
                        if (response.isSuccessful()) {
                            String result = response.body();
                            System.out.println("----->>" + result);
                            String message = null;
                            String data = null;
                            // optString returns an empty string for a missing key, so after a good
                            // parse both message and data are non-null; a parse failure leaves
                            // both null.
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                message = jsonObject.optString("message");
                                data = jsonObject.optString("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The second onSuccess argument is a flag: "0" goes with a null bean
                            // and means nothing to show, "1" goes with a parsed HWHZInfo.
                            if (UIUtils.isEmpty(data)) {
                                businessHZActivity.onSuccess(null, "0");

                            } else {
                                // message is read in the same try as data. A body whose message
                                // equals this fixed text is treated as having no record even when
                                // data is present.
                                if (message.equals("数据不存在")) {
                                    businessHZActivity.onSuccess(null, "0");
                                } else {
                                    // The whole body is parsed again into the bean, and the record
                                    // is passed on only if both the bean and its data are
                                    // non-empty by UIUtils.isEmpty.
                                    HWHZInfo hwhzInfo = JsonUtil.parseJsonToBean(result.toString(), HWHZInfo.class);
                                    if (!UIUtils.isEmpty(hwhzInfo) && !UIUtils.isEmpty(hwhzInfo.getData())) {
                                        businessHZActivity.onSuccess(hwhzInfo, "1");
                                    } else {
                                        businessHZActivity.onSuccess(null, "0");

                                    }

                                }

                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network or server failures land here, and the activity's onError
                        // receives no details of the failure.
                        super.onError(response);
                        String result = response.body();
                        businessHZActivity.onError();

                    }
                });
    }

    /**
     * Builds the edit request. fromUserMobile is sent under newsName and assignedMobile under
     * receiptId, and assignPeople is added only for receiptType "3". receiptType must be non-null,
     * since equals is called on it.
     */
    @Override
    public void loadModify(String newsId, String fromUserId, String fromUserName, String fromUserMobile, String receiptType, String content, String assignedMobile, String assignedUserId) {
        params.clear();
        Map<String, String> map = new HashMap<>();

        map.put("newsId", newsId);
        map.put("userId", fromUserId);
        map.put("username", fromUserName);
        map.put("newsName", fromUserMobile);
        map.put("receiptId", assignedMobile);
        map.put("receiptType", receiptType);
        if (receiptType.equals("3")) {
            map.put("assignPeople", assignedUserId);
        }
        map.put("content", content);
        Gson gson = new Gson();
        String userJson = gson.toJson(map);
        params.put("dataJson", userJson);

        OkGo.<String>post(Api.MODIFYBUSINESS)
                .tag(this) //
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String result = response.body();
                            System.out.println("----->>" + result);
                            JSONObject jsonObject = null;
                            String state = null;
                            try {
                                jsonObject = new JSONObject(result);
                                state = jsonObject.optString("state") + "";


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Only state "0" counts as success, and both outcomes go through
                            // saveSuccess with the text telling them apart. A parse failure leaves
                            // state null, which lands in the failure branch without throwing.
                            if ("0".equals(state)) {
                                businessHZActivity.saveSuccess("修改成功");
                            } else {
                                businessHZActivity.saveSuccess("修改失败");

                            }


                        }
                    }

                    // Transport errors also report through saveSuccess with the failure text, so
                    // the activity sees the same message as a rejected edit.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        String result = response.body();
                        businessHZActivity.saveSuccess("修改失败");

                    }
                });
    }


    /**
     * Works like loadModify but posts to SAVEBUSINESS and sends no receiptId; assignPeople is
     * still added only for receiptType "3", and receiptType must be non-null.
     */
    @Override
    public void loadSave(String newsId, String fromUserId, String fromUserName, String fromUserMobile, String receiptType, String content, String assignedUserId) {
        params.clear();
        Map<String, String> map = new HashMap<>();

        map.put("newsId", newsId);
        map.put("userId", fromUserId);
        map.put("username", fromUserName);
        map.put("newsName", fromUserMobile);
        map.put("receiptType", receiptType);
        if (receiptType.equals("3")) {
            map.put("assignPeople", assignedUserId);
        }
        map.put("content", content);
        Gson gson = new Gson();
        String userJson = gson.toJson(map);
        params.put("dataJson", userJson);

        OkGo.<String>post(Api.SAVEBUSINESS)
                .tag(this) //
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String result = response.body();
                            System.out.println("----->>" + result);
                            JSONObject jsonObject = null;
                            String state = null;
                            try {
                                jsonObject = new JSONObject(result);
                                state = jsonObject.optString("state") + "";


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // As in loadModify, only state "0" is success, and every other
                            // outcome, including an unparsable body, gives the failure text.
                            if ("0".equals(state)) {
                                businessHZActivity.saveSuccess("提交成功");
                            } else {
                                businessHZActivity.saveSuccess("提交失败");

                            }


                        }
                    }

                    // A failed request reports the same text as a rejected save.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        String result = response.body();
                        businessHZActivity.saveSuccess("提交失败");

                    }
                });
    }


}
