/*
 * Serves EvaluateClassifyTwoListPageFragment with three requests whose results all go back to that
 * fragment. load posts to Api.EVALUATEQIYELIST and maps the response's data object onto a
 * GrovementInfo for onSuccess. evaluateSearch posts to Api.EVALUATESERACH and maps data onto a
 * SearchEvaluateInfo, ending in onEmpty when that object or its passive id list is empty. getOrgan
 * sends a GET to Api.EVALUATECLASSIFYTWO and maps the whole body onto an EvaluatOrganBean. Each
 * method clears and refills the params map inherited from BasePresenter before sending an OkGo
 * request tagged with this presenter. getOrgan reports success and failure alike through
 * getOrganSuccess, with null standing for no result.
 */
package com.bramevan.macro_ic.presenter.home.evaluatImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.EvaluatOrganBean;
import com.bramevan.macro_ic.bean.EvaluateStateInfo;
import com.bramevan.macro_ic.bean.GrovementInfo;
import com.bramevan.macro_ic.bean.SearchEvaluateInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.evaluate.EvaluateClassifyTwoPresenterinter;
import com.bramevan.macro_ic.ui.fragment.home.EvaluateClassifyTwoListPageFragment;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluateClassifyTwoPresenterinterImp extends BasePresenter implements EvaluateClassifyTwoPresenterinter {

    /**
     * Receives every callback; it is assigned once in the constructor.
     */
    private EvaluateClassifyTwoListPageFragment fragment;

    public EvaluateClassifyTwoPresenterinterImp(EvaluateClassifyTwoListPageFragment fragment) {
        this.fragment = fragment;
    }

    private String institutionType;

    @Override
    public void load(String institution_id, String topic_id, String is_alreadyEvaluate, String passive_id, String rankPosition, String institution_type) {
        // Clearing first keeps keys from an earlier call out of this request, for example
        // p_param_id from getOrgan or passive_name from evaluateSearch.
        params.clear();
        institutionType = institution_type;
        params.put("institution_id", institution_id);
        params.put("topic_id", topic_id);
        // rankPosition is put under the key main, not under its own name.
        params.put("main", rankPosition);
        params.put("institution_type", institution_type);
        params.put("is_alreadyEvaluate", is_alreadyEvaluate);
        OkGo.<String>post(Api.EVALUATEQIYELIST)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String result = response.body();
                            System.out.println("-----EVALUATEQIYELIST>>" + result);
                            JSONObject jsonObject = null;
                            // A body that is not JSON, or one that lacks a data object, throws
                            // here. The exception is printed and jsonObject stays null for the
                            // isEmpty check.
                            try {
                                JSONObject json = new JSONObject(result);
                                jsonObject = json.getJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (UIUtils.isEmpty(jsonObject)) {
                                fragment.onEmpty();
                            } else {
                                //解析数据格式GrovementInfo
                                GrovementInfo info = JsonUtil.parseJsonToBean(jsonObject.toString(), GrovementInfo.class);
                                // The whole data object has already been mapped onto
                                // GrovementInfo; the fragment gets it with an empty string as the
                                // second argument.
                                fragment.onSuccess(info, "");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Any request failure ends in onErrorView rather than onEmpty.
                        super.onError(response);
                        String result = response.body();
                        fragment.onErrorView();
                    }
                });
    }


    @Override
    public void evaluateSearch(String topic_id, String active_id, String passive_name, String is_alreadyEvaluate) {
        // Same four keys and endpoint as evaluateSearch in EvaluateClassifyPresenterinterImp.
        // Clearing drops main and institution_type left by load.
        params.clear();
        params.put("topic_id", topic_id);
        params.put("is_alreadyEvaluate", is_alreadyEvaluate);
        params.put("active_id", active_id);
        params.put("passive_name", passive_name);
        OkGo.<String>post(Api.EVALUATESERACH)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String result = response.body();
                            System.out.println("-----serch>>" + result);
                            JSONObject jsonObject = null;
                            // Starting from an empty SearchEvaluateInfo means a caught
                            // JSONException leaves that instance, not null, for UIUtils.isEmpty.
                            SearchEvaluateInfo info = new SearchEvaluateInfo();
                            try {
                                JSONObject json = new JSONObject(result);
                                jsonObject = json.getJSONObject("data");
                                String json1 = jsonObject.toString();
                                info = JsonUtil.parseJsonToBean(json1, SearchEvaluateInfo.class);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // An empty parse result and an empty passive id list both end in
                            // onEmpty. They are checked in that order, so the list getter runs
                            // only on an info that passed the first check.
                            if (UIUtils.isEmpty(info)) {
                                fragment.onEmpty();
                            } else {
                                if (UIUtils.isEmpty(info.getPassiveIdsList())) {
                                    fragment.onEmpty();
                                } else {
                                    EvaluateStateInfo evaluateInfo = new EvaluateStateInfo();
                                    List<EvaluateStateInfo.EvaluateBean> data = new ArrayList<>();
                                    List<SearchEvaluateInfo.EvaluateDataBean> idsList = info.getPassiveIdsList();
                                    for (int i = 0; i < info.getPassiveIdsList().size(); i++) {
                                        EvaluateStateInfo.EvaluateBean bean = new EvaluateStateInfo.EvaluateBean();
                                        bean.setInstitution_name(idsList.get(i).getInstitution_name());
                                        bean.setInstitution_id(idsList.get(i).getInstitution_id());
                                        bean.setInstitution_describe(idsList.get(i).getInstitution_describe());
                                        bean.setHtml_describe(idsList.get(i).getHtml_describe());
                                        data.add(bean);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        String result = response.body();
                        System.out.println("-----sercherror>>" + result);
                        fragment.onErrorView();
                    }
                });
    }

    @Override
    public void getOrgan(String paramId) {
        // Only p_param_id is put, and the request is a GET, unlike the POSTs sent by the other
        // methods.
        params.clear();
        params.put("p_param_id", paramId);
        OkGo.<String>get(Api.EVALUATECLASSIFYTWO)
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
                                jsonObject = json.getJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Unlike the other callbacks, the whole body rather than its data
                            // object is mapped onto EvaluatOrganBean, and its getData() list then
                            // decides the outcome.
                            EvaluatOrganBean info = JsonUtil.parseJsonToBean(result, EvaluatOrganBean.class);

                            // The && stops at a failed isEmpty check, so getData() is called only
                            // on a non-empty info. A data list of 3 entries passes info on; a list
                            // of 0 passes null.
                            if (!UIUtils.isEmpty(info) && info.getData().size() > 0) {
                                fragment.getOrganSuccess(info);
                            } else {
                                fragment.getOrganSuccess(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request also reports null, so getOrganSuccess(null) covers both
                        // no data and failure.
                        fragment.getOrganSuccess(null);
                    }
                });
    }
}
