/*
 * Runs the network calls behind the member personal-info screen. Each method stages its fields in
 * the inherited params map, sends a GET or POST through OkGo, parses the JSON reply and reports to
 * the held MemberPersonInfoActivity. The dictionary lookups (getKEY, getZD) pass the caller's type
 * tag back, so the activity can tell which form field a result belongs to. addDeta saves the id it
 * gets back as the "rybid" preference. getJoinId later sends that value as memberId and stores its
 * own reply as "joinId". Replies arrive asynchronously, and every method clears the same shared
 * params map when it starts.
 */
package com.bramevan.macro_ic.presenter.home.memberImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.MemberZDBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.member.MemberPersonPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.Member.MemberPersonInfoActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberPersonPresenterinterImp  extends BasePresenter implements MemberPersonPresenterinter {

    /**
     * Screen that receives the results; it is called from inside the request callbacks, so it must
     * still be usable when a reply arrives.
     */
    private MemberPersonInfoActivity memberPersonInfoActivity;
    /**
     * Hold the last tag given to getZD and getKEY; the callbacks read the captured method
     * arguments, not these fields.
     */
    private String type,typetext;
    public MemberPersonPresenterinterImp(MemberPersonInfoActivity memberPersonInfoActivity) {
        this.memberPersonInfoActivity = memberPersonInfoActivity;
    }
    /*
    提交会员加入信息，保存返回的joinId
     */
    @Override
    public void getJoinId(String createUserId, String createUserName, String memberType, String joinObjId, String joinObjName, String position) {
        // Clearing first stops fields staged by an earlier call on this presenter from lingering
        // in the shared map.
        params.clear();
        params.put("createUserId",createUserId);
        params.put("createUserName",createUserName);
        params.put("memberType",memberType);
        params.put("joinObjId",joinObjId);
        params.put("joinObjName",joinObjName);
        params.put("position",position);
        // memberId comes from the "rybid" preference that addDeta writes on success; until then it
        // falls back to an empty string.
        params.put("memberId", PrefUtils.getprefUtils().getString("rybid",""));
        // Tagging the request with the presenter lets OkGo cancel this presenter's requests by
        // tag.
        PostRequest request= OkGo.post(Api.GETMEMBERJOINID)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A reply that is not successful matches no branch, so the activity hears nothing
                // in that case.
                if(response.isSuccessful()){
                    String body=response.body();
                    System.out.println("----------------GETJOINID"+body);
                    JSONObject object=null;
                    String state=null,data=null;
                    // If the body is not valid JSON, the exception is only printed and state and
                    // data stay null, so the failure message is shown.
                    try {
                        object=new JSONObject(body);
                        data=object.optString("data");
                        state=object.optString("state");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if(!UIUtils.isEmpty(state) && state.equals("1")){
                        // optString gives "" for a missing key and the text "null" for a JSON
                        // null, and both count as no id.
                        if(!UIUtils.isEmpty(data) && !"null".equals(data)){
                            // The id is stored before the activity is notified, so the activity
                            // can read "joinId" from preferences in its getJoinId callback.
                            PrefUtils.getprefUtils().putString("joinId",data);
                            memberPersonInfoActivity.getJoinId();
                        }else{
                            memberPersonInfoActivity.onFaild("数据提交失败");
                        }
                    }else{
                        memberPersonInfoActivity.onFaild("数据提交失败");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A transport error gets the same failure text as a rejected reply.
                memberPersonInfoActivity.onFaild("数据提交失败");
            }
        });
    }
    /*
   取默认参数的值
    */
    @Override
    public void getKEY(String param_key, String type) {
        // The response reports the type passed with this call.
        this.typetext=type;
        // The callback reads this final copy, so a later call that overwrites the field cannot
        // change the tag on an earlier response.
        final String typetext=type;
        params.clear();
        params.put("param_key",param_key);
        // An empty key is answered at once with an empty value, and no request is sent.
        if(UIUtils.isEmpty(param_key)){
            memberPersonInfoActivity.getKey("",typetext);
        }else{
            GetRequest request=OkGo.get(Api.MEMBERZDKEY)
                    .params(OkGoHelper.getOkGoHelper().initParams())
                    .tag(this);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if(response.isSuccessful()){
                        String body=response.body();
                        System.out.println("-========key"+body);
                        JSONObject object=null;
                        try {
                            object=new JSONObject(body);
                            // The body is replaced by its "data" object; optJSONObject returns
                            // null when that key is missing or not an object, which leads to the
                            // empty-value branch.
                            object=object.optJSONObject("data");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if(!UIUtils.isEmpty(object)){
                            // For example, a reply of {"data":{"param_value":"x"}} gives
                            // getKey("x", typetext).
                            memberPersonInfoActivity.getKey(object.optString("param_value"),typetext);
                        }else{
                            memberPersonInfoActivity.getKey("",typetext);
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // A failed request is reported to the activity the same way as a missing
                    // value.
                    memberPersonInfoActivity.getKey("",typetext);
                }
            });
        }
    }
    /*人员基本信息字典查询 */
    @Override
    public void getZD(String p_param_id, String type) {
        // Prefixing with "" turns a null type into the text "null" instead of storing null.
        this.type=""+type;
        params.clear();
        params.put("p_param_id",p_param_id);
        // With no parent id there is nothing to look up, so the activity gets a null result
        // carrying the requested tag.
        if(UIUtils.isEmpty(p_param_id)){
            memberPersonInfoActivity.getZD(null,type);
        }else{
            GetRequest request=OkGo.get(Api.MEMBERZD)
                    .params(OkGoHelper.getOkGoHelper().initParams())
                    .tag(this);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if(response.isSuccessful()){
                        String body=response.body();
                        MemberZDBean bean=null;
                        try {
                            bean=JsonUtil.parseJsonToBean(body,MemberZDBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The bean must hold a non-null data list with at least one entry; a parse
                        // failure leaves bean null and also lands in the (null, "") branch.
                        if(!UIUtils.isEmpty(bean) && bean.getData()!=null && bean.getData().size()>=1){
                            // The nine known tags are passed through unchanged. Any other tag
                            // drops the result: "mz" with data gives getZD(bean, "mz"), while
                            // "abc" gives getZD(null, "").
                            if(type.equals("mz")){
                                memberPersonInfoActivity.getZD(bean,"mz");
                            }else if(type.equals("shzw")){
                                memberPersonInfoActivity.getZD(bean,"shzw");
                            }else if(type.equals("dpsf")){
                                memberPersonInfoActivity.getZD(bean,"dpsf");
                            }else if(type.equals("zc")){
                                memberPersonInfoActivity.getZD(bean,"zc");
                            }else if(type.equals("xl")){
                                memberPersonInfoActivity.getZD(bean,"xl");
                            }else if(type.equals("zjlx")){
                                memberPersonInfoActivity.getZD(bean,"zjlx");
                            }else if(type.equals("rdzw")){
                                memberPersonInfoActivity.getZD(bean,"rdzw");
                            }else if(type.equals("zxzw")){
                                memberPersonInfoActivity.getZD(bean,"zxzw");
                            }else if(type.equals("zy")){
                                memberPersonInfoActivity.getZD(bean,"zy");
                            }else{
                                memberPersonInfoActivity.getZD(null,"");
                            }
                        }else{
                            memberPersonInfoActivity.getZD(null,"");
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // A network error goes to onError() instead of getZD, unlike an empty or
                    // unmatched result.
                    memberPersonInfoActivity.onError();
                }
            });
        }
    }
    /*
        新增会员基本信息
         */
    @Override
    public void addDeta(String xm, String xb, String csrq, String jg, String mz, String hyzk, String zy, String zc,
                        String ryzjlx, String ryzjbm, String dpsf, String xlmc, String xxmc, String yddh, String gddh,
                        String dzyx, String gsmc, String gszw, String rdzw, String zxzw, String ttxhmc, String ttxhzw) {
        params.clear();
        // userId comes from the "user_id" preference, or "" if it is absent; the 22 form fields
        // follow as given.
        params.put("userId",PrefUtils.getprefUtils().getString("user_id",""));
        params.put("xm",xm);
        params.put("xb",xb);
        params.put("csrq",csrq);
        params.put("jg",jg);
        params.put("mz",mz);
        params.put("hyzk",hyzk);
        params.put("zy",zy);
        params.put("zc",zc);
        params.put("ryzjlx",ryzjlx);
        params.put("ryzjbm",ryzjbm);
        params.put("dpsf",dpsf);
        params.put("xlmc",xlmc);
        params.put("xxmc",xxmc);
        params.put("yddh",yddh);
        params.put("gddh",gddh);
        params.put("dzyx",dzyx);
        params.put("gsmc",gsmc);
        params.put("gszw",gszw);
        params.put("rdzw",rdzw);
        params.put("zxzw",zxzw);
        params.put("ttxhmc",ttxhmc);
        params.put("ttxhzw",ttxhzw);
        PostRequest request=OkGo.post(Api.ADDMEMBERBASICS)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if(response.isSuccessful()){
                    String body=response.body();
                    System.out.println("----------------bodynew"+body);
                    JSONObject object=null;
                    String state=null,data=null;
                    try {
                        object=new JSONObject(body);
                        data=object.optString("data");
                        state=object.optString("state");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if(!UIUtils.isEmpty(state) && state.equals("1")){
                        if(!UIUtils.isEmpty(data) && !"null".equals(data)){
                            // The new record's id is saved as "rybid" before onSaveSuccess;
                            // getJoinId sends this value as memberId.
                            PrefUtils.getprefUtils().putString("rybid",data);
                            memberPersonInfoActivity.onSaveSuccess();
                        }else{
                            memberPersonInfoActivity.onFaild("数据提交失败");
                        }
                    }else{
                        memberPersonInfoActivity.onFaild("数据提交失败");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A transport error uses different wording from a reply the server rejected.
                memberPersonInfoActivity.onFaild("数据提交异常");
            }
        });
    }
    /*
   修改会员基本信息
    */
    @Override
    public void modifyDeta(String xm, String xb, String csrq, String jg, String mz, String hyzk, String zy, String zc,
                           String ryzjlx, String ryzjbm, String dpsf, String xlmc, String xxmc, String yddh, String gddh, String dzyx, String gsmc, String gszw,
                           String rdzw, String zxzw, String ttxhmc, String ttxhzw, String ryid) {
        // Sends the same 22 form fields as addDeta plus ryid, but no userId from preferences.
        params.clear();
        params.put("xm",xm);
        params.put("xb",xb);
        params.put("csrq",csrq);
        params.put("jg",jg);
        params.put("mz",mz);
        params.put("hyzk",hyzk);
        params.put("zy",zy);
        params.put("zc",zc);
        params.put("ryzjlx",ryzjlx);
        params.put("ryzjbm",ryzjbm);
        params.put("dpsf",dpsf);
        params.put("xlmc",xlmc);
        params.put("xxmc",xxmc);
        params.put("yddh",yddh);
        params.put("gddh",gddh);
        params.put("dzyx",dzyx);
        params.put("gsmc",gsmc);
        params.put("gszw",gszw);
        params.put("rdzw",rdzw);
        params.put("zxzw",zxzw);
        params.put("ttxhmc",ttxhmc);
        params.put("ttxhzw",ttxhzw);
        params.put("ryid",ryid);
        PostRequest request=OkGo.post(Api.MODIFYMEMBERBASE)
               .params(OkGoHelper.getOkGoHelper().initParams())
                .tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if(response.isSuccessful()){
                    String body=response.body();
                    System.out.println("----------------bodymodify"+body);
                    String state=null;
                    try {
                        JSONObject object=new JSONObject(body);
                        state=object.optString("state");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Only state is checked and data is ignored; "1".equals is null-safe, so a
                    // parse failure falls to "修改失败".
                    if("1".equals(state)){
                        memberPersonInfoActivity.onModifySuccess("修改成功");
                    }else{
                        memberPersonInfoActivity.onFaild("修改失败");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                memberPersonInfoActivity.onFaild("修改失败");
            }
        });
    }


}
