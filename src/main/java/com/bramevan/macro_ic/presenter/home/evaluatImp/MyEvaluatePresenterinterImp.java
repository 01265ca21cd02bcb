/*
 * Feeds MyEvaluatePageFragment with two requests. The classify call returns counts of street-level
 * and district-level evaluations, and the other returns a paged list of evaluations received. Each
 * call clears and fills the shared params map, then posts with OkGo tagged by this presenter. It
 * reads the data object of the JSON reply and passes the result to a fragment callback, falling
 * back to onErrorView when data is absent or the request fails.
 */
package com.bramevan.macro_ic.presenter.home.evaluatImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.BeEvaluateInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.evaluate.MyEvaluatePresenterinter;
import com.bramevan.macro_ic.ui.fragment.home.MyEvaluatePageFragment;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//主页--评价---》我的评价分类 与 被评价列表
public class MyEvaluatePresenterinterImp extends BasePresenter implements MyEvaluatePresenterinter {
    //传递数据给页面
    private MyEvaluatePageFragment myEvaluatePageFragment;

    /**
     * The fragment is stored and receives all results and errors from both requests.
     */
    public MyEvaluatePresenterinterImp(MyEvaluatePageFragment myEvaluatePageFragment) {
        this.myEvaluatePageFragment = myEvaluatePageFragment;
    }

    /**
     *我的评支分类个数
     */
    @Override
    public void myEvaluateClassify(String unitId) {
        // Only institution_id is sent here, to the same endpoint that the list screen's load calls
        // with type and paging keys.
        params.clear();
        params.put("institution_id",unitId);
        OkGo.<String>post(Api.MYEVALUATE)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        if (response.isSuccessful()){
                            JSONObject jsonObject=null;
                            try {
                                JSONObject jsonObject1 = new JSONObject(body);
                                 jsonObject=  jsonObject1.optJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // A missing data object, or a body that failed to parse and left
                            // jsonObject null, shows the error view instead of zero counts.
                            if (UIUtils.isEmpty(jsonObject)){
                                myEvaluatePageFragment.onErrorView();
                                return;
                            }
                            // optInt returns 0 for an absent key, so a missing count arrives as 0.
                            // Note the callback takes streetNum first and districtNum second; for
                            // example, districtNum 4 and streetNum 7 are passed as (7, 4).
                            int  districtNum=  jsonObject.optInt("districtNum");
                            int  streetNum=  jsonObject.optInt("streetNum");
                            myEvaluatePageFragment.onSuccessMyEvaluateClassify(streetNum,districtNum);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        myEvaluatePageFragment.onErrorView();
                    }
                });

    }


    /**
     *被评支接口请求
     */
    @Override
    public void beEvaluate(String unitId, int page, int pageSize) {
        params.clear();
        params.put("institution_id",unitId);
        // Page and page size are put as ints here, whereas the list screen's load passes them as
        // strings.
        params.put("pageNo",page);
        params.put("pageSize",pageSize);
        OkGo.<String>post(Api.BEEVALUATE)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            String body = response.body();
                            System.out.println("------------>>>>"+body);
                            JSONObject jsonObject=null;
                            try {
                                JSONObject jsonObject1 = new JSONObject(body);
                                // optJSONObject returns null for a missing data key instead of
                                // throwing, so that case reaches the emptiness check below.
                                jsonObject=  jsonObject1.optJSONObject("data");
                                System.out.println("--------"+jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (UIUtils.isEmpty(jsonObject)){
                                myEvaluatePageFragment.onErrorView();
                                return;
                            }
                            // The whole data object is mapped to BeEvaluateInfo, and its total is
                            // passed with the page's list so the fragment has the overall count
                            // alongside the current page.
                            BeEvaluateInfo beEvaluateInfo = JsonUtil.parseJsonToBean(jsonObject.toString(), BeEvaluateInfo.class);
                            List<BeEvaluateInfo.EvaluateBean> dataList = beEvaluateInfo.getDataList();
                            myEvaluatePageFragment.onSuccessBeEvaluate(dataList,beEvaluateInfo.getTotal());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Any request failure ends in the fragment's error view, matching the
                        // classify call.
                        myEvaluatePageFragment.onErrorView();
                    }
                });

    }
}
