/*
 * Loads one evaluation's detail for MyEvaluateDetialListPageFragment through two entry points that
 * send the same four ids to the same endpoint. Each call refills the shared params map and posts
 * with OkGo. In the callback it unwraps the nested data.data object, parses it into
 * EvaluateDetialInfo and hands it to the fragment's onSuccess. It calls onErrorView when either
 * level is missing or the request fails. The two paths differ only in the second argument to
 * onSuccess: myevaluatedetial passes the reply's suggest_is_answer string, while beevaluatedetial
 * passes an empty string.
 */
package com.bramevan.macro_ic.presenter.home.evaluatImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.EvaluateDetialInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.evaluate.MyEvaluateDetialPresenterinter;
import com.bramevan.macro_ic.ui.fragment.home.MyEvaluateDetialListPageFragment;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

//我的评价 --->详情
public class MyEvaluateDetialPresenterinterImp extends BasePresenter implements MyEvaluateDetialPresenterinter {
    /**
     * View that receives every outcome; it is set once in the constructor and called from inside
     * the OkGo callbacks.
     */
    private MyEvaluateDetialListPageFragment myEvaluateDetialListPageFragment;
    public MyEvaluateDetialPresenterinterImp(MyEvaluateDetialListPageFragment myEvaluateDetialListPageFragment ) {
        this.myEvaluateDetialListPageFragment=myEvaluateDetialListPageFragment;
    }


    /**
     *我的评价详情状态
     */
    @Override
    public void myevaluatedetial(String unitID,String veteransId,String ribeID,String standardId) {
        // params is inherited from BasePresenter and reused by every call on this presenter, so
        // clearing it first keeps keys from an earlier request out of this one.
        params.clear();
        params.put("standard_id",standardId);
        params.put("institution_id",unitID);
        params.put("passive_id",veteransId);
        params.put("forthwith_id",ribeID);
        // Tagging with this presenter lets OkGo requests from it be grouped or cancelled by that
        // tag.
        OkGo.<String>post(Api.BEEVALUATEDETIAL)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only a successful response is parsed; otherwise this handler makes no
                        // call on the fragment.
                        if (response.isSuccessful()) {
                            String body = response.body();
                            //详情数据嵌套在 data.data 中
                            JSONObject jsonObject=null;
                            // A body that is not valid JSON is caught here, so jsonObject stays
                            // null and control reaches the emptiness check below.
                            try {
                                JSONObject jsonObject1 = new JSONObject(body);
                                 jsonObject = jsonObject1.optJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (UIUtils.isEmpty(jsonObject)){
                                myEvaluateDetialListPageFragment.onErrorView();
                                return;
                            }
                            // Second level of the nesting; an outer data object without an inner
                            // data object is treated the same as a missing outer one.
                            JSONObject  optJSONObject=jsonObject.optJSONObject("data");
                            if (UIUtils.isEmpty(optJSONObject)){
                                myEvaluateDetialListPageFragment.onErrorView();
                                return;
                            }
                            // Read as a raw string beside the bean and passed separately to the
                            // fragment; org.json's optString yields an empty string when the key
                            // is absent.
                            String suggestIsAnswer= optJSONObject.optString("suggest_is_answer");
                            EvaluateDetialInfo evaluateDetialInfo = JsonUtil.parseJsonToBean(optJSONObject.toString(), EvaluateDetialInfo.class);
                            myEvaluateDetialListPageFragment.onSuccess(evaluateDetialInfo,suggestIsAnswer);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Transport or server errors end in the same error view as a malformed
                        // reply.
                        myEvaluateDetialListPageFragment.onErrorView();
                    }
                });
    }


    @Override
    public void beevaluatedetial(String unitID,String veteransId,String ribeID,String standardId) {
        params.clear();
        params.put("standard_id",standardId);
        params.put("institution_id",unitID);
        params.put("passive_id",veteransId);
        params.put("forthwith_id",ribeID);
        // Same endpoint and the same four parameters as myevaluatedetial; only the value handed to
        // the fragment differs.
        OkGo.<String>post(Api.BEEVALUATEDETIAL)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            //详情数据嵌套在 data.data 中
                            JSONObject jsonObject=null;
                            try {
                                JSONObject jsonObject1 = new JSONObject(body);
                                jsonObject = jsonObject1.optJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (UIUtils.isEmpty(jsonObject)){
                                myEvaluateDetialListPageFragment.onErrorView();
                                return;
                            }
                            JSONObject  optJSONObject=jsonObject.optJSONObject("data");
                            if (UIUtils.isEmpty(optJSONObject)){
                                myEvaluateDetialListPageFragment.onErrorView();
                                return;
                            }
                            EvaluateDetialInfo evaluateDetialInfo = JsonUtil.parseJsonToBean(optJSONObject.toString(), EvaluateDetialInfo.class);
                            // Empty string fills the slot that myevaluatedetial fills with
                            // suggest_is_answer.
                            myEvaluateDetialListPageFragment.onSuccess(evaluateDetialInfo,"");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failed requests show the error view, as in myevaluatedetial.
                        myEvaluateDetialListPageFragment.onErrorView();
                    }
                });
    }

}
