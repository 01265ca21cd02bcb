/*
 * Serves MyEvaluateListActivity with two requests: a paged list of the user's evaluations and a
 * search by name. load posts the institution type, id and paging values. Depending on whether the
 * type is "1" or "2", it parses the data object into MyEvaluateInfo or MyEvaluateTwoInfo and
 * passes the list and a count to the matching activity callback. evaluateSearch posts an id and a
 * name, parses data into SearchImmEvaluateInfo and calls onEmpty when no match list comes back.
 * Both reuse the params map from BasePresenter and call onErrorView when the request fails.
 */
package com.bramevan.macro_ic.presenter.home.evaluatImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.ImmediaEvaluateInfo;
import com.bramevan.macro_ic.bean.MyEvaluateInfo;
import com.bramevan.macro_ic.bean.MyEvaluateTwoInfo;
import com.bramevan.macro_ic.bean.SearchImmEvaluateInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.evaluate.MyEvaluateListPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.Evaluate.MyEvaluateListActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//我的评价列表页面  接口分发 我的评价 和 我的评价搜索  实例一个获取数据方法
public class MyEvaluateListPresenterinterImp extends BasePresenter implements MyEvaluateListPresenterinter {

    /**
     * Target of every callback in this presenter; it is assigned only in the constructor.
     */
    private MyEvaluateListActivity myEvaluateListActivity;

    public MyEvaluateListPresenterinterImp(MyEvaluateListActivity myEvaluateListActivity) {

        this.myEvaluateListActivity = myEvaluateListActivity;
    }

    /**
     * Type of the most recent load. Each callback reads its own request's type, so a newer
     * load does not change how earlier pending responses are parsed.
     */
    private String type;

    /**
     * 我的评价列表数据接口
     */
    @Override
    public void load(String unitId,String type,String pageNo,String psegSize) {

        // Clearing drops keys left by a previous load or search, since both methods share the same
        // params map.
        params.clear();
        // Records the type of the most recent load.
        this.type = type;
        // Kept per request so the callback chooses the bean class of this request.
        final String requestType = type;
        // The same type string is sent to the server and later picks the parser, so the two must
        // agree.
        params.put("institution_type", type);
        params.put("institution_id", unitId);
        params.put("pageNo", pageNo);
        params.put("pageSize", psegSize);
        OkGo.<String>post(Api.MYEVALUATE)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // A reply that is not successful is ignored here, and the activity gets no
                        // callback from this handler.
                        if (response.isSuccessful()){
                            JSONObject jsonObject=null;
                            // Invalid JSON is caught and leaves jsonObject null, which then meets
                            // the emptiness check.
                            try {
                                JSONObject jsonObject1 = new JSONObject(body);
                                jsonObject=  jsonObject1.optJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (UIUtils.isEmpty(jsonObject)){
                                myEvaluateListActivity.onErrorView();
                                return;
                            }
                            //分别根据type 做出不同的变化 传回给用得地方
                            if (requestType.equals("1")){
                                int  districtNum=  jsonObject.optInt("districtNum");
                                MyEvaluateInfo myEvaluateInfo = JsonUtil.parseJsonToBean(jsonObject.toString(), MyEvaluateInfo.class);
                                List<MyEvaluateInfo.EvaluateBean> dataList = myEvaluateInfo.getDataList();
                                myEvaluateListActivity.onSuccessMyEvaluate(dataList,districtNum);
                            }if (requestType.equals("2")){
                                // Type "2" takes its count from streetNum although the local is
                                // named districtNum. For example, a reply with streetNum 5 and
                                // districtNum 3 passes 5 to onSuccessMyEvaluateTwo.
                                int  districtNum=  jsonObject.optInt("streetNum");
                                MyEvaluateTwoInfo myEvaluateTwoInfo = JsonUtil.parseJsonToBean(jsonObject.toString(), MyEvaluateTwoInfo.class);
                                List<MyEvaluateTwoInfo.EvaluateBean> dataList = myEvaluateTwoInfo.getDataList();
                                myEvaluateListActivity.onSuccessMyEvaluateTwo(dataList,districtNum);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        myEvaluateListActivity.onErrorView();
                    }
                });
    }


    /**
     * 我的评价列表页 的 搜索接口
     */
    @Override
    public void evaluateSearch(String unitId,String veteransname) {

        params.clear();
        // This search sends active_id and passive_name rather than the institution keys used by
        // load.
        params.put("active_id", unitId);
        params.put("passive_name", veteransname);

        // The search posts to a separate search endpoint rather than the list endpoint used by
        // load.
        OkGo.<String>post(Api.IMMEDIAEVALUATESERACH)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            System.out.println("-----serch>>" + body);
                            // A fresh instance is created first, so a parse failure leaves this
                            // non-null default object rather than null for the check below.
                            SearchImmEvaluateInfo searchEvaluateInfo = new SearchImmEvaluateInfo();
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                // getJSONObject throws when data is missing, unlike the
                                // optJSONObject used in load, so a reply without data lands in the
                                // catch block with the default object kept.
                                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                searchEvaluateInfo = JsonUtil.parseJsonToBean(jsonObject1.toString(), SearchImmEvaluateInfo.class);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            //说明没有
                            if (UIUtils.isEmpty(searchEvaluateInfo)) {
                                myEvaluateListActivity.onEmpty();
                                return;
                            }
                            // The match list decides between the empty state and results; an
                            // absent or empty list both go to onEmpty.
                            List<SearchImmEvaluateInfo.EvaluateDataBean> passiveIdsList = searchEvaluateInfo.getPassiveIdsList();
                            if (UIUtils.isEmpty(searchEvaluateInfo.getPassiveIdsList())) {
                                myEvaluateListActivity.onEmpty();
                                return;
                            }
                            ImmediaEvaluateInfo immediaEvaluateInfo = new ImmediaEvaluateInfo();
                            List<ImmediaEvaluateInfo.ImmediaEvaluateBean> dataList = new ArrayList();
                            // Each search match is copied field by field (name, id, describe and
                            // html describe) into an ImmediaEvaluateBean, in the order the server
                            // returned them.
                            for (int i = 0; i < searchEvaluateInfo.getPassiveIdsList().size(); i++) {
                                ImmediaEvaluateInfo.ImmediaEvaluateBean immediaEvaluateBean = new ImmediaEvaluateInfo.ImmediaEvaluateBean();
                                immediaEvaluateBean.setInstitution_name(passiveIdsList.get(i).getInstitution_name());
                                immediaEvaluateBean.setInstitution_id(passiveIdsList.get(i).getInstitution_id());
                                immediaEvaluateBean.setInstitution_describe(passiveIdsList.get(i).getInstitution_describe());
                                immediaEvaluateBean.setHtml_describe(passiveIdsList.get(i).getHtml_describe());
                                dataList.add(immediaEvaluateBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The error body is printed before the activity shows its error view.
                        String body = response.body();
                        System.out.println("-----sercherror>>"+body);
                        myEvaluateListActivity.onErrorView();
                    }
                });

    }

}
