/*
 * Loads immediate evaluations for an institution in one of two kinds and searches them by name,
 * reporting to ImmediateEvaActivity. load sends the kind as institution_type, and the callback
 * parses "data" with a different bean class for each kind. Kind "1" uses ImmediaEvaluateInfo with
 * districtNum and onSuccess, and kind "2" uses ImmediaEvaluateTwoInfo with streetNum and
 * onSuccessTwo. Both methods clear and refill the params map inherited from BasePresenter before
 * posting, so calls on one presenter overwrite each other's keys. Search results always come back
 * through onSuccess tagged "issearch", including a search with no hits.
 */
package com.bramevan.macro_ic.presenter.home.evaluatImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.ImmediaEvaluateInfo;
import com.bramevan.macro_ic.bean.ImmediaEvaluateTwoInfo;
import com.bramevan.macro_ic.bean.SearchImmEvaluateInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.evaluate.ImmediaEvaluatePresenterinter;
import com.bramevan.macro_ic.ui.activity.home.Evaluate.ImmediateEvaActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ImmediaEvaluateActivityPresenterinterImp extends BasePresenter implements ImmediaEvaluatePresenterinter{

    /**
     * Activity that receives every outcome of load and evaluateSearch.
     */
    private ImmediateEvaActivity immediateEvaActivity;
    /**
     * Type of the latest load call.
     */
    private String type;

    public ImmediaEvaluateActivityPresenterinterImp(ImmediateEvaActivity immediateEvaActivity) {

        this.immediateEvaActivity=immediateEvaActivity;
    }

    /**
     * immediaEvaluateType and pageNo are final so that the anonymous callback can still read them
     * after load has returned.
     */
    @Override
    public void load(String institutionId, final String immediaEvaluateType, final String pageNo, String pageSize) {
        params.clear();
        // Records the latest type; the callback picks the parser from its own request's type.
        type = immediaEvaluateType;
        params.put("institution_id",institutionId);
        params.put("institution_type",immediaEvaluateType);
        params.put("pageNo",pageNo);
        params.put("pageSize",pageSize);

        OkGo.<String>post(Api.IMMEDIAEVALUATE)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            String body = response.body();
                            JSONObject jsonObject = null;
                            JSONObject data = null;
                            try {
                                jsonObject = new JSONObject(body);
                                data = jsonObject.optJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // data stays null when the body is not JSON or lacks a "data" object,
                            // and the parsing below runs only after the isEmpty check has passed.
                            if (UIUtils.isEmpty(data)||data.equals("null")){
                                immediateEvaActivity.onEmpty();
                            }else {
                                // districtNum is read with optInt, which yields 0 when the key is
                                // missing; for example, data holding "districtNum":3 gives
                                // onSuccess(list, 3, ""). A kind other than "1" or "2" enters
                                // neither branch, so the activity gets no callback.
                                if (immediaEvaluateType.equals("1")){
                                    int districtNum = data.optInt("districtNum");
                                    ImmediaEvaluateInfo immediaEvaluateInfo = JsonUtil.parseJsonToBean(data.toString(), ImmediaEvaluateInfo.class);
                                    List<ImmediaEvaluateInfo.ImmediaEvaluateBean> topicEvaluateList = immediaEvaluateInfo.getTopicEvaluateList();
                                    immediateEvaActivity.onSuccess(topicEvaluateList,districtNum,"");
                                }

                                // Kind "2" is parsed with its own bean class and reported through
                                // onSuccessTwo with streetNum, which is again 0 when absent.
                                if (immediaEvaluateType.equals("2")){
                                    int streetNum = data.optInt("streetNum");
                                    ImmediaEvaluateTwoInfo immediaEvaluateInfo = JsonUtil.parseJsonToBean(data.toString(), ImmediaEvaluateTwoInfo.class);
                                    immediateEvaActivity.onSuccessTwo(immediaEvaluateInfo.getTopicEvaluateList(),streetNum,"");
                                }


                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        String body = response.body();
                        System.out.println("=====body=>>"+body);
                        immediateEvaActivity.onError();
                    }
                });

    }

    @Override
    public void evaluateSearch(String activeId, String passiveName, String institutionType) {
        // Clearing removes institution_id and the paging keys left by load, so the map holds only
        // the three search keys.
        params.clear();
        params.put("active_id",activeId);
        params.put("passive_name",passiveName);
        params.put("institution_type",institutionType);


        OkGo.<String>post(Api.IMMEDIAEVALUATESERACH)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            String body = response.body();
                            System.out.println("-----serch>>"+body);


                            // A fresh empty instance keeps the variable non-null when
                            // getJSONObject throws because "data" is missing or not an object.
                            SearchImmEvaluateInfo searchEvaluateInfo = new SearchImmEvaluateInfo();
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                JSONObject data = jsonObject.getJSONObject("data");
                                String s = data.toString();

                                searchEvaluateInfo = JsonUtil.parseJsonToBean(s.toString(), SearchImmEvaluateInfo.class);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Here an empty result is reported as onSuccess with a null list, a
                            // zero count and the "issearch" marker rather than as onEmpty, so the
                            // activity's onSuccess must accept a null list.
                            if (UIUtils.isEmpty(searchEvaluateInfo) ){
                                immediateEvaActivity.onSuccess(null,0,"issearch");
                            }else {

                                if (UIUtils.isEmpty(searchEvaluateInfo.getPassiveIdsList())){
                                    immediateEvaActivity.onSuccess(null,0,"issearch");
                                }else{
                                    ImmediaEvaluateInfo evaluateStateInfo = new ImmediaEvaluateInfo();
                                    List<ImmediaEvaluateInfo.ImmediaEvaluateBean> evaluateBean = new ArrayList<>();

                                    List<SearchImmEvaluateInfo.EvaluateDataBean> passiveIdsList = searchEvaluateInfo.getPassiveIdsList();
                                    // Each hit becomes an ImmediaEvaluateInfo row with name, id,
                                    // description and HTML description copied over; for example,
                                    // two hits give onSuccess(list of 2, 2, "issearch"). Hits
                                    // always use this bean and onSuccess, even when
                                    // institutionType is "2", whose load results go through
                                    // onSuccessTwo instead.
                                    for (int i = 0; i<searchEvaluateInfo.getPassiveIdsList().size(); i++){
                                        ImmediaEvaluateInfo.ImmediaEvaluateBean bean = new ImmediaEvaluateInfo.ImmediaEvaluateBean();
                                        bean.setInstitution_name(passiveIdsList.get(i).getInstitution_name());
                                        bean.setInstitution_id(passiveIdsList.get(i).getInstitution_id());
                                        bean.setInstitution_describe(passiveIdsList.get(i).getInstitution_describe());
                                        bean.setHtml_describe(passiveIdsList.get(i).getHtml_describe());
                                        evaluateBean.add(bean);
                                    }
                                    immediateEvaActivity.onSuccess(evaluateBean,searchEvaluateInfo.getPassiveIdsList().size(),"issearch");
                                }

                            }




                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        String body = response.body();
                        System.out.println("-----sercherror>>"+body);

                        immediateEvaActivity.onError();
                    }
                });

    }
}
