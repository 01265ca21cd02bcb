/*
 * Fetches the detail behind a message for MessageDetialActivity. Each of the three methods clears
 * the inherited params map, puts one id, posts with OkGoHelper's parameters and reads the object
 * under the body's "data" key with org.json. getMessageDetial maps that object to a
 * MessageDetialInfo through JsonUtil and calls onSuccess, or onEmpty when either step yields
 * nothing. getMessageHyrz and getMessageXmfb pick single fields out of it and call onHyrzSuccess
 * or onXmfbSuccess, or onError when "data" is missing. A network error calls onError in all three.
 */
package com.bramevan.macro_ic.presenter.message;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.MessageDetialInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.message.inter.MessageDetialPresenterinter;
import com.bramevan.macro_ic.ui.activity.message.MessageDetialActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;


public class MessageDetialPresenterinterImp extends BasePresenter implements MessageDetialPresenterinter{

    /**
     * The activity that receives each result; the constructor sets it once, and all three requests
     * share it.
     */
    private MessageDetialActivity messageDetialActivity;
    public MessageDetialPresenterinterImp(MessageDetialActivity messageDetialActivity){
        this.messageDetialActivity = messageDetialActivity;
    }

    @Override
    public void getMessageDetial(String userSuggestId) {

        // Cleared first so the message_id put by the other two methods is not left in the map.
        params.clear();
        params.put("userSuggest_id",userSuggestId);
        OkGo.<String>post(Api.MESSAGEDETIAL).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // An unsuccessful response ends without any callback to the activity.
                        if (response.isSuccessful()){
                            String messageDetialData = response.body();
                            // Stays null when the body cannot be parsed as JSON, and the null
                            // check below then leads to onEmpty.
                            JSONObject dataJsonObj = null;
                            try {
                                // optJSONObject gives null when "data" is absent or not an object,
                                // for example {"data":null}, which also ends in onEmpty.
                                dataJsonObj = new JSONObject(messageDetialData).optJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (!UIUtils.isEmpty(dataJsonObj)) {
                                // The data object is turned back into text so JsonUtil can map it
                                // onto the bean.
                                MessageDetialInfo messageDetialInfo = JsonUtil.parseJsonToBean(dataJsonObj.toString(), MessageDetialInfo.class);
                                if (!UIUtils.isEmpty(messageDetialInfo)) {
                                    messageDetialActivity.onSuccess(messageDetialInfo);
                                } else {
                                    messageDetialActivity.onEmpty();
                                }
                            }else {
                                messageDetialActivity.onEmpty();
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        messageDetialActivity.onError();
                    }
                });
    }

    @Override
    public void getMessageHyrz(String messageId) {
        params.clear();
        params.put("message_id",messageId);
        OkGo.<String>post(Api.MESSAGEHYRZ).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            String messageHyrzData = response.body();
                            JSONObject hyrzJsonObj = null;
                            try {
                                hyrzJsonObj = new JSONObject(messageHyrzData).optJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (!UIUtils.isEmpty(hyrzJsonObj)){
                                // optString returns an empty string for a missing key, so each
                                // field passed on is non-null.
                                String sendName = hyrzJsonObj.optString("send_name");
                                String send_time = hyrzJsonObj.optString("send_time");
                                String messageContent = hyrzJsonObj.optString("message_content");
                                String startTime = hyrzJsonObj.optString("startTime");
                                String endTime = hyrzJsonObj.optString("endTime");
                                String approveFailInfo = "";
                                try {
                                    approveFailInfo = hyrzJsonObj.optString("approve_fail_info");
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                String approveFailReason = hyrzJsonObj.optString("approve_fail_reason");
                                String finalReason = "";
                                // The info text is added in front only when it is non-empty and
                                // not the literal text "null". For example, info "A" and reason
                                // "B" give "AB", while info "null" gives just "B".
                                if (!UIUtils.isEmpty(approveFailInfo) && !approveFailInfo.equals("null")){
                                    finalReason = approveFailInfo + approveFailReason;
                                }else {
                                    finalReason = approveFailReason;
                                }
                                messageDetialActivity.onHyrzSuccess(sendName,send_time,messageContent,startTime,endTime,finalReason);
                            }else {
                                // A missing data object counts as an error here, whereas
                                // getMessageDetial calls onEmpty in the same case.
                                messageDetialActivity.onError();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        messageDetialActivity.onError();
                    }
                });
    }

    @Override
    public void getMessageXmfb(String messageId) {
        params.clear();
        params.put("message_id",messageId);
        OkGo.<String>post(Api.MESSAGEXMFB).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            String XmfbMessageData = response.body();
                            JSONObject hyrzJsonObj = null;
                            try {
                                hyrzJsonObj = new JSONObject(XmfbMessageData).optJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (!UIUtils.isEmpty(hyrzJsonObj)){
                                String sendTime = hyrzJsonObj.optString("send_time");
                                String startTime = hyrzJsonObj.optString("startTime");
                                String endTime = hyrzJsonObj.optString("endTime");
                                String messageContent = hyrzJsonObj.optString("message_content");
                                String approveFail = hyrzJsonObj.optString("approve_fail_reason");
                                // Passes the send time, end time, content and failure reason to
                                // the activity, in that order.
                                messageDetialActivity.onXmfbSuccess(sendTime,endTime,messageContent,approveFail);
                            }else {
                                // As in getMessageHyrz, a missing or non-object "data" is reported
                                // through onError.
                                messageDetialActivity.onError();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        messageDetialActivity.onError();
                    }
                });
    }


}
