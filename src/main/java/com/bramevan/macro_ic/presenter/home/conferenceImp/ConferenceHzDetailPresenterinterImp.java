/*
 * Loads and answers a meeting receipt for the ConferenceHzDetail view. getHz fetches the receipt
 * details, parses them into a ConferenceHzBean and calls getHzDetail, onEmpty or onError. hzQj
 * posts a leave request with its reason and reports the result through hzQjSuccess, substituting
 * state "0" and a fixed message on failure. Both methods clear and refill the params map inherited
 * from BasePresenter.
 */
package com.bramevan.macro_ic.presenter.home.conferenceImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.ConferenceHzBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.conference.ConferenceHZDetailPresentinter;
import com.bramevan.macro_ic.ui.activity.home.ConFerence.ConferenceHzDetail;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ConferenceHzDetailPresenterinterImp extends BasePresenter implements ConferenceHZDetailPresentinter {
    /**
     * The view that receives the receipt details and the leave result.
     */
    private ConferenceHzDetail conferenceHzDetail;

    public ConferenceHzDetailPresenterinterImp(ConferenceHzDetail conferenceHzDetail) {
        this.conferenceHzDetail = conferenceHzDetail;
    }

    @Override
    public void getHz(String meetingId, String userId) {
        params.clear();
        params.put("user_id", userId);
        params.put("meeting_id", meetingId);
        // Posts both ids to Api.CONFERENCEHZDETAIL, tagged with this presenter.
        PostRequest postRequest = OkGo.post(Api.CONFERENCEHZDETAIL).tag(this);
        postRequest.params(OkGoHelper.getOkGoHelper().initParams());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String body = response.body();
                    JSONObject data = null;
                    System.out.println("-----conferencehzdetail>>" + body);
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        data = jsonObject.optJSONObject("data");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The "data" object is checked for presence, then the whole body is parsed
                    // into the bean.
                    if (!UIUtils.isEmpty(data)) {
                        ConferenceHzBean conferenceHzBean = JsonUtil.parseJsonToBean(body.toString(), ConferenceHzBean.class);
                        if (!UIUtils.isEmpty(conferenceHzBean)){
                        conferenceHzDetail.getHzDetail(conferenceHzBean);
                    } else {
                        // A bean that UIUtils.isEmpty reports empty leads to onEmpty.
                        conferenceHzDetail.onEmpty();
                    }
                } else {
                    // A reply with no "data" object also leads to onEmpty, so the view can tell
                    // "nothing there" apart from a failed request.
                    conferenceHzDetail.onEmpty();
                }
            }
        }

        @Override
        public void onError (Response < String > response) {
            super.onError(response);
            // Only a failed request calls onError.
            conferenceHzDetail.onError();
        }
    });
}

    @Override
    public void hzQj(String meetingId, String userId, String reason) {
        params.clear();
        params.put("user_id", userId);
        params.put("meeting_id", meetingId);
        // The reason text is sent unchanged as leave_reason.
        params.put("leave_reason", reason);
        PostRequest postRequest = OkGo.post(Api.CONFERENCEQJ).tag(this);
        postRequest.params(OkGoHelper.getOkGoHelper().initParams());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String body = response.body();
                    JSONObject data = null;
                    System.out.println("-----conferenceQj>>" + body);
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        data = jsonObject.optJSONObject("data");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The state and message are taken from inside "data" and passed through as
                    // given, so the view decides what counts as success.
                    if (!UIUtils.isEmpty(data)) {
                        String state = data.optString("state");
                        String message = data.optString("message");
                        conferenceHzDetail.hzQjSuccess(state, message);
                    } else {
                        // A missing "data" object reports a leave-failure message, while a failed
                        // request reports a data error; both use state "0".
                        conferenceHzDetail.hzQjSuccess("0", "请假失败");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                conferenceHzDetail.hzQjSuccess("0", "数据异常");
            }
        });
    }
}
