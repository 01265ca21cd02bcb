/*
 * Uploads a file and saves text content for one conference screen, and reports each result back to
 * the ConferenceCDXX view given to the constructor. upFile posts to Api.CONFERENCECDUPDATA and
 * hands the reply's "path" field to getUrl, or calls getUrlFaild when the request fails. saveData
 * posts the user, meeting, type and content to Api.CONFERENCEWIRTEORUPDATA. It calls onSaveSuccess
 * only when the reply's "state" is "1" and otherwise shows the server's message as a toast. Both
 * methods clear and refill the params map inherited from BasePresenter before they build a
 * request.
 */
package com.bramevan.macro_ic.presenter.home.conferenceImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.conference.ConferenceCdxxPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.ConFerence.ConferenceCDXX;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class ConferenceCdxxPresenterinterImp extends BasePresenter implements ConferenceCdxxPresenterinter {
    /**
     * This view receives every result callback, and the presenter holds it for as long as the
     * presenter lives.
     */
    private ConferenceCDXX conferenceCDXX;

    public ConferenceCdxxPresenterinterImp(ConferenceCDXX conferenceCDXX) {
        this.conferenceCDXX = conferenceCDXX;
    }

    @Override
    public void upFile(File file) {
        // The inherited params map is shared by both methods, so it is cleared first; without
        // this, keys left by an earlier saveData call would sit beside "file".
        params.clear();
        params.put("file", file);
        // Tagging the request with this presenter lets OkGo cancel this presenter's requests by
        // tag. The request's parameters are taken from OkGoHelper's getUserIdParams().
        PostRequest postRequest = OkGo.post(Api.CONFERENCECDUPDATA).tag(this);
        postRequest.params(OkGoHelper.getOkGoHelper().getUserIdParams());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String body = response.body();
                    String filePath = null;
                    System.out.println("==========filepath>>>" + body);
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        // optString yields "" when "path" is absent. A body that is not JSON
                        // leaves filePath null after the stack trace is printed.
                        filePath = jsonObject.optString("path");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Null becomes "", so getUrl always gets a non-null string. An unparsable body
                    // therefore still goes to getUrl with "" rather than to getUrlFaild.
                    if (UIUtils.isEmpty(filePath)) {
                        filePath = "";
                    }
                    conferenceCDXX.getUrl(filePath);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request reaches the view through getUrlFaild with an empty string, so
                // the view tells failure apart only by which method was called.
                conferenceCDXX.getUrlFaild("");
            }
        });
    }

    @Override
    public void saveData(String userId, String meetingId, String type, String content) {
        params.clear();
        params.put("user_id", userId);
        params.put("meeting_id", meetingId);
        params.put("type", type);
        params.put("content", content);
        PostRequest postRequest = OkGo.post(Api.CONFERENCEWIRTEORUPDATA).tag(this);
        postRequest.params(OkGoHelper.getOkGoHelper().initParams());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String body = response.body();
                    String message = null;
                    String state = null;
                    System.out.println("=============jypl>>" + body);
                    if (!UIUtils.isEmpty(body)) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            state = jsonObject.optString("state");
                            message = jsonObject.optString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Success needs state to be exactly "1". A reply of
                    // {"state":"0","message":"x"} toasts "x", while an unparsable body passes a
                    // null message to the toast.
                    if (UIUtils.isEmpty(state) || !state.equals("1")) {
                        ToastUtil.showToast(message);
                    } else {
                        conferenceCDXX.onSaveSuccess();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The user sees a fixed toast, but the view gets no callback on this path.
                ToastUtil.showToast("数据提交异常");
            }
        });
    }
}
