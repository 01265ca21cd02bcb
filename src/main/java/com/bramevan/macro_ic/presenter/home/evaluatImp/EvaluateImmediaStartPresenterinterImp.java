/*
 * Loads the content of an immediate evaluation for StartImmediateEvaluateListPageFragment and
 * submits the scores entered for it. loadcontent posts the active and passive ids to
 * Api.IMMEDIAEVALUATECONTENT and, as in the detail presenter, reads the record from data.data into
 * an ImmediaEvaluateDetialInfo for onSuccess, or calls onErrorView. immediaevaluatesave posts the
 * standard, both ids and names, a flag, the score total and two JSON strings to Api.IMMEDIASAVE,
 * and reports through evaluateMessage. Both methods use the params map inherited from
 * BasePresenter and clear it before filling it, and both send OkGo requests tagged with this
 * presenter.
 */
package com.bramevan.macro_ic.presenter.home.evaluatImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.ImmediaEvaluateDetialInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.evaluate.EvaluateImmediaStartPresenterinter;
import com.bramevan.macro_ic.ui.fragment.home.StartImmediateEvaluateListPageFragment;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluateImmediaStartPresenterinterImp extends BasePresenter implements EvaluateImmediaStartPresenterinter {


    /**
     * Receives every callback of both requests; it is assigned once in the constructor.
     */
    private StartImmediateEvaluateListPageFragment fragment;

    public EvaluateImmediaStartPresenterinterImp(StartImmediateEvaluateListPageFragment startImmediateEvaluateActivity) {
        this.fragment = startImmediateEvaluateActivity;
    }


    @Override
    public void loadcontent(String active_id, String passive_id) {
        params.clear();
        params.put("active_id", active_id);
        params.put("passive_id", passive_id);
        OkGo.<String>post(Api.IMMEDIAEVALUATECONTENT)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String result = response.body();
                            System.out.println("----->>" + result);
                            JSONObject jsonObject = null;
                            try {
                                JSONObject json = new JSONObject(result);
                                // optJSONObject yields null rather than throwing for a missing
                                // data key, so the catch only sees a body that is not JSON.
                                jsonObject = json.optJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (UIUtils.isEmpty(jsonObject)) {
                                fragment.onErrorView();
                            } else if (jsonObject.optJSONObject("data") == null) {
                                fragment.onErrorView();
                            } else {
                                ImmediaEvaluateDetialInfo info = JsonUtil.parseJsonToBean(jsonObject.optJSONObject("data").toString(), ImmediaEvaluateDetialInfo.class);
                                fragment.onSuccess(info);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        fragment.onErrorView();
                    }
                });
    }

    @Override
    public void immediaevaluatesave(String standard_id, String active_id, String passive_id, String active_name, String passive_name, String flag_, double real_score_sum, String scoreStr, String remarkStr) {
        // Clearing matters here because the map may still hold the keys from loadcontent. The save
        // needs its nine keys and none left over.
        params.clear();
        params.put("standard_id", standard_id);
        params.put("active_id", active_id);
        params.put("passive_id", passive_id);
        params.put("active_name", active_name);
        params.put("passive_name", passive_name);
        // Several arguments go out under other names: flag_ as flag, scoreStr as
        // forthwithScoreJson and remarkStr as forthwithSuggestJson. real_score_sum is the one
        // non-String value.
        params.put("flag", flag_);
        params.put("real_score_sum", real_score_sum);
        params.put("forthwithScoreJson", scoreStr);
        params.put("forthwithSuggestJson", remarkStr);
        OkGo.<String>post(Api.IMMEDIASAVE)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String result = response.body();
                            try {
                                JSONObject json = new JSONObject(result);
                                // optString gives "" when "state" is missing. The fragment gets
                                // the raw state and decides what it means. A body that is not JSON
                                // gets the submit-failed text.
                                String state = json.optString("state");
                                fragment.evaluateMessage(state);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                fragment.evaluateMessage("提交失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request gets the same submit-failed text as a body that is not
                        // JSON, so the fragment cannot tell those two cases apart.
                        fragment.evaluateMessage("提交失败");
                    }
                });
    }
}
