/*
 * Fetches one evaluation detail, identified by active id, passive id and topic id, for
 * EvaluateDetialListPageFragment. evaluatedetial clears and refills the params map inherited from
 * BasePresenter and posts to Api.HAVAEVALUATE through an OkGo request tagged with this presenter.
 * It looks for the record two levels down, under data.data. A record found there is mapped onto an
 * EvaluateDetialInfo for onSuccess; a missing level or a failed request ends in onErrorView.
 */
package com.bramevan.macro_ic.presenter.home.evaluatImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.EvaluateDetialInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.evaluate.EvaluateDetialPresenterinter;
import com.bramevan.macro_ic.ui.fragment.home.EvaluateDetialListPageFragment;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluateDetialActivityPresenterinterImp  extends BasePresenter implements EvaluateDetialPresenterinter {


    private EvaluateDetialListPageFragment evaluateDetialListPageFragment;

    public EvaluateDetialActivityPresenterinterImp(EvaluateDetialListPageFragment evaluateDetialListPageFragment) {
        this.evaluateDetialListPageFragment=evaluateDetialListPageFragment;
    }

    @Override
    public void evaluatedetial(String active_id, String passive_id, String topic_id) {
        params.clear();
        params.put("active_id",active_id);
        params.put("passive_id",passive_id);
        params.put("topic_id",topic_id);
        OkGo.<String>post(Api.HAVAEVALUATE)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String result = response.body();
                            System.out.println("----boy->>>" + result);
                            JSONObject jsonObject = null;
                            try {
                                JSONObject json = new JSONObject(result);
                                // optJSONObject gives null instead of throwing when data is absent
                                // or not an object, so only a body that is not JSON reaches the
                                // catch.
                                jsonObject = json.optJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (UIUtils.isEmpty(jsonObject)) {
                                evaluateDetialListPageFragment.onErrorView();
                            } else if (jsonObject.optJSONObject("data") == null) {
                                evaluateDetialListPageFragment.onErrorView();
                            } else {
                                EvaluateDetialInfo info = JsonUtil.parseJsonToBean(jsonObject.optJSONObject("data").toString(), EvaluateDetialInfo.class);
                                evaluateDetialListPageFragment.onSuccess(info);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request uses the same error view as a malformed response.
                        evaluateDetialListPageFragment.onErrorView();
                    }
                });
    }
}
