/*
 * Runs an evaluation search for a list page fragment and turns the result into the item type the
 * fragment's list already uses. evaluateSearch clears the inherited params field and fills it,
 * then posts to the search endpoint with the parameters from OkGoHelper.initParams(). The callback
 * copies each search hit into an EvaluateStateInfo.EvaluateBean and calls onSuccess with the tag
 * "issearch". Replies with no hits go to onEmpty, and network failures go to onErrorView.
 */
package com.bramevan.macro_ic.presenter.home.evaluatImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.EvaluateStateInfo;
import com.bramevan.macro_ic.bean.SearchEvaluateInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.evaluate.EvaluateStatePresenterinter;
import com.bramevan.macro_ic.ui.fragment.home.EvaluateIsOutListPageFragment;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluateIsOutActivityPresenterinterImp extends BasePresenter
        implements EvaluateStatePresenterinter {
    /**
     * Receives every result from the search callback; it is set only in the constructor.
     */
    private EvaluateIsOutListPageFragment evaluateIsOutListPageFragment;

    public EvaluateIsOutActivityPresenterinterImp(EvaluateIsOutListPageFragment evaluateIsOutListPageFragment) {
        this.evaluateIsOutListPageFragment = evaluateIsOutListPageFragment;
    }

    @Override
    public void evaluatestate(String institutionId, String institutionType, String topic_id, String is_alreadyEvaluate, String pageNo, String pageSize, String main) {

    }

    @Override
    public void evaluateGovernment(String institutionId, String topic_id, String is_alreadyEvaluate, String industryType, String main, String flag, String industryId, String institutionType) {

    }

    @Override
    public void evaluateSearch(String topic_id, String active_id, String passive_name, String is_alreadyEvaluate, String institution_type, String flag, String industry_id) {
        // Only topic_id, is_alreadyEvaluate, active_id and passive_name are put here;
        // institution_type, flag and industry_id are accepted but not sent by this implementation.
        params.clear();
        params.put("topic_id",topic_id, new boolean[0]);
        params.put("is_alreadyEvaluate",is_alreadyEvaluate, new boolean[0]);
        params.put("active_id",active_id, new boolean[0]);
        params.put("passive_name",passive_name, new boolean[0]);
        // The request is tagged with this presenter, so OkGo can cancel it by that tag; success
        // and failure both come back through the StringCallback below.
        OkGo.<String>post(Api.EVALUATESERACH).tag(this).params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A response that is not marked successful reaches no fragment callback at all.
                if (response.isSuccessful()) {
                    String body = response.body();
                    System.out.println("-----serch>>" + body);
                    // Built up front so that if getJSONObject throws for a missing or non-object
                    // "data" field, the checks below still see this fresh bean instead of null.
                    SearchEvaluateInfo searchEvaluateInfo = new SearchEvaluateInfo();
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        JSONObject data = jsonObject.getJSONObject("data");
                        searchEvaluateInfo = JsonUtil.parseJsonToBean(data.toString(), SearchEvaluateInfo.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // An empty bean and a bean with an empty passive list both end in onEmpty, so
                    // the fragment shows one empty state for either case.
                    if (UIUtils.isEmpty(searchEvaluateInfo)){
                        evaluateIsOutListPageFragment.onEmpty();
                    }else {
                        if (UIUtils.isEmpty(searchEvaluateInfo.getPassiveIdsList())) {
                            evaluateIsOutListPageFragment.onEmpty();
                        } else {
                            EvaluateStateInfo evaluateStateInfo = new EvaluateStateInfo();
                            List<EvaluateStateInfo.EvaluateBean> evaluateBean = new ArrayList<>();
                            List<SearchEvaluateInfo.EvaluateDataBean> passiveIdsList = searchEvaluateInfo.getPassiveIdsList();
                            // Each hit is copied field by field (name, id, describe, html
                            // describe) into the list item type; for example, three hits give a
                            // three-item list and a count of 3 passed with "issearch".
                            for (int i = 0; i < searchEvaluateInfo.getPassiveIdsList().size(); i++) {
                                EvaluateStateInfo.EvaluateBean bean = new EvaluateStateInfo.EvaluateBean();
                                bean.setInstitution_name(passiveIdsList.get(i).getInstitution_name());
                                bean.setInstitution_id(passiveIdsList.get(i).getInstitution_id());
                                bean.setInstitution_describe(passiveIdsList.get(i).getInstitution_describe());
                                bean.setHtml_describe(passiveIdsList.get(i).getHtml_describe());
                                evaluateBean.add(bean);
                            }
                            evaluateIsOutListPageFragment.onSuccess(evaluateBean, searchEvaluateInfo.getPassiveIdsList().size(), "issearch");
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                String body = response.body();
                // Logs whatever body the failed response carries, then switches the fragment to
                // its error view.
                System.out.println("-----sercherror>>" + body);
                evaluateIsOutListPageFragment.onErrorView();
            }
        });
    }
}
