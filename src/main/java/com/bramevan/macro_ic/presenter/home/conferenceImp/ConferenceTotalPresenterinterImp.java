/*
 * Fetches three values keyed "1", "2" and "3" for the user and hands them to
 * ConferenceActivity.getSuccess. Like the other presenters, it clears and fills the params map
 * from BasePresenter, posts with OkGo tagged with this presenter, and parses the reply with
 * org.json.
 */
package com.bramevan.macro_ic.presenter.home.conferenceImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.conference.ConferenceTotalPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.ConFerence.ConferenceActivity;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ConferenceTotalPresenterinterImp extends BasePresenter implements ConferenceTotalPresenterinter {
    /**
     * Screen that receives the three values. It is set once by the constructor.
     */
    private ConferenceActivity conferenceActivity;

    public ConferenceTotalPresenterinterImp(ConferenceActivity conferenceActivity) {
        this.conferenceActivity = conferenceActivity;
    }

    @Override
    public void getData(String user_id) {
        params.clear();
        params.put("user_id", user_id);
        OkGo.<String>post(Api.CONFERTOTAL)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String s = response.body();
                            JSONObject root = null;
                            JSONObject data = null;
                            System.out.println("=============TOTAL>>" + s);
                            // An empty body leads to no getSuccess call at all.
                            if (!UIUtils.isEmpty(s)) {
                                try {
                                    root = new JSONObject(s);
                                    data = root.optJSONObject("data");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (!UIUtils.isEmpty(data)) {
                                    // Each missing key arrives as an empty string. Example:
                                    // {"data":{"1":"5","3":"2"}} gives getSuccess("5", "", "2").
                                    String value1 = data.optString("1");
                                    String value2 = data.optString("2");
                                    String value3 = data.optString("3");
                                    conferenceActivity.getSuccess(value1, value2, value3);

                                } else {
                                    // A reply without a data object clears all three values on the
                                    // screen by passing empty strings.
                                    conferenceActivity.getSuccess("", "", "");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request passes empty values the same way and also shows a
                        // data-submission error toast.
                        conferenceActivity.getSuccess("", "", "");
                        ToastUtil.showToast("数据提交异常");
                    }
                });
    }
}
