/*
 * Submits an activity enrollment form for the HdEnrollActivity screen and reports the outcome back
 * to it through bMSuccess. sendData loads the form fields into the inherited params map and posts
 * to Api.ACTIVITYBM. The callback reads state and message from the response's data object. Every
 * handled outcome, including a parse failure or a network error, ends in one bMSuccess call, with
 * state "0" and a fixed message when no data object came back.
 */
package com.bramevan.macro_ic.presenter.home.hdimp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.hd.HdBmPresentinter;
import com.bramevan.macro_ic.ui.activity.home.HdManger.HdEnrollActivity;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动报名
 */
public class HdBmPresenterinterImp extends BasePresenter implements HdBmPresentinter {
    

    /**
     * Screen that receives every result; it is held for the presenter's lifetime and called from
     * the request callbacks.
     */
    private HdEnrollActivity hdEnrollActivity;

    public HdBmPresenterinterImp(HdEnrollActivity hdEnrollActivity) {
        this.hdEnrollActivity=hdEnrollActivity;
    }

    @Override
    public void sendData(String activity_id, String member_linkman_name, String member_linkman_sex, String member_linkman_title, String member_linkman_phone, String entry_num, String remarks, String user_id)
    {
        // params is state inherited from the base class, so it is cleared first to keep keys from
        // an earlier call out of this one.
        params.clear();
        params.put("activity_id", activity_id);
        params.put("member_linkman_name", member_linkman_name);
        params.put("member_linkman_sex", member_linkman_sex);
        params.put("member_linkman_title", member_linkman_title);
        params.put("member_linkman_phone", member_linkman_phone);
        params.put("entry_num", entry_num);

        params.put("remarks", remarks);
        params.put("user_id", user_id);


        // The request is tagged with this presenter, so OkGo can cancel it by that tag.
        OkGo.<String>post(Api.ACTIVITYBM)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only a successful HTTP response is handled here; otherwise this callback
                        // reports nothing to the screen.
                        if (response.isSuccessful()) {
                            String data=response.body();
                            JSONObject objData=null;
                            System.out.println("-----hdbm>>"+data);

                            try {
                                JSONObject optdata = new JSONObject(data);
                                // optJSONObject yields null when "data" is missing or not an
                                // object, so {"data":"x"} takes the failure branch, as does a body
                                // that fails to parse.
                                objData = optdata.optJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // When a data object is present, the entry_id preference is stored as
                            // "1", and its state and message go to the screen; optString gives ""
                            // for a missing key.
                            if(!UIUtils.isEmpty(objData))
                            {
                                //有返回值
                                PrefUtils.getprefUtils().putString("entry_id","1");
                                String state = objData.optString("state");
                                String message = objData.optString("message");
                                hdEnrollActivity.bMSuccess(state,message);

                            }else
                            {
                                //异常
                                hdEnrollActivity.bMSuccess("0","报名异常");

                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network or server failure reports the same state "0" and message as a
                        // missing data object, so the screen sees both as one case.
                        hdEnrollActivity.bMSuccess("0","报名异常");
                    }

                });


    }
}
