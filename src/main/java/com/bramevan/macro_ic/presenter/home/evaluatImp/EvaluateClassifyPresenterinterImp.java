/*
 * Asks the server for evaluation totals and for evaluation search results, and reports each
 * outcome to the EvaluateClassifyListPageFragment given at construction. load and loadZF build the
 * same four-key request and differ only in endpoint, Api.EVALUATEBUMENLIST versus
 * Api.EVALUATEQIYELIST; both read total1 and total2 from the response's data object and pass them
 * to the fragment's onSuccess. evaluateSearch posts to Api.EVALUATESERACH and maps the data object
 * onto a SearchEvaluateInfo. Every method first clears and refills the params map inherited from
 * BasePresenter, then sends an OkGo request tagged with this presenter. UIUtils.isEmpty decides
 * between onEmpty and a result, and every onError ends in onErrorView.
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
import com.bramevan.macro_ic.presenter.home.inter.evaluate.EvaluateClassifyPresenterinter;
import com.bramevan.macro_ic.ui.fragment.home.EvaluateClassifyListPageFragment;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluateClassifyPresenterinterImp extends BasePresenter implements EvaluateClassifyPresenterinter {

    /**
     * Receives every result of the three requests; it is assigned once in the constructor and
     * called only from the OkGo callbacks.
     */
    private EvaluateClassifyListPageFragment evaluateClassifyListPageFragment;

    public EvaluateClassifyPresenterinterImp(EvaluateClassifyListPageFragment evaluateClassifyListPageFragment) {
        this.evaluateClassifyListPageFragment = evaluateClassifyListPageFragment;
    }

    private String institutionType;

    @Override
    public void load(String institution_id, String topic_id, String is_alreadyEvaluate, String institution_type) {
        // Clearing first matters because params is one map shared by all methods of this
        // presenter. Without it, passive_name and active_id left by an earlier evaluateSearch
        // would still sit beside the four keys put here.
        params.clear();
        institutionType = institution_type;
        params.put("institution_id", institution_id);
        params.put("topic_id", topic_id);
        params.put("is_alreadyEvaluate", is_alreadyEvaluate);
        params.put("institution_type", institution_type);

        // Tagging with the presenter puts every request it makes under one OkGo tag, so they can
        // be cancelled together by that tag. The request body is whatever map
        // OkGoHelper.initParams() returns.
        OkGo.<String>post(Api.EVALUATEBUMENLIST)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only a successful response is parsed; when isSuccessful() is false this
                        // callback returns without calling the fragment.
                        if (response.isSuccessful()) {
                            String result = response.body();
                            System.out.println("----->>" + result);
                            JSONObject jsonObject = null;
                            // A body that is not JSON, or one without a data object, throws
                            // JSONException here. It is printed, and jsonObject stays null for the
                            // isEmpty check below.
                            try {
                                JSONObject jsondata = new JSONObject(result);
                                jsonObject = jsondata.getJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (UIUtils.isEmpty(jsonObject)) {
                                evaluateClassifyListPageFragment.onEmpty();
                            } else {
                                // institution type 3 passes the two totals in the opposite order
                                if (institution_type.equals("3")) {
                                    // Worked example: with data {"total1":5,"total2":8} and type
                                    // "3" the fragment gets onSuccess(8, 5, ""). optInt turns a
                                    // missing or non-numeric total into 0.
                                    int materials_finish_no = jsonObject.optInt("total2");
                                    int materials_no = jsonObject.optInt("total1");
                                    evaluateClassifyListPageFragment.onSuccess(materials_finish_no, materials_no, "");
                                } else {
                                    // Any other type string, such as "1" or "2", lands here, so
                                    // the same data gives onSuccess(5, 8, ""). The match is exact,
                                    // so " 3" with a space also takes this branch.
                                    int materials_finish_no = jsonObject.optInt("total1");
                                    int materials_no = jsonObject.optInt("total2");
                                    evaluateClassifyListPageFragment.onSuccess(materials_finish_no, materials_no, "");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Any request failure ends in onErrorView, which keeps it apart from the
                        // onEmpty path chosen by the isEmpty check.
                        super.onError(response);
                        String result = response.body();
                        evaluateClassifyListPageFragment.onErrorView();
                    }
                });
    }

    /**
     * Identical to load in keys, parsing and the type "3" swap of totals. Only the endpoint
     * differs: Api.EVALUATEQIYELIST, which EvaluateClassifyTwoPresenterinterImp.load also posts
     * to.
     */
    @Override
    public void loadZF(String institution_id, String topic_id, String is_alreadyEvaluate, String institution_type) {
        params.clear();
        institutionType = institution_type;
        params.put("institution_id", institution_id);
        params.put("topic_id", topic_id);
        params.put("is_alreadyEvaluate", is_alreadyEvaluate);
        params.put("institution_type", institution_type);

        OkGo.<String>post(Api.EVALUATEQIYELIST)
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
                                JSONObject jsondata = new JSONObject(result);
                                jsonObject = jsondata.getJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (UIUtils.isEmpty(jsonObject)) {
                                evaluateClassifyListPageFragment.onEmpty();
                            } else {
                                // institution type 3 passes the two totals in the opposite order
                                if (institution_type.equals("3")) {
                                    // Same swap as in load: for type "3", total2 becomes the first
                                    // argument to onSuccess.
                                    int materials_finish_no = jsonObject.optInt("total2");
                                    int materials_no = jsonObject.optInt("total1");
                                    evaluateClassifyListPageFragment.onSuccess(materials_finish_no, materials_no, "");
                                } else {
                                    int materials_finish_no = jsonObject.optInt("total1");
                                    int materials_no = jsonObject.optInt("total2");
                                    evaluateClassifyListPageFragment.onSuccess(materials_finish_no, materials_no, "");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        String result = response.body();
                        evaluateClassifyListPageFragment.onErrorView();
                    }
                });
    }

    @Override
    public void evaluateSearch(String topic_id, String active_id, String passive_name, String is_alreadyEvaluate) {
        // Only the four search keys are put. Clearing removes institution_id and institution_type
        // left by load or loadZF, which would otherwise ride along.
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
                            // info starts as a fresh SearchEvaluateInfo. When the catch below runs
                            // before parseJsonToBean, it is that empty instance, not null, that
                            // reaches UIUtils.isEmpty.
                            SearchEvaluateInfo info = new SearchEvaluateInfo();
                            try {
                                JSONObject json = new JSONObject(result);
                                jsonObject = json.getJSONObject("data");
                                String json1 = jsonObject.toString();
                                info = JsonUtil.parseJsonToBean(json1, SearchEvaluateInfo.class);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Both an empty parse result and an empty passive id list end in
                            // onEmpty. The list is checked second, so getPassiveIdsList() is read
                            // only after info has passed the first check.
                            if (UIUtils.isEmpty(info)) {
                                evaluateClassifyListPageFragment.onEmpty();
                            } else {
                                if (UIUtils.isEmpty(info.getPassiveIdsList())) {
                                    evaluateClassifyListPageFragment.onEmpty();
                                } else {
                                    EvaluateStateInfo evaluateInfo = new EvaluateStateInfo();
                                    List<EvaluateStateInfo.EvaluateBean> data = new ArrayList<>();
                                    List<SearchEvaluateInfo.EvaluateDataBean> idsList = info.getPassiveIdsList();
                                    for (int i = 0; i < info.getPassiveIdsList().size(); i++) {
                                        EvaluateStateInfo.EvaluateBean bean = new EvaluateStateInfo.EvaluateBean();
                                        bean.setInstitution_name(idsList.get(i).getInstitution_name());
                                        bean.setInstitution_id(idsList.get(i).getInstitution_id());
                                        bean.setInstitution_describe(idsList.get(i).getInstitution_describe());
                                        data.add(bean);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed search ends in onErrorView, the same view the list requests
                        // use.
                        super.onError(response);
                        String result = response.body();
                        System.out.println("-----sercherror>>" + result);
                        evaluateClassifyListPageFragment.onErrorView();
                    }
                });
    }
}
