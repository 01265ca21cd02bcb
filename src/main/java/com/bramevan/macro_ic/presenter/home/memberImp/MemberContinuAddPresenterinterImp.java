/*
 * Serves MemberContinuAdd with two requests: fetching an option list by p_param_id and posting a
 * further membership join. Both clear the params map inherited from BasePresenter, fill it and
 * start an OkGo request tagged with this presenter. The asynchronous callback then reports back to
 * the activity. Neither success callback calls the activity when the response is not successful.
 */
package com.bramevan.macro_ic.presenter.home.memberImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.MemberZDBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.member.MemberContinuAddPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.Member.MemberContinuAdd;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberContinuAddPresenterinterImp extends BasePresenter implements MemberContinuAddPresenterinter {
    private MemberContinuAdd memberContinuAdd;
    public MemberContinuAddPresenterinterImp(MemberContinuAdd memberContinuAdd) {
        this.memberContinuAdd=memberContinuAdd;
    }

    /**
     * Hands the activity the parsed list only when it has at least one entry, and null otherwise,
     * with no type label. A network error shows a toast and never calls the activity.
     */
    @Override
    public void getZD(String p_param_id) {
        params.clear();
        params.put("p_param_id",p_param_id, new boolean[0]);
        OkGo.<String>get(Api.MEMBERZD)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(response.isSuccessful()){
                            String body=response.body();
                            MemberZDBean memberZDBean=null;
                            try {
                                // Any exception while parsing is caught and leaves the bean null.
                                memberZDBean= JsonUtil.parseJsonToBean(body, MemberZDBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if(!UIUtils.isEmpty(memberZDBean)&&memberZDBean.getData()!=null&&memberZDBean.getData().size()>=1){
                                memberContinuAdd.getZD(memberZDBean);
                            }else {
                                memberContinuAdd.getZD(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showToast("数据请求有误");
                    }
                });

    }

    /**
     * Posts a further join for createUserId to the object joinObjId with the given position and
     * name. Only state "1" counts as success, and onSuccess receives nothing from the reply. Any
     * other state gets one fixed failure message, while a network error gets a different one, so
     * the activity can tell a rejected join from a failed request.
     */
    @Override
    public void continuAddMember(String createUserId, String joinObjId, String joinObjName, String position,String createUserName) {
        params.clear();
        params.put("createUserId",createUserId, new boolean[0]);
        params.put("joinObjId",joinObjId, new boolean[0]);
        params.put("joinObjName",joinObjName, new boolean[0]);
        params.put("position",position, new boolean[0]);
        params.put("createUserName",createUserName, new boolean[0]);
        OkGo.<String>post(Api.CONTINUADDMEMBER)
                  .tag(this)
                  .params(OkGoHelper.getOkGoHelper().initParams())
                  .execute(new StringCallback() {
                      @Override
                      public void onSuccess(Response<String> response) {
                            if(response.isSuccessful()){
                                String body=response.body();
                                System.out.println("----------------"+"jxjrnew"+body);
                                JSONObject jsonObject =null;
                                String state=null;
                                try {
                                     jsonObject = new JSONObject(body);
                                     jsonObject.optJSONObject("data");
                                     // optString coerces the value, so a numeric state of 1 also
                                     // passes as "1".
                                     state=jsonObject.optString("state");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if(!UIUtils.isEmpty(state)&&state.equals("1")){
                                     memberContinuAdd.onSuccess();
                                }else {
                                    memberContinuAdd.onFaild("数据提交失败");
                                }

                            }
                      }

                      @Override
                      public void onError(Response<String> response) {
                          super.onError(response);
                          memberContinuAdd.onFaild("数据提交异常");
                      }
                  });


    }
}
