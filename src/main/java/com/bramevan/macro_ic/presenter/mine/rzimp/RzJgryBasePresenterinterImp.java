/*
 * Backs RzJgryActivity with network calls: checking a user's existing record, looking up a value
 * by key, loading one of two lists, uploading a file, and adding or modifying a record. Each
 * public method clears the inherited params map, fills it, and sends one OkGo request tagged with
 * this presenter, so the requests can be cancelled together by that tag. The StringCallback parses
 * the JSON reply, mostly its "data" field, and reports the outcome to the activity. Results are
 * kept in PrefUtils under "shType" and "rzid". The callbacks read the arguments of their own call
 * rather than this class's fields, so overlapping requests each report their own values.
 */
package com.bramevan.macro_ic.presenter.mine.rzimp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.BMinfo;
import com.bramevan.macro_ic.bean.JGRYinfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.mine.inter.rzinter.RzJgryBaseActivityPresenterinter;
import com.bramevan.macro_ic.ui.activity.mine.rz.RzJgryActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RzJgryBasePresenterinterImp extends BasePresenter implements RzJgryBaseActivityPresenterinter {


    /**
     * View that receives every result; it is set once in the constructor.
     */
    private  RzJgryActivity rzJgryActivity;
    /**
     * Holds the index of the latest upFile call; the upload callback reports its captured index
     * parameter instead, so this field doesn't decide what a reply carries.
     */
    private  int index = 0;
    /**
     * Hold the latest getZD type and getKEY typetext; the callbacks read the captured parameters
     * rather than these fields.
     */
    private String type,typetext;

    public RzJgryBasePresenterinterImp(RzJgryActivity rzJgryActivity) {
        this.rzJgryActivity = rzJgryActivity;
    }



    @Override
    public void checkjgry(String userId) {
        // params is shared by every method of this presenter, so it is cleared before the user id
        // is added, or values from an earlier request would be left in it.
        params.clear();
        params.put("user_id",userId);
        OkGo.<String>post(Api.CHECKJGRY)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A reply that isn't successful reaches neither isJgry nor onError, so the
                        // view hears nothing for it.
                        if (response.isSuccessful()) {
                            try {
                                String string = response.body();
                                System.out.println("============myRzActivityjgry>>" + string);
                                JSONObject json = new JSONObject(string);
                                int state = json.optInt("state");
                                String message = json.optString("message");
                                String data = json.optString("data");
                                // The length test rejects short placeholders: a data of "null" (4
                                // characters) or "{}" (2 characters) ends in isJgry(null), while
                                // longer object text is parsed into a bean.
                                if (!UIUtils.isEmpty(data) && data.length()>4) {
                                    JGRYinfo jgryinfo=JsonUtil.parseJsonToBean(data,JGRYinfo.class);
                                    if (!UIUtils.isEmpty(jgryinfo)) //把审核的状态存到本地
                                        PrefUtils.getprefUtils().putString("shType",jgryinfo.getState());
                                    // isJgry runs whether or not the bean passed the empty check
                                    // above, so that check guards only the shType save.
                                    rzJgryActivity.isJgry(jgryinfo);
                                }else {
                                    rzJgryActivity.isJgry(null);
                                }
                            }  catch (JSONException e) {
                                // A body that isn't valid JSON lands here and reports onError
                                // instead of isJgry.
                                rzJgryActivity.onError();
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        rzJgryActivity.onError();
                    }
                });

    }

    /**
     * Resolves a key to its param_value and hands it to getKey together with typetext. For
     * example, key "abc" with a reply whose data is {"param_value":"x"} gives getKey("x",
     * typetext). A missing value, bad JSON or a network error gives getKey("", typetext).
     */
    @Override
    public void getKEY(String key,String typetext) {
        this.typetext=typetext;
        params.clear();
        // This early return sends no request, so the view gets its answer synchronously, before
        // getKEY returns.
        if(UIUtils.isEmpty(key)){
            rzJgryActivity.getKey("",this.typetext);
            return;
        }
        params.put("param_key",key);
        OkGo.<String>get(Api.MEMBERZDKEY)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                                String string = response.body();
                                System.out.println("-========key" + string);
                                JSONObject josn=null;
                            try {
                                // optJSONObject gives null when data is missing or not an object,
                                // and a parse failure also leaves josn null; both reach the else
                                // branch and getKey("", typetext).
                                josn=new JSONObject(string).optJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if(!UIUtils.isEmpty(josn)){
                                    // This reads the parameter captured by the callback, so each
                                    // response reports the typetext of its own getKEY call.
                                    rzJgryActivity.getKey(josn.optString("param_value"),typetext);
                                }else {
                                rzJgryActivity.getKey("",typetext);
                            }
                            }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network failures answer the same way as an empty lookup, so the view
                        // can't tell them apart.
                        rzJgryActivity.getKey("",typetext);
                    }
                });



    }

    /**
     * Loads a list chosen by key: the literal "szbm" posts to Api.SZBM with no extra params, and
     * any other key is sent as dept_id to Api.BMZW. The reply is labelled by the type argument,
     * not by the key, and key must be non-null because equals is called on it.
     */
    @Override
    public void getZD(String key,String type) {
        // The concatenation stores a null type as "null" in the field; the callback reads the type
        // parameter itself, not this field.
        this.type=""+type;
        params.clear();
        String search_url="";
        if(key.equals("szbm")){
            search_url=Api.SZBM;
        }else {
            params.put("dept_id",key);
            search_url=Api.BMZW;
        }
        OkGo.<String>post(search_url)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String string = response.body();
                            BMinfo minfo;
                            try {
                                minfo=JsonUtil.parseJsonToBean(string,BMinfo.class);
                            }catch (Exception e){
                                minfo=null;
                                e.printStackTrace();
                            }
                            // A list is passed on only when it parsed and holds at least one
                            // entry. For example, key "12", type "bmzw" and a reply with one data
                            // entry give getZD(minfo,"bmzw"), while an empty list, a parse failure
                            // or an unknown type give getZD(null,"").
                            if(!UIUtils.isEmpty(minfo) && minfo.getData()!=null && minfo.getData().size()>=1){
                                if (type.equals("szbm")) rzJgryActivity.getZD(minfo,"szbm");
                                 else if (type.equals("bmzw")) rzJgryActivity.getZD(minfo,"bmzw");
                                 else rzJgryActivity.getZD(null,"");
                            }else {
                                rzJgryActivity.getZD(null,"");
                            }
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network failures report onError rather than getZD(null,""), so the
                        // view's list callback is not reached.
                        rzJgryActivity.onError();
                    }
                });
    }

    /**
     * Uploads one file under the field name fileList and reports the first returned fileUrl
     * together with the index this call received, so the view can match each reply to its own
     * upload.
     */
    @Override
    public void upFile(File file,int index) {
        this.index=index;
        params.clear();
        params.put("fileList",file);
        OkGo.<String>post(Api.UPFILE)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().getUserIdParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String msgg = response.body();
                            System.out.println("==========path>>>" + msgg);
                            String data_url = null;
                            JSONArray jSONArray=null ;
                            try {
                                // A missing or non-array data gives null here, which leads to the
                                // "" branch below.
                                jSONArray=new JSONObject(msgg).optJSONArray("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if(!UIUtils.isEmpty(jSONArray)){
                                try {
                                    // If element 0 can't be read as an object, the exception is
                                    // only printed and data_url stays null, so getUrl then
                                    // receives null rather than "".
                                    data_url=jSONArray.getJSONObject(0).optString("fileUrl");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }else {
                                data_url = "";
                            }
                            // index is the captured parameter, so two uploads in flight each
                            // report their own index.
                            rzJgryActivity.getUrl(data_url,index);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        rzJgryActivity.getUrlFaild("",index);
                    }
                });


    }

    /**
     * Submits a new record built from twelve fields. Success needs state "1" and a non-empty data,
     * which is saved as rzid before getJoinId is called.
     */
    @Override
    public void addJgry(String userId,String realName,String deptId,String deptName,String positionId,
                        String positionName,String identityPositive,String identityNegative,String contactSex,
                        String contactPhone,String contactEmail,String contactAddress) {
        params.clear();
        params.put("user_id",userId);
        params.put("real_name",realName);
        params.put("dept_id",deptId);
        params.put("dept_name",deptName);
        params.put("position_id",positionId);
        params.put("position_name",positionName);
        params.put("identity_positive",identityPositive);
        params.put("identity_negative",identityNegative);
        params.put("contact_sex",contactSex);
        params.put("contact_phone",contactPhone);
        params.put("contact_email",contactEmail);
        params.put("contact_address",contactAddress);
        OkGo.<String>post(Api.JGRYADD)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().getUserIdParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String msgg = response.body();
                            System.out.println("==========addjgry>>>" + msgg);
                            // These start as "", so a body that isn't JSON leaves state empty and
                            // ends in onFaild below.
                            String data="";
                            String state="";
                            try {
                                JSONObject jSONobj=new JSONObject(msgg);
                                data=  jSONobj.optString("data");
                                state=  jSONobj.optString("state");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // state is read as text, so both a numeric 1 and the string "1" pass;
                            // any other value, or no state at all, fails the submit.
                            if(UIUtils.isEmpty(state) || !state.equals("1")){
                                rzJgryActivity.onFaild("数据提交失败");
                                return;
                            }
                           // data is compared with "null" because optString turns a JSON null into
                           // that text; only a real id goes on.
                           if(UIUtils.isEmpty(data) || "null".equals(data)){
                               rzJgryActivity.onFaild("数据提交失败");
                            }else {
                               // This is the same rzid key that the queryDeta methods of the other
                               // presenters write.
                               PrefUtils.getprefUtils().putString("rzid",data);
                               rzJgryActivity.getJoinId();
                           }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        rzJgryActivity.onFaild("数据异常");
                    }
                });
    }

    /**
     * Sends the same fields as addJgry plus the existing rzid. Success depends only on state "1";
     * the reply's data is neither checked nor saved, so the stored rzid is left as it was.
     */
    @Override
    public void modify(String rzid,String userId,String realName,String deptId,String deptName,String positionId,
                       String positionName,String identityPositive,String identityNegative,String contactSex,
                       String contactPhone,String contactEmail,String contactAddress) {
        params.clear();
        params.put("rzid",rzid);
        params.put("user_id",userId);
        params.put("real_name",realName);
        params.put("dept_id",deptId);
        params.put("dept_name",deptName);
        params.put("position_id",positionId);
        params.put("position_name",positionName);
        params.put("identity_positive",identityPositive);
        params.put("identity_negative",identityNegative);
        params.put("contact_sex",contactSex);
        params.put("contact_phone",contactPhone);
        params.put("contact_email",contactEmail);
        params.put("contact_address",contactAddress);
        OkGo.<String>post(Api.MODIFYJGRY)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().getUserIdParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String msgg = response.body();
                            System.out.println("==========addjgry>>>" + msgg);
                            String data="";
                            String state="";
                            try {
                                JSONObject jSONobj=new JSONObject(msgg);
                                data=  jSONobj.optString("data");
                                state=  jSONobj.optString("state");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                             // As in addJgry, a body that isn't JSON leaves state "" and ends in
                             // onFaild.
                             if(UIUtils.isEmpty(state) || !state.equals("1")){
                                 rzJgryActivity.onFaild("数据提交失败");
                             }else {
                                 rzJgryActivity.getJoinId();
                             }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network failures use a different message from a rejected submit, so the
                        // view can tell the two apart.
                        rzJgryActivity.onFaild("数据异常");
                    }
                });
    }
}
