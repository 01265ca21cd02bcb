/*
 * Submits a meeting receipt filled in on the EditHZConference view. saveHz puts its ten arguments
 * into the shared params under the server's keys and posts them to Api.CONFERENCEHZ. It then
 * passes the "state" and "message" from inside the reply's "data" object to hzSuccess. A reply
 * without that object, or a failed request, reports state "0" with a fixed receipt error message
 * through the same method.
 */
package com.bramevan.macro_ic.presenter.home.conferenceImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.conference.ConferenceHZPresentinter;
import com.bramevan.macro_ic.ui.activity.home.ConFerence.EditHZConference;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ConferenceHzlPresenterinterImp extends BasePresenter implements ConferenceHZPresentinter {
    /**
     * The view that receives the submission result.
     */
    private EditHZConference editConference;

    public ConferenceHzlPresenterinterImp(EditHZConference editConference) {
        this.editConference = editConference;
    }

    /**
     * All ten values are sent under the server's keys. sceneNum goes as plate_number, state as
     * participate_state, name, sex, post and phone (the first attendee) as xm, xb, zw and sj, and
     * members (every attendee) as person_content.
     */
    @Override
    public void saveHz(String meetingId, String userId, String state, String sceneNum, String reason, String name, String sex, String post, String phone, String members) {
        // The shared params map is cleared first, so none of the keys from an earlier call are
        // sent again.
        params.clear();
        params.put("user_id", userId);
        params.put("meeting_id", meetingId);
        params.put("participate_state", state);
        params.put("plate_number", sceneNum);
        params.put("leave_reason", reason);
        params.put("xm", name);
        params.put("xb", sex);
        params.put("zw", post);
        params.put("sj", phone);
        params.put("person_content", members);
        PostRequest postRequest = OkGo.post(Api.CONFERENCEHZ).tag(this);
        // The request's parameters come from OkGoHelper's initParams(), and the tag lets this
        // presenter's requests be cancelled together.
        postRequest.params(OkGoHelper.getOkGoHelper().initParams());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String body = response.body();
                    JSONObject data = null;
                    System.out.println("-----conferencehz>>" + body);
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        data = jsonObject.optJSONObject("data");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // For a reply of {"data":{"state":"1","message":"ok"}}, the code calls
                    // hzSuccess("1","ok"). Any other state is also forwarded unchanged, and the
                    // view decides what counts as success.
                    if (!UIUtils.isEmpty(data)) {
                        String state = data.optString("state");
                        String message = data.optString("message");
                        editConference.hzSuccess(state, message);
                    } else {
                        editConference.hzSuccess("0", "回执异常");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // This uses the same fallback as the empty-data case, so the view handles every
                // outcome in hzSuccess.
                editConference.hzSuccess("0", "回执异常");
            }
        });
    }
}
