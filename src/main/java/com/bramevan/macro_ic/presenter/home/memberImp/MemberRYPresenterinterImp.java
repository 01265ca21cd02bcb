/*
 * Runs the network calls behind the member honors screen: saving entries sent as one JSON string,
 * deleting entries by id, and the dictionary lookups that fill each entry's fields. The lookups
 * take a type tag and a list position and pass both back unchanged. This lets MainhonoActivity put
 * each result in the right row even when several requests are pending. Every method clears the
 * inherited params map before staging its own fields. Results come back to the activity from
 * OkGo's asynchronous callbacks.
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
import com.bramevan.macro_ic.presenter.home.inter.member.MemberRYPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.Member.MainhonoActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberRYPresenterinterImp extends BasePresenter implements MemberRYPresenterinter {

    private MainhonoActivity mainhonoActivity;
    private String type,typetext;
    private int index=0;
    /**
     * "1" selects the save wording; any other value selects the modify wording. It starts as "1".
     */
    private  String isModify="1";
    public MemberRYPresenterinterImp(MainhonoActivity mainhonoActivity) {
        this.mainhonoActivity = mainhonoActivity;
    }

    /**
     * dataJson goes to the server as a single parameter; isModify only changes which text the
     * activity is shown.
     */
    @Override
    public void addry(String dataJson,String isModify) {
        this.isModify=isModify;
        params.clear();
        params.put("dataJson",dataJson);
        // This request is built with getUserIdParams() instead of the initParams() used by the
        // other calls.
        PostRequest request=OkGo.post(Api.ADDMEMBERHONOR)
                .params(OkGoHelper.getOkGoHelper().getUserIdParams())
                .tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
               if(response.isSuccessful()){
                   String body=response.body();
                   System.out.println("==========rybody>>>"+body);
                   JSONObject object=null;
                   String state=null,message=null;
                   try {
                       object=new JSONObject(body);
                       state=object.optString("state");
                       message=object.optString("message");
                   } catch (JSONException e) {
                       e.printStackTrace();
                   }
                   if(!UIUtils.isEmpty(state) && state.equals("1")){
                       // Inside the callback, isModify refers to the method parameter, which hides
                       // the field, so each reply uses the mode of its own call.
                       if(isModify.equals("1")){
                           mainhonoActivity.onSaveSuccess("保存成功");
                       }else{
                           mainhonoActivity.onSaveSuccess("修改成功");
                       }
                   }else{
                       // A rejected save shows the server's "message" in either mode; if the body
                       // failed to parse, message is null.
                       if(isModify.equals("1")){
                           mainhonoActivity.onSaveErro(message);
                       }else{
                           mainhonoActivity.onSaveErro(message);
                       }
                   }
               }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a transport error the fixed text depends on the mode: "保存失败" for "1",
                // otherwise "修改失败".
                if(isModify.equals("1")){
                    mainhonoActivity.onSaveErro("保存失败");
                }else{
                    mainhonoActivity.onSaveErro("修改失败");
                }

            }
        });
    }

    @Override
    public void getKEY(String param_key, String type, int poistion) {
        this.typetext=type;
        this.index=poistion;
        // The map is cleared before the check, and param_key is added only when a request will
        // actually be sent.
        params.clear();
        // An empty key is answered at once with an empty value for that type and position.
        if(UIUtils.isEmpty(param_key)){
            mainhonoActivity.getKey("",typetext,poistion);
        }else{
            params.put("param_key",param_key);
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
                            object=object.optJSONObject("data");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if(!UIUtils.isEmpty(object)){
                            // The position and type passed back are the captured method arguments,
                            // so each response keeps its own position and type.
                            mainhonoActivity.getKey(object.optString("param_value"),type,poistion);
                        }else{
                            mainhonoActivity.getKey("",type,poistion);
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // A network error only runs the base handling, so the activity gets no value
                    // for that position.
                    super.onError(response);
                }
            });
        }
    }

    @Override
    public void getZD(String p_param_id, String type, int poistin) {
        this.type=""+type;
        this.index=poistin;
        params.clear();
        params.put("p_param_id",p_param_id);
        // Unlike the personal-info presenter, there is no shortcut for an empty parent id; the
        // request is always sent.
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
                    if(!UIUtils.isEmpty(bean) && bean.getData()!=null && bean.getData().size()>=1){
                        // Only "rylb" and "sjjb" are passed through. Any other tag, or an empty or
                        // unparsable reply, gives (null, "", poistin), and the position is still
                        // kept.
                        if(type.equals("rylb")){
                            mainhonoActivity.getZD(bean,"rylb",poistin);
                        }else if(type.equals("sjjb")){
                            mainhonoActivity.getZD(bean,"sjjb",poistin);
                        }else{
                            mainhonoActivity.getZD(null,"",poistin);
                        }
                    }else{
                        mainhonoActivity.getZD(null,"",poistin);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // As in getKEY, a network error does not notify the activity.
                super.onError(response);
            }
        });
    }

    @Override
    public void delry(String ids) {
        // ids is sent as one string, exactly as given.
        params.clear();
        params.put("ids",ids);
        PostRequest request=OkGo.post(Api.DELETEMEMBERHONOR)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if(response.isSuccessful()){
                    String body=response.body();
                    JSONObject object=null;
                    String state=null;
                    try {
                        object=new JSONObject(body);
                        state=object.optString("state");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Success and failure both go through delSuccess and differ only in the
                    // message, so the activity has to tell them apart by its text.
                    if(!UIUtils.isEmpty(state) && state.equals("1")){
                        mainhonoActivity.delSuccess("删除成功");
                    }else{
                        mainhonoActivity.delSuccess("删除失败");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A transport error is reported with the same text as a rejected delete.
                mainhonoActivity.delSuccess("删除失败");
            }
        });
    }

}
