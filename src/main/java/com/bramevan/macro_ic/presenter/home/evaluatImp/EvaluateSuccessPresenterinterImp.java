/*
 * Loads the already-evaluated list for a topic page by page and searches it by name, passing
 * results to SuccessEvaluateListActivity. Each method clears and refills the params map inherited
 * from BasePresenter, then posts an OkGo request tagged with this presenter and handles the reply
 * in an anonymous StringCallback. The body's "data" part becomes bean lists through JsonUtil, and
 * the activity is told via onSuccess, onEmpty or onError. Paged loads pass an empty string as the
 * third onSuccess argument and searches pass "issearch", which lets the activity tell the two
 * kinds of result apart.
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
import com.bramevan.macro_ic.presenter.home.inter.evaluate.EvaluateSuccessPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.Evaluate.SuccessEvaluateListActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 评价完成部分
 */
public class EvaluateSuccessPresenterinterImp extends BasePresenter implements EvaluateSuccessPresenterinter{
    /**
     * Activity that receives every outcome of both requests; assigned only in the constructor.
     */
    private SuccessEvaluateListActivity successEvaluateActivity;


    public EvaluateSuccessPresenterinterImp(SuccessEvaluateListActivity successEvaluateActivity) {
        this.successEvaluateActivity = successEvaluateActivity;
    }

    @Override
    public void getSuccessEvaluate(String isAlreadyEvaluate, final String pageNo, final String pageSize, String topicId) {
        // The params map is shared between calls, so it is cleared first; otherwise active_id and
        // passive_name left by a search would remain beside this load's keys.
        params.clear();
        params.put("is_alreadyEvaluate",isAlreadyEvaluate);
        params.put("pageNo",pageNo);
        params.put("pageSize",pageSize);
        params.put("topic_id",topicId);

        // The tag lets OkGo cancel this request by presenter; the request's parameters are
        // supplied by OkGoHelper.getInstitutionId().
        OkGo.<String>post(Api.EVALUATESHOW)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().getInstitutionId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        if (response.isSuccessful()){
                            JSONObject jsonObject = null;
                            String  s = null ;

                            // optString gives an empty string when "data" is missing, and a body
                            // that is not JSON leaves s null; the isEmpty check below sends such
                            // cases to onError instead of the bean parser.
                            try {
                                 jsonObject = new JSONObject(body);
                                 s = jsonObject.optString("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (UIUtils.isEmpty(s)){
                                successEvaluateActivity.onError();
                            }else {
                                // The bean list and the server's total go to the activity with an
                                // empty marker, which identifies a paged load.
                                EvaluateStateInfo evaluateStateInfo = JsonUtil.parseJsonToBean(s.toString(), EvaluateStateInfo.class);
                                List<EvaluateStateInfo.EvaluateBean> evaluateBean = evaluateStateInfo.getEvaluateBean();
                                successEvaluateActivity.onSuccess(evaluateBean,evaluateStateInfo.getTotal(),"");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        String body = response.body();
                        successEvaluateActivity.onError();
                    }
                });
    }

    @Override
    public void evaluateSearch(String topicId, String activeId, String passiveName, String isAlreadyEvaluate) {
        // Clearing removes pageNo and pageSize from a previous load, since a search adds no paging
        // keys of its own.
        params.clear();
        params.put("topic_id",topicId);
        params.put("is_alreadyEvaluate", isAlreadyEvaluate);

        params.put("active_id",activeId);
        params.put("passive_name",passiveName);

        OkGo.<String>post(Api.EVALUATESERACH)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            String body = response.body();
                            System.out.println("-----serch>>"+body);

                            // Starting from an empty instance keeps the variable non-null if
                            // getJSONObject throws because "data" is missing or not an object.
                            SearchEvaluateInfo searchEvaluateInfo = new SearchEvaluateInfo();
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                JSONObject data = jsonObject.getJSONObject("data");
                                String s = data.toString();
                                searchEvaluateInfo = JsonUtil.parseJsonToBean(s.toString(), SearchEvaluateInfo.class);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // A missing result and an empty passive-id list both end in onEmpty,
                            // while transport failures use onError.
                            if (UIUtils.isEmpty(searchEvaluateInfo)){
                                successEvaluateActivity.onEmpty();
                            }else {

                                if (UIUtils.isEmpty(searchEvaluateInfo.getPassiveIdsList())){
                                    successEvaluateActivity.onEmpty();
                                }else{
                                    EvaluateStateInfo evaluateStateInfo = new EvaluateStateInfo();
                                    List<EvaluateStateInfo.EvaluateBean> evaluateBean = new ArrayList<>();

                                    List<SearchEvaluateInfo.EvaluateDataBean> passiveIdsList = searchEvaluateInfo.getPassiveIdsList();
                                    // Each hit is copied into the row bean the paged list also
                                    // uses, carrying name, id, plain description and HTML
                                    // description; for example, three hits give three beans and
                                    // onSuccess(list, 3, "issearch").
                                    for (int i = 0; i<searchEvaluateInfo.getPassiveIdsList().size(); i++){
                                        EvaluateStateInfo.EvaluateBean bean = new EvaluateStateInfo.EvaluateBean();
                                        bean.setInstitution_name(passiveIdsList.get(i).getInstitution_name());
                                        bean.setInstitution_id(passiveIdsList.get(i).getInstitution_id());
                                        bean.setInstitution_describe(passiveIdsList.get(i).getInstitution_describe());
                                        bean.setHtml_describe(passiveIdsList.get(i).getHtml_describe());
                                        evaluateBean.add(bean);
                                    }
                                    successEvaluateActivity.onSuccess(evaluateBean,searchEvaluateInfo.getPassiveIdsList().size(),"issearch");
                                }

                            }




                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        String body = response.body();
                        System.out.println("-----sercherror>>"+body);
                        successEvaluateActivity.onError();
                    }
                });

    }
}
