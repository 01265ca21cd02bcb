/*
 * Backs the evaluation state activity with three list requests: a paged list by institution, a
 * list by industry, and a name search. The first two post to their own endpoints with parameters
 * from OkGoHelper.getInstitutionId(). They parse "data" straight into EvaluateStateInfo and pass
 * its list and total with an empty tag. The search posts with OkGoHelper.initParams(), converts
 * each hit into EvaluateStateInfo.EvaluateBean and passes the tag "issearch". Each method clears
 * the inherited params field before filling it, and each failure callback calls onErrorView.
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
import com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateStateActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluateStateActivityPresenterinterImp extends BasePresenter
        implements EvaluateStatePresenterinter {
    /**
     * Receives onSuccess, onEmpty and onErrorView from all three callbacks; set only in the
     * constructor.
     */
    private EvaluateStateActivity evaluateStateActivity;

    public EvaluateStateActivityPresenterinterImp(EvaluateStateActivity evaluateStateActivity) {
        this.evaluateStateActivity = evaluateStateActivity;

    }

    @Override
    public void evaluatestate(String institutionId, String industrType, String topic_id,
                              String is_alreadyEvaluate, String pageNo, String pageSize, String main) {
        // Seven fields are sent. pageNo and pageSize are passed as the caller gives them, so the
        // caller chooses the page, and the reply's total is handed on with that page's list.
        params.clear();
        params.put("institution_id", institutionId, new boolean[0]);
        params.put("institution_type", industrType, new boolean[0]);
        params.put("topic_id", topic_id, new boolean[0]);
        params.put("is_alreadyEvaluate", is_alreadyEvaluate, new boolean[0]);
        params.put("main", main, new boolean[0]);
        params.put("pageNo", pageNo, new boolean[0]);
        params.put("pageSize", pageSize, new boolean[0]);
        // Parameters come from getInstitutionId() here, while the search method uses initParams();
        // the request is tagged with this presenter so it can be cancelled by tag.
        OkGo.<String>post(Api.EVALUATEBUMENLIST).tag(this).params(OkGoHelper.getOkGoHelper().getInstitutionId()).execute(new StringCallback() {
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
                    // optJSONObject returns null for a missing "data", and a non-JSON body also
                    // leaves data null, so both cases send the activity to onEmpty rather than
                    // onErrorView.
                    if (UIUtils.isEmpty(data)) {
                        evaluateStateActivity.onEmpty();
                    } else {
                        EvaluateStateInfo evaluateStateInfo = JsonUtil.parseJsonToBean(data.toString(), EvaluateStateInfo.class);
                        List<EvaluateStateInfo.EvaluateBean> evaluateBean = evaluateStateInfo.getEvaluateBean();
                        // The empty third argument marks a normal list result, as opposed to
                        // "issearch" from the search callback.
                        evaluateStateActivity.onSuccess(evaluateBean,evaluateStateInfo.getTotal(),"");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                evaluateStateActivity.onErrorView();
            }
        });

    }

    @Override
    public void evaluateGovernment(String applyId, String topic_id,
                                   String is_alreadyEvaluate, String  industryType, String main, String flag,
                                   String industryId, String institutionType) {
        params.clear();
        // Only four fields are sent: applyId goes out as institution_id and industryType as
        // industry_type, while main, flag, industryId and institutionType are not put.
        params.put("institution_id", applyId, new boolean[0]);
        params.put("industry_type", industryType, new boolean[0]);
        params.put("topic_id", topic_id, new boolean[0]);
        params.put("is_alreadyEvaluate", is_alreadyEvaluate, new boolean[0]);
        OkGo.<String>post(Api.EVALUATEHANGYELIST).tag(this).params(OkGoHelper.getOkGoHelper().getInstitutionId()).execute(new StringCallback() {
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
                    // Handled the same way as evaluatestate: missing data means onEmpty; otherwise
                    // the parsed list and total go out with an empty tag.
                    if (UIUtils.isEmpty(data)) {
                        evaluateStateActivity.onEmpty();
                    } else {
                        EvaluateStateInfo evaluateStateInfo = JsonUtil.parseJsonToBean(data.toString(), EvaluateStateInfo.class);
                        List<EvaluateStateInfo.EvaluateBean> evaluateBean = evaluateStateInfo.getEvaluateBean();
                        evaluateStateActivity.onSuccess(evaluateBean,evaluateStateInfo.getTotal(),"");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                evaluateStateActivity.onErrorView();
            }
        });
    }

    @Override
    public void evaluateSearch(String topic_id, String active_id, String passive_name,
                               String is_alreadyEvaluate, String institution_type, String flag, String industry_id) {
        params.clear();
        params.put("topic_id", topic_id, new boolean[0]);
        params.put("is_alreadyEvaluate", is_alreadyEvaluate, new boolean[0]);
        params.put("active_id", active_id, new boolean[0]);
        params.put("passive_name", passive_name, new boolean[0]);
        params.put("institution_type", institution_type, new boolean[0]);
        // flag and industry_id travel together and only when flag is non-empty; for example, an
        // empty flag sends five fields and a set flag sends seven.
        if (!UIUtils.isEmpty(flag)) {
            params.put("flag", flag, new boolean[0]);
            params.put("industry_id", industry_id, new boolean[0]);
        }
        OkGo.<String>post(Api.EVALUATESERACH).tag(this).params(OkGoHelper.getOkGoHelper().initParams()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String body = response.body();
                    System.out.println("-----serch>>" + body);
                    // Built up front so that a getJSONObject failure on a missing or non-object
                    // "data" leaves the checks below a fresh bean rather than null.
                    SearchEvaluateInfo searchEvaluateInfo = new SearchEvaluateInfo();
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        JSONObject data = jsonObject.getJSONObject("data");
                        searchEvaluateInfo = JsonUtil.parseJsonToBean(data.toString(), SearchEvaluateInfo.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Unlike the fragment presenter, no hits are reported as onSuccess with a null
                    // list, a count of 0 and "issearch", so the activity's onSuccess must accept a
                    // null list.
                    if (UIUtils.isEmpty(searchEvaluateInfo)){
                        evaluateStateActivity.onSuccess(null,0,"issearch");
                    }else {
                        if (UIUtils.isEmpty(searchEvaluateInfo.getPassiveIdsList())) {
                            evaluateStateActivity.onSuccess(null,0,"issearch");
                        } else {
                            EvaluateStateInfo evaluateStateInfo = new EvaluateStateInfo();
                            List<EvaluateStateInfo.EvaluateBean> evaluateBean = new ArrayList<>();
                            List<SearchEvaluateInfo.EvaluateDataBean> passiveIdsList = searchEvaluateInfo.getPassiveIdsList();
                            // Each hit's name, id, description and html description are copied
                            // into a list item; for two hits the activity gets a two-item list and
                            // a count of 2.
                            for (int i = 0; i < searchEvaluateInfo.getPassiveIdsList().size(); i++) {
                                EvaluateStateInfo.EvaluateBean bean = new EvaluateStateInfo.EvaluateBean();
                                bean.setInstitution_name(passiveIdsList.get(i).getInstitution_name());
                                bean.setInstitution_id(passiveIdsList.get(i).getInstitution_id());
                                bean.setInstitution_describe(passiveIdsList.get(i).getInstitution_describe());
                                bean.setHtml_describe(passiveIdsList.get(i).getHtml_describe());
                                evaluateBean.add(bean);
                            }
                            evaluateStateActivity.onSuccess(evaluateBean, searchEvaluateInfo.getPassiveIdsList().size(), "issearch");
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Logs the failed body before showing the error view.
                String body = response.body();
                System.out.println("-----sercherror>>" + body);
                evaluateStateActivity.onErrorView();
            }
        });

    }
}
