/*
 * Backs MemberLegalActivity's form. It looks up single parameter values and dictionary lists, then
 * submits the form either as a new record or as an edit. getKEY and getZD fetch with GET and
 * return each result tagged with the label the caller passed in, so the activity can tell which
 * field a reply belongs to. addData and modifyData POST every form field as a separate parameter
 * and report through onSaveSuccess, onModifySuccess or onFaild. Each call first clears the
 * inherited params map, then posts with OkGoHelper's initParams.
 */
package com.bramevan.macro_ic.presenter.home.memberImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.MemberZDBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.member.MemberLegalPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.Member.MemberLegalActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberLegalPresenterinterImp extends BasePresenter implements MemberLegalPresenterinter {
    private MemberLegalActivity memberLegalActivity;
    /**
     * These hold the labels from the latest getKEY and getZD calls. The callbacks read their own
     * arguments rather than these fields.
     */
    private String typetext;
    private String type;

    public MemberLegalPresenterinterImp(MemberLegalActivity memberLegalActivity) {
        this.memberLegalActivity=memberLegalActivity;
    }

    @Override
    public void getKEY(String paramKey,String typetext) {
        this.typetext=typetext;
        params.clear();
        // An empty key never reaches the network. The activity receives "" and the label
        // immediately, on the calling thread, before this method returns.
        if (UIUtils.isEmpty(paramKey)){
            memberLegalActivity.getKey("",this.typetext);
        }else {
            params.put("param_key",paramKey);
            OkGo.<String>get(Api.MEMBERZDKEY)
                    .tag(this)
                    .params(OkGoHelper.getOkGoHelper().initParams())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response.isSuccessful()){
                                String body = response.body();
                                System.out.println("-========key"+body);
                                JSONObject data=null;
                                try {
                                    JSONObject jsonObject = new JSONObject(body);
                                    // optJSONObject returns null when "data" is missing or is not
                                    // a JSON object.
                                    data = jsonObject.optJSONObject("data");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (!UIUtils.isEmpty(data)){
                                    // The callback reads the argument, not the field, so each
                                    // response is reported with the typetext of its own call.
                                    memberLegalActivity.getKey(data.optString("param_value"),typetext);
                                }else {
                                    // A reply without a data object gives the same empty result as
                                    // an empty key.
                                    memberLegalActivity.getKey("",typetext);
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // A failed lookup is reported like an empty one, with "" and the
                            // typetext of this call.
                            memberLegalActivity.getKey("",typetext);
                        }
                    });

        }
    }
    @Override
    public void getZD(String P_Param_id,String type) {
        // The +"" concatenation turns a null argument into the text "null" in this field. The
        // callback below compares the argument itself.
        this.type=type+"";
        params.clear();
        params.put("p_param_id",P_Param_id);
        OkGo.<String>get(Api.MEMBERZD)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            String body = response.body();
                            MemberZDBean bean=null;
                            try {
                                // Any exception during mapping is caught here and leaves bean
                                // null.
                                bean = JsonUtil.parseJsonToBean(body, MemberZDBean.class);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            // A reply counts only when it maps to a bean whose data list has at
                            // least one entry.
                            if (!UIUtils.isEmpty(bean)&&bean.getData()!=null&&bean.getData().size()>=1){
                                // Each of the six recognised tags is passed back as the same
                                // literal. For example, getZD(id, "zc") ends in getZD(bean, "zc").
                                // Any other tag discards the bean and reports null with "".
                                if (type.equals("mz")){
                                    memberLegalActivity.getZD(bean,"mz");
                                }else if(type.equals("dpsf")){
                                    memberLegalActivity.getZD(bean,"dpsf");
                                }else if(type.equals("xlmc")){
                                    memberLegalActivity.getZD(bean,"xlmc");
                                }else if(type.equals("zc")){
                                    memberLegalActivity.getZD(bean,"zc");
                                }else if(type.equals("rdzw")){
                                    memberLegalActivity.getZD(bean,"rdzw");
                                }else if(type.equals("zxzw")){
                                    memberLegalActivity.getZD(bean,"zxzw");
                                }else {
                                    memberLegalActivity.getZD(null,"");
                                }
                            }else {
                                // An empty list or an unparsable body is reported the same way as
                                // an unrecognised tag.
                                memberLegalActivity.getZD(null,"");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure goes to the separate onError rather than getZD(null,
                        // ""), so the activity can tell it apart from an empty dictionary.
                        memberLegalActivity.onError();
                    }
                });
    }

    /**
     * Posts the twenty form fields, each under its own short key. No joinId is sent, unlike
     * modifyData.
     */
    @Override
    public void addData(String csny, String jg, String mz, String zzmm, String xl, String gszw, String zc, String lxdh, String zj, String gqqk, String syqjyqsfhy,
                        String rdzw, String zxzw, String ttxhmc, String ttxhzw, String shzw, String xm, String xb, String identity, String qyid) {
        // Clearing matters because modifyData adds frxxzj and joinId. Without it, a save made
        // after an edit on the same presenter would still have those keys in the map.
        params.clear();
        params.put("csny",csny);
        params.put("jg",jg);
        params.put("mz",mz);
        params.put("zzmm",zzmm);
        params.put("xl",xl);
        params.put("gszw",gszw);
        params.put("zc",zc);
        params.put("lxdh",lxdh);
        params.put("zj",zj);
        params.put("gqqk",gqqk);
        params.put("syqjyqsfhy",syqjyqsfhy);
        params.put("rdzw",rdzw);
        params.put("zxzw",zxzw);
        params.put("ttxhmc",ttxhmc);
        params.put("ttxhzw",ttxhzw);
        params.put("shzw",shzw);
        params.put("xm",xm);
        params.put("xb",xb);
        params.put("identity",identity);
        params.put("qyid",qyid);
        OkGo.<String>post(Api.ADDMEMBERLEGAL)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            String body = response.body();
                            System.out.println("----------------"+"legalnew"+body);
                            JSONObject jsonObject=null;
                            JSONObject data=null;
                            String state=null;
                            try {
                                jsonObject = new JSONObject(body);
                                data = jsonObject.optJSONObject("data");
                                state = jsonObject.optString("state");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Only a state of exactly "1" counts as saved. A missing state, which
                            // optString returns as "", or any other value goes to onFaild.
                            if (!UIUtils.isEmpty(state)&&state.equals("1")){
                                memberLegalActivity.onSaveSuccess();
                            }else {
                                // A rejected reply and a network failure produce different texts,
                                // and both go through onFaild.
                                memberLegalActivity.onFaild("数据提交失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        memberLegalActivity.onFaild("数据提交异常");
                    }
                });
    }

    /**
     * Sends the same twenty fields as addData, plus frxxzj and the stored joinId, making
     * twenty-two keys in all.
     */
    @Override
    public void modifyData(String csny, String jg, String mz, String zzmm, String xl, String gszw, String zc,
                           String lxdh, String zj, String gqqk, String syqjyqsfhy, String rdzw, String zxzw,
                           String ttxhmc, String ttxhzw, String shzw, String xm, String xb, String identity, String qyid, String frxxzj) {
        params.clear();
        params.put("csny",csny);
        params.put("jg",jg);
        params.put("mz",mz);
        params.put("zzmm",zzmm);
        params.put("xl",xl);
        params.put("gszw",gszw);
        params.put("zc",zc);
        params.put("lxdh",lxdh);
        params.put("zj",zj);
        params.put("gqqk",gqqk);
        params.put("syqjyqsfhy",syqjyqsfhy);
        params.put("rdzw",rdzw);
        params.put("zxzw",zxzw);
        params.put("ttxhmc",ttxhmc);
        params.put("ttxhzw",ttxhzw);
        params.put("shzw",shzw);
        params.put("xm",xm);
        params.put("xb",xb);
        params.put("identity",identity);
        params.put("qyid",qyid);
        params.put("frxxzj",frxxzj);
        // joinId is read from preferences at call time, and it is "" when nothing was ever stored
        // under that key.
        params.put("joinId", PrefUtils.getprefUtils().getString("joinId",""));
        OkGo.<String>post(Api.MODIFYMEMBERLEGAL)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            String body = response.body();
                            System.out.println("----------------"+"legalMODIFY"+body);
                            JSONObject jsonObject=null;
                            JSONObject data=null;
                            String state = null;
                            try {
                                jsonObject = new JSONObject(body);
                                data = jsonObject.optJSONObject("data");
                                state = jsonObject.optString("state");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Success goes to onModifySuccess with the edit text rather than to
                            // onSaveSuccess, so the activity can tell an edit from a first save.
                            if (!UIUtils.isEmpty(state)&&state.equals("1")){
                                memberLegalActivity.onModifySuccess("修改成功");
                            }else {
                                // A rejected edit uses the same onFaild path as a rejected save,
                                // with its own message.
                                memberLegalActivity.onFaild("修改失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure during an edit shows the same text as a failed new
                        // save.
                        memberLegalActivity.onFaild("数据提交异常");
                    }
                });
    }
}
