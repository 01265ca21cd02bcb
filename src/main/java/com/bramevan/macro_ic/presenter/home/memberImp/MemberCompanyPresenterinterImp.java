/*
 * Backs the company-member form in MemberCompanyBasicActivity: it looks up single keyword values
 * and option lists, creates or updates the company's basic record, and requests a join id. Each
 * public method clears the params map inherited from BasePresenter and fills it. Except for an
 * empty getKEY keyword, it then starts an OkGo request tagged with this presenter and returns at
 * once, and the callback reports to the activity later. The methods share state through PrefUtils:
 * a successful create writes qyid, which getJoinId reads as memberId before it writes joinId. Each
 * success callback does nothing when the response is not successful.
 */
package com.bramevan.macro_ic.presenter.home.memberImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.MemberZDBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.member.MemberCompanyBasePresenterinter;
import com.bramevan.macro_ic.ui.activity.home.Member.MemberCompanyBasicActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberCompanyPresenterinterImp extends BasePresenter implements MemberCompanyBasePresenterinter {
    private MemberCompanyBasicActivity memberCompanyBasicActivity;
    public MemberCompanyPresenterinterImp(MemberCompanyBasicActivity memberCompanyBasicActivity) {
        this.memberCompanyBasicActivity=memberCompanyBasicActivity;
    }

    /**
     * Looks up the value stored under keyword and hands it to the activity's getKey together with
     * typetext, which comes back unchanged so the activity can tell which field asked. An empty
     * keyword is answered at once with an empty value, and no request is sent. A network error, or
     * a reply without a data object that UIUtils.isEmpty accepts, also ends in getKey with an
     * empty value.
     */
    @Override
    public void getKEY(String keyword,String typetext) {
        // The response handler reads the argument of this call rather than this field, so each
        // response keeps its own typetext.
        this.typetext=typetext;
        params.clear();
        if(UIUtils.isEmpty(keyword)){
            memberCompanyBasicActivity.getKey("",typetext);
        }else {
            params.put("param_key",keyword, new boolean[0]);
            // Tagging the request with this presenter lets OkGo cancel it by tag together with the
            // presenter's other requests.
            OkGo.<String>get(Api.MEMBERZDKEY)
                    .tag(this)
                    .params(OkGoHelper.getOkGoHelper().initParams())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if(response.isSuccessful()){
                                String body=response.body();
                                System.out.println("-========key"+body);
                                JSONObject dataobj=null;
                                try {
                                    // optJSONObject gives null when data is missing or is not an
                                    // object, and a body that fails to parse also leaves dataobj
                                    // null.
                                    dataobj = new JSONObject(body).optJSONObject("data");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if(!UIUtils.isEmpty(dataobj)){
                                    // Example: a data object {"param_value":"abc"} gives
                                    // getKey("abc", typetext), while a data object without
                                    // param_value gives getKey("", typetext), because optString
                                    // defaults to an empty string.
                                    memberCompanyBasicActivity.getKey(dataobj.optString("param_value"),typetext);
                                }else {
                                    memberCompanyBasicActivity.getKey("",typetext);
                                }

                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            memberCompanyBasicActivity.getKey("",typetext);
                        }
                    });
        }

    }
   private String type;
    /**
     * Fetches the option list for p_param_id and returns it through the activity's getZD, labelled
     * with type. Only the types shzw, qylx and hyfl are forwarded with data. Any other type,
     * including null, gets getZD(null, ""). A network error calls the activity's onError instead
     * of getZD.
     */
    @Override
    public void getZD(String p_param_id, String type) {
        // String concatenation stores a null type as the text "null".
        this.type=""+type;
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
                                // Any exception from parsing, not only a JSON error, is caught and
                                // leaves memberZDBean null.
                                memberZDBean= JsonUtil.parseJsonToBean(body, MemberZDBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A bean is passed on only when its data list has at least one entry.
                            // For example, type qylx with three entries gives getZD(bean, "qylx"),
                            // while an empty list gives getZD(null, "") whatever the type.
                            if(!UIUtils.isEmpty(memberZDBean)&&memberZDBean.getData()!=null&&memberZDBean.getData().size()>=1){
                                // type here is getZD's parameter, not the field, so each response
                                // is routed by the type its own call passed.
                                if("shzw".equals(type)){
                                    memberCompanyBasicActivity.getZD(memberZDBean,"shzw");
                                }else if("qylx".equals(type)){
                                    memberCompanyBasicActivity.getZD(memberZDBean,"qylx");
                                }else if("hyfl".equals(type)){
                                    memberCompanyBasicActivity.getZD(memberZDBean,"hyfl");
                                }else {
                                    memberCompanyBasicActivity.getZD(null,"");
                                }
                            }else {
                                memberCompanyBasicActivity.getZD(null,"");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // In this case the activity gets onError and no getZD call at all.
                        memberCompanyBasicActivity.onError();
                    }
                });

    }

    /**
     * Creates the company's basic record for the user whose id is read from the user_id
     * preference, which defaults to an empty string. On success the server's data field is taken
     * as the new company id and stored under qyid; getJoinId sends that preference as memberId, so
     * if it was never stored getJoinId sends an empty memberId. zczj is a boxed Double handed to
     * put's numeric overload, so a null value is unboxed and throws before any request is made.
     */
    @Override
    public void addCompanyBase(String qymc, String tyshxydm, String hyfl, String qylx, String qyzcdz, Double zczj, String clrq, String qywz, String phone, String fax, String zipCode, int staffNumber, int partyNumber, int collegeNumber, String isSociety, String qypp, String jyfw, String lxrxm, String lxrlxfs, String sfbrzwgxjsqy, String gxjsqyrzjg, String sfhdwmzyjckq, String wmzyrzbm, String sftgzlglrz, String zlglrzmb) {
        params.clear();
        params.put("userId", PrefUtils.getprefUtils().getString("user_id",""), new boolean[0]);
        params.put("qymc",qymc, new boolean[0]);
        params.put("tyshxydm",tyshxydm, new boolean[0]);
        params.put("hyfl",hyfl, new boolean[0]);
        params.put("qylx",qylx, new boolean[0]);
        params.put("qyzcdz",qyzcdz, new boolean[0]);
        params.put("zczj",zczj, new boolean[0]);
        params.put("clrq",clrq, new boolean[0]);
        params.put("qywz",qywz, new boolean[0]);
        params.put("phone",phone, new boolean[0]);
        params.put("fax",fax, new boolean[0]);
        params.put("zip_code",zipCode, new boolean[0]);
        params.put("staff_number",staffNumber, new boolean[0]);
        params.put("party_number",partyNumber, new boolean[0]);
        params.put("college_number",collegeNumber, new boolean[0]);
        params.put("is_society",isSociety, new boolean[0]);
        params.put("qypp",qypp, new boolean[0]);
        params.put("jyfw",jyfw, new boolean[0]);
        params.put("lxrxm",lxrxm, new boolean[0]);
        params.put("lxrlxfs",lxrlxfs, new boolean[0]);
        params.put("sfbrzwgxjsqy",sfbrzwgxjsqy, new boolean[0]);
        params.put("gxjsqyrzjg",gxjsqyrzjg, new boolean[0]);
        params.put("sfhdwmzyjckq",sfhdwmzyjckq, new boolean[0]);
        params.put("wmzyrzbm",wmzyrzbm, new boolean[0]);
        params.put("sftgzlglrz",sftgzlglrz, new boolean[0]);
        params.put("zlglrzmb",zlglrzmb, new boolean[0]);
        OkGo.<String>post(Api.ADDCOMPANYMEMBERBASE)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(response.isSuccessful()){
                            String body=response.body();
                            System.out.println("----------------"+"companynew"+body);
                            String state=null;
                            String qyid=null;
                            JSONObject jsonObject =null;
                            String code_msg=null;
                            try {
                                jsonObject = new JSONObject(body);
                                qyid=jsonObject.optString("data");
                                   state=jsonObject.optString("state");
                                   code_msg=jsonObject.optString("message");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if(!UIUtils.isEmpty(state)&&state.equals("1")){
                                // optString returns a JSON null in data as the text "null", so
                                // that value is rejected along with an empty id, and both count as
                                // a failed save even though state was 1.
                                if(!UIUtils.isEmpty(qyid)&&!"null".equals(qyid)){
                                    // qyid is stored before onSaveSuccess is called, so the new id
                                    // can already be read from preferences when the activity is
                                    // notified.
                                    PrefUtils.getprefUtils().putString("qyid",qyid);
                                    memberCompanyBasicActivity.onSaveSuccess();
                                }else {
                                    memberCompanyBasicActivity.onFaild("数据提交失败");
                                }
                               }else {
                                // The server's message is forwarded. Appending "" makes a message
                                // left null by a body that fails to parse arrive as the text
                                // "null", and a missing message arrive as an empty string.
                                memberCompanyBasicActivity.onFaild(code_msg+"");
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        memberCompanyBasicActivity.onFaild("数据提交异常");
                    }
                });
    }
   private String typetext;
    /**
     * Updates the record identified by qyid with the same fields addCompanyBase sends, plus qyid,
     * and with the user_id preference as userId. Unlike the create path it stores nothing in
     * preferences. Success requires state "1" and is reported with a fixed message, while a
     * rejected update forwards the server's message to onFaild as it stands.
     */
    @Override
    public void modifyCompanyBase(String qymc, String tyshxydm, String hyfl, String qylx, String qyzcdz, Double zczj, String clrq, String qywz, String phone, String fax, String zipCode, int staffNumber, int partyNumber, int collegeNumber, String isSociety, String qypp, String jyfw, String lxrxm, String lxrlxfs, String sfbrzwgxjsqy, String gxjsqyrzjg, String sfhdwmzyjckq, String wmzyrzbm, String sftgzlglrz, String zlglrzmb,String qyid) {
        params.clear();
        params.put("qymc",qymc, new boolean[0]);
        params.put("tyshxydm",tyshxydm, new boolean[0]);
        params.put("hyfl",hyfl, new boolean[0]);
        params.put("qylx",qylx, new boolean[0]);
        params.put("qyzcdz",qyzcdz, new boolean[0]);
        params.put("zczj",zczj, new boolean[0]);
        params.put("clrq",clrq, new boolean[0]);
        params.put("qywz",qywz, new boolean[0]);
        params.put("phone",phone, new boolean[0]);
        params.put("fax",fax, new boolean[0]);
        params.put("zip_code",zipCode, new boolean[0]);
        params.put("staff_number",staffNumber, new boolean[0]);
        params.put("party_number",partyNumber, new boolean[0]);
        params.put("college_number",collegeNumber, new boolean[0]);
        params.put("is_society",isSociety, new boolean[0]);
        params.put("qypp",qypp, new boolean[0]);
        params.put("jyfw",jyfw, new boolean[0]);
        params.put("lxrxm",lxrxm, new boolean[0]);
        params.put("lxrlxfs",lxrlxfs, new boolean[0]);
        params.put("sfbrzwgxjsqy",sfbrzwgxjsqy, new boolean[0]);
        params.put("gxjsqyrzjg",gxjsqyrzjg, new boolean[0]);
        params.put("sfhdwmzyjckq",sfhdwmzyjckq, new boolean[0]);
        params.put("wmzyrzbm",wmzyrzbm, new boolean[0]);
        params.put("sftgzlglrz",sftgzlglrz, new boolean[0]);
        params.put("zlglrzmb",zlglrzmb, new boolean[0]);
        params.put("qyid",qyid, new boolean[0]);
        params.put("userId", PrefUtils.getprefUtils().getString("user_id",""), new boolean[0]);
        OkGo.<String>post(Api.MODIFYMEMBERCONPANYBASE)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(response.isSuccessful()){
                            String body=response.body();
                            System.out.println("----------------"+"bodymodify"+body);
                            String state=null;
                            String code_msg=null;
                            JSONObject jsonObject =null;
                            try {
                                jsonObject = new JSONObject(body);
                                state=jsonObject.optString("state");
                                code_msg=jsonObject.optString("message");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if(!UIUtils.isEmpty(state)&&state.equals("1")){
                                memberCompanyBasicActivity.onModifySuccess("修改成功");
                            }else {
                                memberCompanyBasicActivity.onFaild(code_msg);
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        memberCompanyBasicActivity.onFaild("修改失败");
                    }
                });
    }
    /**
     * Registers a membership join and keeps the returned id. memberId is not a parameter but the
     * qyid preference, defaulting to an empty string. On state "1" with a data value that is
     * neither empty nor the text "null", the id is stored under joinId before the activity's
     * getJoinId is called; that call takes no argument, so the new id is available to the activity
     * from the joinId preference. Rejected replies and network errors all give onFaild the same
     * fixed message.
     */
    @Override
    public void getJoinId(String createUserId,String createUserName, String memberType, String joinObjId, String joinObjName, String position) {
          params.clear();
          params.put("createUserId",createUserId, new boolean[0]);
          params.put("createUserName",createUserName, new boolean[0]);
          params.put("memberType",memberType, new boolean[0]);
          params.put("joinObjId",joinObjId, new boolean[0]);
          params.put("joinObjName",joinObjName, new boolean[0]);
          params.put("position",position, new boolean[0]);
          params.put("memberId",PrefUtils.getprefUtils().getString("qyid",""), new boolean[0]);
        OkGo.<String>post(Api.GETMEMBERJOINID)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(response.isSuccessful()){
                            String body=response.body();
                            System.out.println("----------------"+"GETJOINID"+body);
                            JSONObject jsonObject =null;
                            String state=null;
                            String joinId=null;
                            try {
                                jsonObject = new JSONObject(body);
                                joinId=jsonObject.optString("data");
                                state=jsonObject.optString("state");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if(!UIUtils.isEmpty(state)&&state.equals("1")){
                                if(!UIUtils.isEmpty(joinId)&&!"null".equals(joinId)){
                                    PrefUtils.getprefUtils().putString("joinId",joinId);
                                    memberCompanyBasicActivity.getJoinId();
                                }else {
                                    memberCompanyBasicActivity.onFaild("数据提交失败");
                                }
                            }else {
                                memberCompanyBasicActivity.onFaild("数据提交失败");
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        memberCompanyBasicActivity.onFaild("数据提交失败");
                    }
                });
    }
}
