/*
 * Fetches the street and district counts for an institution and runs a name search, reporting to
 * ImmediaEvaluateClassifyActivity. load posts to the same immediate-evaluation endpoint as the
 * per-kind list presenter, but it adds no institution_type key and reads only the two count fields
 * from "data". Both methods clear and refill the params map inherited from BasePresenter before an
 * OkGo post tagged with this presenter. Request failures go to onError, and missing data goes to
 * onEmpty.
 */
package com.bramevan.macro_ic.presenter.home.evaluatImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.ImmediaEvaluateInfo;
import com.bramevan.macro_ic.bean.SearchImmEvaluateInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.evaluate.ImmediaEvaluateClassifyPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.Evaluate.ImmediaEvaluateClassifyActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ImmediaEvaluateClassifyPresenterinterImp extends BasePresenter implements ImmediaEvaluateClassifyPresenterinter {



    /**
     * Activity that receives every outcome of both requests; assigned only in the constructor.
     */
    private ImmediaEvaluateClassifyActivity immediaEvaluateClassifyActivity;

    public ImmediaEvaluateClassifyPresenterinterImp(ImmediaEvaluateClassifyActivity immediaEvaluateClassifyActivity) {
        this.immediaEvaluateClassifyActivity = immediaEvaluateClassifyActivity;
    }

    @Override
    public void load(String institutionId, String IMMEDIAWAIT, String pageNo, String pageSize) {
        // Clearing drops active_id and passive_name that a previous evaluateSearch may have left
        // in the shared map.
        params.clear();
        params.put("institution_id",institutionId);

        params.put("pageNo",pageNo);
        params.put("pageSize",pageSize);

        // The tag lets OkGo cancel this request by presenter; the request's parameters are
        // supplied by OkGoHelper.initParams().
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
                            System.out.println("----->>"+body);
                            try {
                                jsonObject = new JSONObject(body);
                                // Unlike optJSONObject, getJSONObject throws when "data" is
                                // missing or not an object; the catch leaves data null for the
                                // isEmpty check below.
                                data= jsonObject.getJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (UIUtils.isEmpty(data)){
                                immediaEvaluateClassifyActivity.onEmpty();
                            }else {
                                // optInt gives 0 for an absent or non-numeric count, so a partial
                                // payload still reaches onSuccess; for example, data holding only
                                // "streetNum":4 yields onSuccess(4, 0, ""). The street count is
                                // passed first and the district count second.
                                int streetNum = data.optInt("streetNum");
                                int districtNum = data.optInt("districtNum");

                                immediaEvaluateClassifyActivity.onSuccess(streetNum,districtNum,"");
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        String body = response.body();
                        immediaEvaluateClassifyActivity.onError();
                    }
                });

    }

    @Override
    public void evaluateSearch(String activeId, String passiveName) {

        // Clearing removes institution_id and the paging keys set by load.
        params.clear();
        params.put("active_id",activeId);
        params.put("passive_name",passiveName);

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
                            // A missing result and an empty passive-id list both end in onEmpty.
                            if (UIUtils.isEmpty(searchEvaluateInfo)){
                                immediaEvaluateClassifyActivity.onEmpty();
                            }else {

                                if (UIUtils.isEmpty(searchEvaluateInfo.getPassiveIdsList())){
                                    immediaEvaluateClassifyActivity.onEmpty();
                                }else{
                                    ImmediaEvaluateInfo evaluateStateInfo = new ImmediaEvaluateInfo();
                                    List<ImmediaEvaluateInfo.ImmediaEvaluateBean> evaluateBean = new ArrayList<>();

                                    List<SearchImmEvaluateInfo.EvaluateDataBean> passiveIdsList = searchEvaluateInfo.getPassiveIdsList();
                                    for (int i = 0; i<searchEvaluateInfo.getPassiveIdsList().size(); i++){
                                        ImmediaEvaluateInfo.ImmediaEvaluateBean bean = new ImmediaEvaluateInfo.ImmediaEvaluateBean();
                                        bean.setInstitution_name(passiveIdsList.get(i).getInstitution_name());
                                        bean.setInstitution_id(passiveIdsList.get(i).getInstitution_id());
                                        bean.setInstitution_describe(passiveIdsList.get(i).getInstitution_describe());
                                        evaluateBean.add(bean);
                                    }
                                }

                            }




                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        String body = response.body();
                        System.out.println("-----sercherror>>"+body);

                        immediaEvaluateClassifyActivity.onError();
                    }
                });

    }
}
