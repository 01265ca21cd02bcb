/*
 * Backs the company honour screen. It saves or edits an honour record, looks up a dictionary value
 * by key, loads a child list for a parent id, and deletes honours by id. Each call clears the
 * inherited params map, issues one OkGo request tagged with this presenter, and reports to a
 * matching activity method. getKEY and getZD pass the caller's index, plus the label or type, back
 * unchanged, so the activity can route each asynchronous reply to the field that asked for it.
 * They also keep copies in fields, but their callbacks read the captured parameters, not the
 * fields.
 */
package com.bramevan.macro_ic.presenter.home.memberImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.MemberZDBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.member.MemberCompanyHJPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.Member.MemberCompanyHJActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberCompanyHJPresenterinterImp extends BasePresenter implements MemberCompanyHJPresenterinter {

    private MemberCompanyHJActivity memberCompanyHJActivity;
    /**
     * Stores the last index passed to getKEY or getZD. The callbacks use their own captured index
     * instead.
     */
    private int index = 0;
    private String type;
    private String typetext;
    /**
     * "1" means adding a record and any other value means editing one. This only selects which
     * success or failure text is shown.
     */
    private String isModify = "1"; // 1添加 2 修改

    public MemberCompanyHJPresenterinterImp(MemberCompanyHJActivity memberCompanyHJActivity) {
        this.memberCompanyHJActivity = memberCompanyHJActivity;
    }


    @Override
    public void sendDate(String dataJson,String isModify) {
        this.isModify = isModify;
        params.clear();
        params.put("dataJson",dataJson);
        // This request takes its params from getUserIdParams, not initParams as every other
        // request in this class does.
        OkGo.<String>post(Api.MEMBERCOMPANHJ)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().getUserIdParams())
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            System.out.println("==========hjbody>>>" + body);

                            JSONObject jsonObject = null;
                            String state = null;
                            String message = null;
                            try {
                                jsonObject = new JSONObject(body);
                                state = jsonObject.optString("state");
                                message = jsonObject.optString("message");


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // When state is "1", the activity gets a fixed text: one for adding,
                            // another for editing.
                            if(!UIUtils.isEmpty(state) && state.equals("1")){
                                if(isModify.equals("1")){
                                    memberCompanyHJActivity.onSaveSuccess("保存成功");
                                }else{
                                    memberCompanyHJActivity.onSaveSuccess("修改成功");
                                }

                            }else{
                                // Both branches pass the server's "message", which is "" if absent
                                // and null if the body was not JSON, so the add-versus-edit choice
                                // does not change the result here.
                                if(isModify.equals("1")){
                                    memberCompanyHJActivity.onSaveErro(message);
                                }else{
                                    memberCompanyHJActivity.onSaveErro(message);
                                }
                            }


                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only transport failures get a fixed failure text chosen by the isModify
                        // flag.
                        if(isModify.equals("1")){
                            memberCompanyHJActivity.onSaveErro("保存失败");
                        }else{
                            memberCompanyHJActivity.onSaveErro("修改失败");
                        }

                    }
                });
    }

    @Override
    public void getKEY(String key,String typetext,int index) {
        this.typetext = typetext;
        this.index = index;
        params.clear();
        // A null or empty key gets an answer at once, with no request, before this method returns.
        if (UIUtils.isEmpty(key)) {
            memberCompanyHJActivity.getKey("", typetext,index);
        } else {
            params.put("param_key", key);
            OkGo.<String>get(Api.MEMBERZDKEY)
                    .tag(this)
                    .params(OkGoHelper.getOkGoHelper().initParams())
                    .execute(new StringCallback() {

                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response.isSuccessful()) {
                                String body = response.body();
                                System.out.println("-========key" + body);
                                JSONObject jsonObject = null;
                                JSONObject jsondata = null;
                                try {
                                    jsonObject = new JSONObject(body);
                                    jsondata = jsonObject.optJSONObject("data");


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                if (!UIUtils.isEmpty(jsondata)) {
                                    // index and typetext are this call's parameters captured by
                                    // the callback, so an overlapping getKEY call cannot change
                                    // which label this value is reported under.
                                    memberCompanyHJActivity.getKey(jsondata.optString("param_value"), typetext, index);

                                } else {
                                    // Fires when "data" is missing or not an object, including
                                    // when the body fails to parse, because jsondata then stays
                                    // null.
                                    memberCompanyHJActivity.getKey("", typetext, index);

                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // A network failure also reports "", so the activity always gets an
                            // answer for each lookup.
                            memberCompanyHJActivity.getKey("", typetext, index);


                        }
                    });
        }

    }

    @Override
    public void getZD(String id,String type,int index) {
        // The stored copy turns null into "null". The callback compares the parameter type
        // instead, and "sjjb".equals(null) is simply false.
        this.type = type + "";
        this.index = index;
        params.clear();
        // An empty id gets a null reply at once, before this method returns.
        if(UIUtils.isEmpty(id)){
            memberCompanyHJActivity.getZD(null, "", index);
        }else{
            params.put("p_param_id",id);
            OkGo.<String>get(Api.MEMBERZD)
                    .tag(this)
                    .params(OkGoHelper.getOkGoHelper().initParams())
                    .execute(new StringCallback() {

                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response.isSuccessful()) {
                                String body = response.body();
                                MemberZDBean memberZDBean = null;
                                try {
                                    // The whole body, not just its "data" field, is parsed into
                                    // MemberZDBean. A parse failure is caught and leaves the bean
                                    // null.
                                    memberZDBean = JsonUtil.parseJsonToBean(body, MemberZDBean.class);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if(!UIUtils.isEmpty(memberZDBean)){
                                    if(memberZDBean.getData() != null && memberZDBean.getData().size() >= 1){
                                        // A non-empty list for any type other than "sjjb" is still
                                        // answered with null and "", so the loaded entries are
                                        // dropped for those types.
                                        if("sjjb".equals(type)){
                                            memberCompanyHJActivity.getZD(memberZDBean, type,index);
                                        }else{
                                            memberCompanyHJActivity.getZD(null, "",index);
                                        }

                                    }else{
                                        memberCompanyHJActivity.getZD(null, "", index);

                                    }

                                }else{
                                    memberCompanyHJActivity.getZD(null, "",index);
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // On failure no getZD call is made, so the activity hears nothing back
                            // for this request.
                            super.onError(response);
                        }
                    });
        }

    }

    @Override
    public void delry(String ids) {
        params.clear();
        params.put("ids",ids);
        OkGo.<String>post(Api.DELETEMEMBERHONOR)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();

                            JSONObject jsonObject = null;
                            String state = null;
                            try {
                                jsonObject = new JSONObject(body);
                                state = jsonObject.optString("state");


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Only a state of exactly "1" gives the success text. An unparsable
                            // body, a missing state or any other value gives the failure text.
                            if(!UIUtils.isEmpty(state) && state.equals("1")){
                                memberCompanyHJActivity.delSuccess("删除成功");
                            }else{
                                memberCompanyHJActivity.delSuccess("删除失败");
                            }


                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        memberCompanyHJActivity.delSuccess("删除失败");

                    }
                });
    }


}
