/*
 * Loads the pieces of a meeting's detail screen for the DetailConference view: navigation and
 * address, sign-in, the minutes file name and the full detail bean. Each method clears the shared
 * params, puts in the meeting and/or user ids, and posts to its own Api endpoint tagged with this
 * presenter. It then reads the reply's "data" object and calls one view method. Failures turn into
 * fallback calls: getAddress for navigation, sigInSuccess with state "0" for sign-in, and onError
 * for the detail. getHyjy makes no call on the view when it fails.
 */
package com.bramevan.macro_ic.presenter.home.conferenceImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.ConferenceItem;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.conference.ConferenceDetailPresentinter;
import com.bramevan.macro_ic.ui.activity.home.ConFerence.DetailConference;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ConferenceDetailPresenterinterImp extends BasePresenter implements ConferenceDetailPresentinter {
    /**
     * The view that every callback in this presenter is delivered to.
     */
    private DetailConference detailConference;

    public ConferenceDetailPresenterinterImp(DetailConference detailConference) {
        this.detailConference = detailConference;
    }

    @Override
    public void getNavigation(String meetingId) {
        params.clear();
        params.put("meeting_id", meetingId);
        PostRequest postRequest = OkGo.post(Api.CONFERENCEDH).tag(this);
        postRequest.params(OkGoHelper.getOkGoHelper().initParams());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // When the response is not successful, nothing is called on the view.
                if (response.isSuccessful()) {
                    String body = response.body();
                    System.out.println("-----conferencedh>>" + body);
                    JSONObject data = null;
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        String message = jsonObject.optString("message");
                        // optJSONObject returns null when "data" is missing or is not an object,
                        // and that null sends control to the getAddress fallback below.
                        data = jsonObject.optJSONObject("data");
                    } catch (JSONException e) {
                        // Fall back here and return, so getAddress() runs once for this response.
                        detailConference.getAddress();
                        e.printStackTrace();
                        return;
                    }
                    if (!UIUtils.isEmpty(data)) {
                        // These values come from optString, so a missing field reaches
                        // getAddressSuccess as "" rather than null.
                        String meeting_address = data.optString("meeting_address");
                        String meeting_navigation = data.optString("meeting_navigation");
                        String meeting_ll = data.optString("meeting_ll");
                        detailConference.getAddressSuccess(meeting_address, meeting_navigation, meeting_ll);
                    } else {
                        detailConference.getAddress();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a failed request, both the address fallback and a toast run.
                detailConference.getAddress();
                ToastUtil.showToast("获取会议地址信息失败");
            }
        });
    }

    @Override
    public void sigIn(String meetingId, String userId) {
        // The state and message are read from inside the "data" object. Every failure is reported
        // through sigInSuccess as well, so the view handles both outcomes in one method.
        params.clear();
        params.put("user_id", userId);
        params.put("meeting_id", meetingId);
        PostRequest postRequest = OkGo.post(Api.CONFERENCESIGIN).tag(this);
        postRequest.params(OkGoHelper.getOkGoHelper().initParams());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String body = response.body();
                    JSONObject data = null;
                    System.out.println("-----conferenceQD>>" + body);
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        data = jsonObject.optJSONObject("data");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // A missing "data" object, or a body that cannot be parsed, becomes state "0"
                    // with a fixed sign-in error message.
                    if (!UIUtils.isEmpty(data)) {
                        String state = data.optString("state");
                        String message = data.optString("message");
                        detailConference.sigInSuccess(state, message);
                    } else {
                        detailConference.sigInSuccess("0", "签到异常");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Uses the same "0" state as the empty-data case, so the view cannot tell a
                // network failure from a bad reply.
                detailConference.sigInSuccess("0", "签到异常");
            }
        });
    }

    @Override
    public void getHyjy(String meetingId) {
        params.clear();
        params.put("meeting_id", meetingId);
        PostRequest postRequest = OkGo.post(Api.CONFERENCEJY).tag(this);
        postRequest.params(OkGoHelper.getOkGoHelper().initParams());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String body = response.body();
                    JSONObject data = null;
                    System.out.println("-----conferencejy>>" + body);
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        data = jsonObject.optJSONObject("data");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // When "data" is missing, the view is not told. If "meeting_minutes" is
                    // absent, getJyPth receives "".
                    if (!UIUtils.isEmpty(data)) {
                        String fileName = data.optString("meeting_minutes");
                        detailConference.getJyPth(fileName);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The failure goes only to the superclass, and the view gets no callback.
                super.onError(response);
            }
        });
    }

    @Override
    public void getDetail(String userId,String meetingId) {
        // Posts both ids to Api.MESSAGECONFERENCEDH and delivers a ConferenceItem or calls
        // onError.
        params.clear();
        params.put("meeting_id", meetingId);
        params.put("user_id", userId);
        PostRequest postRequest = OkGo.post(Api.MESSAGECONFERENCEDH).tag(this);
        postRequest.params(OkGoHelper.getOkGoHelper().initParams());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String body = response.body();
                    JSONObject data = null;
                    System.out.println("-----conference>>" + body);
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        data = jsonObject.optJSONObject("data");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The "data" object serves only as a presence check. The whole body, not just
                    // "data", is then parsed into ConferenceItem, so the bean must match the
                    // top-level reply shape.
                    if (!UIUtils.isEmpty(data)) {
                        ConferenceItem conferenceItem = JsonUtil.parseJsonToBean(body, ConferenceItem.class);
                        if (!UIUtils.isEmpty(conferenceItem)) {
                            detailConference.onSuccess(conferenceItem);
                        } else {
                            // Three paths end in onError: no "data" object, a bean that
                            // UIUtils.isEmpty reports empty, and a failed request.
                            detailConference.onError();
                        }
                    } else {
                        detailConference.onError();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                detailConference.onError();
            }
        });
    }
}
