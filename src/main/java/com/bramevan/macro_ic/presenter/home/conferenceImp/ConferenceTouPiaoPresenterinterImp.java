/*
 * Serves the ConferenceTouPiao screen with two requests for one meeting and user: getDate loads
 * details from CONFERENCETPDETAIL, and saveDate posts vote_options to SAVECONFERENCETP. Both share
 * the params map inherited from BasePresenter and clear it first. getDate reports through
 * onSuccess, onEmpty or onError. saveDate reports every outcome it receives, failures included,
 * through saveSuccess with a state and a message.
 */
package com.bramevan.macro_ic.presenter.home.conferenceImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.ConferenceTPBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.conference.ConferenceTouPiaoPresentinter;
import com.bramevan.macro_ic.ui.activity.home.ConFerence.ConferenceTouPiao;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ConferenceTouPiaoPresenterinterImp extends BasePresenter implements ConferenceTouPiaoPresentinter {
    /**
     * Receives all callbacks; set once by the constructor.
     */
    private ConferenceTouPiao conferenceTouPiao;

    public ConferenceTouPiaoPresenterinterImp(ConferenceTouPiao conferenceTouPiao) {
        this.conferenceTouPiao = conferenceTouPiao;
    }

    @Override
    public void getDate(String meeting_id,String user_id) {
        // Clearing drops any vote_options left by an earlier saveDate call on this presenter.
        params.clear();
        params.put("user_id",user_id,new boolean[0]);
        params.put("meeting_id",meeting_id,new boolean[0]);
        OkGo.<String>post(Api.CONFERENCETPDETAIL)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // An unsuccessful response produces no screen callback.
                        if(response.isSuccessful()){
                            String body = response.body();
                            System.out.println("-----conferencetp>>"+body);
                            JSONObject jsonObject;
                            JSONObject jsonObject1 = null;
                            try {
                                jsonObject = new JSONObject(body);
                                // optJSONObject returns null when data is missing, JSON null or
                                // not an object, so jsonObject1 serves only as a presence check
                                // here.
                                jsonObject1 = jsonObject.optJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if(!UIUtils.isEmpty(jsonObject1)){
                                // Unlike the list presenters, this maps the whole body onto
                                // ConferenceTPBean, so the bean must mirror the outer envelope
                                // with data nested inside.
                                ConferenceTPBean conferenceTPBean = JsonUtil.parseJsonToBean(body.toString(), ConferenceTPBean.class);
                                conferenceTouPiao.onSuccess(conferenceTPBean);
                            }else{
                                conferenceTouPiao.onEmpty();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A transport failure goes to onError without a toast.
                        conferenceTouPiao.onError();
                    }
                });
    }

    @Override
    public void saveDate(String meeting_id, String user_id, String vote_options) {
        params.clear();
        params.put("user_id",user_id,new boolean[0]);
        params.put("meeting_id",meeting_id,new boolean[0]);
        // vote_options is passed through exactly as the caller built it.
        params.put("vote_options",vote_options,new boolean[0]);
        OkGo.<String>post(Api.SAVECONFERENCETP)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(response.isSuccessful()){
                            String body = response.body();
                            System.out.println("-----SAVEconferencetp>>"+body);
                            JSONObject jsonObject;
                            JSONObject jsonObject1 = null;
                            try {
                                jsonObject = new JSONObject(body);
                                jsonObject1 = jsonObject.optJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // For example, {"data":{"state":"1","message":"ok"}} yields
                            // saveSuccess("1","ok"). Both {"data":null} and unparseable text leave
                            // jsonObject1 null and take the else branch with state "0".
                            if(!UIUtils.isEmpty(jsonObject1)){
                                // optString returns empty strings when state or message is absent,
                                // and those empty strings are passed on unchanged.
                                String state = jsonObject1.optString("state");
                                String message = jsonObject1.optString("message");
                                conferenceTouPiao.saveSuccess(state,message);

                            }else{
                                conferenceTouPiao.saveSuccess("0","投票失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure is also reported through saveSuccess, with state "0",
                        // so the screen has to check the state to tell success from failure.
                        conferenceTouPiao.saveSuccess("0","数据异常");
                    }
                });
    }
}
