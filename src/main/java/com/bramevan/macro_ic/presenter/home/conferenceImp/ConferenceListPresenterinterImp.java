/*
 * Loads one page of meetings for the ConferencePageFragment. getDate sends a user id, a
 * meeting-state filter, a page number and a page size to Api.CONFERENCELIST. It reads the reply's
 * "data" field as text, parses that text into a ConferenceListBean, and passes the bean's list and
 * total to getDateSuccess. An empty or unparsable reply calls getIdError, while a failed request
 * calls getDateError.
 */
package com.bramevan.macro_ic.presenter.home.conferenceImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.ConferenceListBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.conference.ConferenceListPresentinter;
import com.bramevan.macro_ic.ui.fragment.home.ConferencePageFragment;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ConferenceListPresenterinterImp extends BasePresenter implements ConferenceListPresentinter {
    /**
     * The fragment that receives the page of results or one of the two error callbacks.
     */
    private ConferencePageFragment conferencePageFragment;

    public ConferenceListPresenterinterImp(ConferencePageFragment conferencePageFragment) {
        this.conferencePageFragment = conferencePageFragment;
    }

    @Override
    public void getDate(String key, String type, long pageIn,long pageSize) {
        params.clear();
        params.put("user_id", key);
        params.put("meeting_state", type);
        params.put("pageNo",pageIn);
        params.put("pageSize",pageSize);
        PostRequest postRequest = OkGo.post(Api.CONFERENCELIST).tag(this);
        postRequest.params(OkGoHelper.getOkGoHelper().initParams());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String body = response.body();
                    String data = null;
                    System.out.println("-----conferencelist>>" + body);
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        String message = jsonObject.optString("message");
                        // optString returns the "data" object as its JSON text, which is then
                        // parsed on its own. A missing field gives "".
                        data = jsonObject.optString("data");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (!UIUtils.isEmpty(data)) {
                        ConferenceListBean conferenceListBean = JsonUtil.parseJsonToBean(data, ConferenceListBean.class);
                        // Three nested checks each end in getIdError: empty "data" text, an empty
                        // bean, and a list that UIUtils.isEmpty reports empty.
                        if (!UIUtils.isEmpty(conferenceListBean)) {
                            if (!UIUtils.isEmpty(conferenceListBean.getData())) {
                                // The total is passed alongside the list so the fragment can
                                // compare it with the pages it has loaded.
                                conferencePageFragment.getDateSuccess(conferenceListBean.getData(), conferenceListBean.getTotal());
                            } else {
                                conferencePageFragment.getIdError();
                            }
                        } else {
                            conferencePageFragment.getIdError();
                        }
                    } else {
                        conferencePageFragment.getIdError();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // getDateError is kept separate from getIdError and is reached only when the
                // request itself fails.
                conferencePageFragment.getDateError();
            }
        });
    }
}
