/*
 * Loads one evaluation's detail and submits an evaluation for the start-evaluation list fragment.
 * loaddetial posts the active, passive and topic ids and unwraps a response nested as data.data
 * into EvaluateDetialInfo. evaluatestart posts the whole form and reports the server's state
 * string, or a fixed failure text, through evaluateMessage. Both methods clear and refill the same
 * inherited params field before posting.
 */
package com.bramevan.macro_ic.presenter.home.evaluatImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.EvaluateDetialInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.evaluate.EvaluateStartPresenterinter;
import com.bramevan.macro_ic.ui.fragment.home.StartEvaluateListPageFragment;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluateStartActivityPresenterinterImp extends BasePresenter implements EvaluateStartPresenterinter {
    /**
     * Receives onSuccess, onErrorView and evaluateMessage from both request callbacks; set only in
     * the constructor.
     */
    private StartEvaluateListPageFragment startEvaluateListPageFragment;

    public EvaluateStartActivityPresenterinterImp(StartEvaluateListPageFragment startEvaluateListPageFragment) {
        this.startEvaluateListPageFragment = startEvaluateListPageFragment;
    }


    @Override
    public void loaddetial(String activeId, String passiveId, String topicId) {
        params.clear();
        params.put("active_id", activeId, new boolean[0]);
        params.put("passive_id", passiveId, new boolean[0]);
        params.put("topic_id", topicId, new boolean[0]);

        // Tagged with this presenter so the request can be cancelled by tag; the response is read
        // as a plain string and parsed by hand below.
        OkGo.<String>post(Api.HAVAEVALUATE).tag(this).params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String body = response.body();
                    JSONObject data = null;
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        data = jsonObject.optJSONObject("data");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The detail sits two levels down: a missing outer "data" and a missing inner
                    // "data" both end in onErrorView, and only the inner object is parsed into the
                    // bean.
                    if (UIUtils.isEmpty(data)) {
                        startEvaluateListPageFragment.onErrorView();
                    } else {
                        JSONObject data1 = data.optJSONObject("data");
                        if (data1 == null) {
                            startEvaluateListPageFragment.onErrorView();
                            return;
                        }
                        EvaluateDetialInfo detialInfo = JsonUtil.parseJsonToBean(data1.toString(), EvaluateDetialInfo.class);
                        startEvaluateListPageFragment.onSuccess(detialInfo);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                startEvaluateListPageFragment.onErrorView();
            }
        });
    }

    @Override
    public void evaluatestart(String checkFlag, String activeId, String passiveId, String topicId, String activeName, String passiveName, String singleScoreJson, String singleIndusJson, String jobContent, String suggestions) {
        params.clear();
        // The form is sent as flat fields; the two JSON strings pass through unchanged,
        // singleScoreJson as evaluateFlowingScoreJson and singleIndusJson as
        // evaluateFlowingSuggestJson.
        params.put("flag", checkFlag, new boolean[0]);
        params.put("active_id", activeId, new boolean[0]);
        params.put("passive_id", passiveId, new boolean[0]);
        params.put("topic_id", topicId, new boolean[0]);
        params.put("active_name", activeName, new boolean[0]);
        params.put("passive_name", passiveName, new boolean[0]);
        params.put("evaluateFlowingScoreJson", singleScoreJson, new boolean[0]);
        params.put("evaluateFlowingSuggestJson", singleIndusJson, new boolean[0]);
        params.put("work_content", jobContent, new boolean[0]);
        params.put("suggest_initiate", suggestions, new boolean[0]);

        OkGo.<String>post(Api.SAVEEVALUATE).tag(this).params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Only a successful response reaches this branch; for any other response the
                // fragment gets no evaluateMessage call.
                if (response.isSuccessful()) {
                    String body = response.body();
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        // optString yields an empty string when "state" is absent, so the fragment
                        // can receive "" rather than the failure text.
                        String state = jsonObject.optString("state");
                        startEvaluateListPageFragment.evaluateMessage(state);
                    } catch (JSONException e) {
                        // A body that is not JSON is logged, and the fragment gets the
                        // submit-failed text.
                        e.printStackTrace();
                        startEvaluateListPageFragment.evaluateMessage("提交失败");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network or HTTP failure reports the same fixed failure text as a non-JSON
                // body, so the fragment cannot tell the two apart.
                startEvaluateListPageFragment.evaluateMessage("提交失败");
            }
        });
    }
}
