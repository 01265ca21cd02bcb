/*
 * Fetches the list of documents for one meeting and hands it to the ConferenceHyzl view. getHyzl
 * sends the meeting id along with the user id kept in preferences. It delivers the array found at
 * "data" inside the reply's "data" object to onSuccess. A missing object, an empty array or a
 * failed request produces no view callback at all.
 */
package com.bramevan.macro_ic.presenter.home.conferenceImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.conference.ConferenceHyzlPresentinter;
import com.bramevan.macro_ic.ui.activity.home.ConFerence.ConferenceHyzl;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConferenceHyzlPresenterinterImp extends BasePresenter implements ConferenceHyzlPresentinter {
    /**
     * The view that receives the document array.
     */
    private ConferenceHyzl conferenceHyzl;


    public ConferenceHyzlPresenterinterImp(ConferenceHyzl conferenceHyzl) {
        this.conferenceHyzl = conferenceHyzl;
    }

    @Override
    public void getHyzl(String meetingId) {
        // Clears the shared params so that no keys are left over from earlier calls on this
        // presenter.
        params.clear();
        params.put("meeting_id", meetingId);
        // The user id is read from PrefUtils under "user_id" and defaults to "" when none is
        // stored, so callers pass only the meeting id.
        params.put("user_id", PrefUtils.getprefUtils().getString("user_id", ""));
        PostRequest postRequest = OkGo.post(Api.CONFERENCEHYZL).tag(this);
        postRequest.params(OkGoHelper.getOkGoHelper().initParams());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String body = response.body();
                    JSONObject data = null;
                    System.out.println("-----conferencehyzl>>" + body);
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        data = jsonObject.optJSONObject("data");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (!UIUtils.isEmpty(data)) {
                        String meetingData = data.optString("meeting_data");
                        // The list sits one level down. For {"data":{"data":[a,b]}}, the inner
                        // [a,b] is what reaches the view.
                        JSONArray jsonArray = data.optJSONArray("data");
                        // Only a non-empty array is delivered, so an empty list leaves the view as
                        // it was.
                        if (!UIUtils.isEmpty(jsonArray) && jsonArray.length() > 0) {
                            conferenceHyzl.onSuccess(jsonArray);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The failure goes only to the superclass, and no view method is called.
                super.onError(response);

            }
        });
    }
}
