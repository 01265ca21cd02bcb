/*
 * Loads one page of evaluations for the stored institution, filtered by evaluation flag and state,
 * and hands the result to EvaluateListPageFragment. evaluateWait clears and refills the inherited
 * params map and posts to the wait endpoint. The callback then turns the body's "data" object into
 * EvaluateInfo and chooses between the fragment's onSuccess, onEmpty and onErrorView.
 */
package com.bramevan.macro_ic.presenter.home.evaluatImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.EvaluateInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.evaluate.EvaluateWaitPresenterinter;
import com.bramevan.macro_ic.ui.fragment.home.EvaluateListPageFragment;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 评价待定部分
 */
public class EvaluateWaitActivityPresenterinterImp extends BasePresenter implements EvaluateWaitPresenterinter {

    /**
     * Fragment that receives every outcome of the request; assigned only in the constructor.
     */
    private EvaluateListPageFragment evaluateListPageFragment;

    public EvaluateWaitActivityPresenterinterImp(EvaluateListPageFragment evaluateListPageFragment) {
        this.evaluateListPageFragment=evaluateListPageFragment;
    }

    @Override
    public void evaluateWait(String isEvaluate, String evaluateState, final String pageNo, final String pageSize) {
        params.clear();
        params.put("is_evaluate",isEvaluate);
        params.put("evaluate_state",evaluateState);
        params.put("pageNo",pageNo);
        params.put("pageSize",pageSize);
        // The institution id is read from stored preferences at call time and falls back to an
        // empty string when none has been saved.
        params.put("institution_id", PrefUtils.getprefUtils().getString("institution_id",""));

        OkGo.<String>post(Api.EVALUATEWAIT)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().getInstitutionId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        if (response.isSuccessful()){
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                // optJSONObject returns null rather than throwing when "data" is
                                // absent or not an object, so that case is handled by the empty
                                // check below instead of the catch block.
                                JSONObject data = jsonObject.optJSONObject("data");

                                if (UIUtils.isEmpty(data)){
                                    evaluateListPageFragment.onEmpty();
                                }else {
                                    EvaluateInfo evaluateInfo = JsonUtil.parseJsonToBean(data.toString(), EvaluateInfo.class);
                                    List<EvaluateInfo.EvaluateBean> evaluateBean = evaluateInfo.getEvaluateBean();
                                     // A parsed object with no rows also shows the empty view;
                                     // otherwise the rows, the server total and the institution
                                     // type reach the fragment.
                                     if (UIUtils.isEmpty(evaluateInfo)||UIUtils.isEmpty(evaluateBean)){
                                         evaluateListPageFragment.onEmpty();
                                     }else {
                                         evaluateListPageFragment.onSuccess(evaluateBean,evaluateInfo.getTotal(),evaluateInfo.getInstitutionType());
                                     }
                                }


                            } catch (JSONException e) {
                                // A body that is not valid JSON is logged and the fragment
                                // shows its error view.
                                e.printStackTrace();
                                evaluateListPageFragment.onErrorView();
                            }


                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Request failures use the same onErrorView as bodies that are not valid
                        // JSON.
                        evaluateListPageFragment.onErrorView();
                    }
                });

    }



}
