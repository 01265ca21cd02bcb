/*
 * Loads one page of the user's activities for HdPageingFragment, using the same endpoint and
 * request shape as the other list presenter. getDate puts the user, activity_state, pageNo and
 * pageSize into the inherited params and posts to Api.MYACTIVITY. The callback parses the text
 * under data into an HdListBean and passes its items and total to getDateSuccess. Missing or
 * unusable data ends in getIdError, and a network failure ends in getDateError.
 */
package com.bramevan.macro_ic.presenter.home.hdimp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.HdListBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.hd.HdListPresentinter;
import com.bramevan.macro_ic.ui.fragment.home.HdPageingFragment;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动列表
 */
public class HdListingPresenterinterImp extends BasePresenter implements HdListPresentinter {

    /**
     * Paging fragment that receives results; the field keeps the name used by the sibling list
     * presenter.
     */
    private HdPageingFragment hdPageFragment;

    public HdListingPresenterinterImp(HdPageingFragment hdPageFragment) {
        this.hdPageFragment = hdPageFragment;

    }

    @Override
    public void getDate(String user_id, String activity_state, long pageNo, long pageSize) {

        // Cleared so that paging values from a previous request on this presenter cannot remain in
        // params.
        params.clear();
        params.put("user_id", user_id);
        params.put("activity_state", activity_state);
        // Page number and size are sent as longs without checks, so zero or negative values go to
        // the server unchanged.
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);

        OkGo.<String>post(Api.MYACTIVITY)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String data=response.body();
                            String objData=null;
                            System.out.println("-----HDLIST>>"+data);

                            //解析data
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                jsonObject.optString("message");

                                // The text under data is kept apart from the outer envelope and
                                // parsed into HdListBean below; a body that fails to parse leaves
                                // it null.
                                objData = jsonObject.optString("data");

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if(!UIUtils.isEmpty(objData))
                            {
                                //有返回值
                                HdListBean hdListBean=JsonUtil.parseJsonToBean(objData,HdListBean.class);
                                // A null bean or an item list that isEmpty judges empty reports
                                // getIdError; only a populated list reaches getDateSuccess along
                                // with the total.
                                if(!UIUtils.isEmpty(hdListBean)&&!UIUtils.isEmpty(hdListBean.getData()))
                                {
                                    hdPageFragment.getDateSuccess(hdListBean.getData(),hdListBean.getTotal());
                                }else
                                {
                                    //数据异常
                                    hdPageFragment.getIdError();
                                }

                            }else
                            {
                                //异常
                                hdPageFragment.getIdError();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network failures signal getDateError rather than getIdError, so the
                        // fragment can treat a lost connection differently from bad data.
                        hdPageFragment.getDateError();
                    }

                });

    }
}
