/*
 * Saves member document data and uploads single files for MemberDocumentsActivity. addzj posts a
 * JSON string to an endpoint chosen from the member type stored in preferences. It reports through
 * saveSuccess or saveError, and the wording depends on its isModify argument. upFile posts one
 * file and hands back the first returned fileUrl together with the caller's index, so the activity
 * can match each reply to the slot that asked for it. Both methods clear and fill the inherited
 * params map, then post with OkGoHelper's getUserIdParams rather than initParams.
 */
package com.bramevan.macro_ic.presenter.home.memberImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.member.MemberDocumentPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.Member.MemberDocumentsActivity;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberDoucmentPresenterinterImp extends BasePresenter implements MemberDocumentPresenterinter {
    private MemberDocumentsActivity memberDocumentsActivity;
    private int index=0;
    private String isModify="1";
    /**
     * Read once when the presenter is created. It is empty when the "memberType" preference is
     * unset, and a later change to that preference does not reach this instance.
     */
    private String type= PrefUtils.getprefUtils().getString("memberType","")+"";

    public MemberDoucmentPresenterinterImp(MemberDocumentsActivity memberDocumentsActivity) {
        this.memberDocumentsActivity=memberDocumentsActivity;
    }

    @Override
    public void addzj(String dataJson,String isModify) {
        // the stored member type selects the endpoint
        String url="";
        // HYLX-01 maps to ADDMEMBERZJ and HYLX-03 maps to MEMBERCOMPANYZJ. For any other stored
        // type, url keeps its starting value "".
        if (type.equals("HYLX-01")){
            url= Api.ADDMEMBERZJ;
        }
        if (type.equals("HYLX-03")){
           url=Api.MEMBERCOMPANYZJ;
        }
        // The field keeps the latest mode, but the callbacks below read the isModify argument,
        // which shadows this field.
        this.isModify=isModify;
        params.clear();
        params.put("dataJson",dataJson);
        OkGo.<String>post(url)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().getUserIdParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            String body = response.body();
                            System.out.println("=========="+"zjbody>>>"+body);
                            String state =null;
                            String message=null;
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                state = jsonObject.optString("state");
                                message = jsonObject.optString("message");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (!UIUtils.isEmpty(state)&&state.equals("1")){
                                // isModify "1" gets the first-save text. Any other value, such as
                                // "0", gets the edit text.
                                if (isModify.equals("1")){
                                    memberDocumentsActivity.saveSuccess("保存成功");
                                }else {
                                    memberDocumentsActivity.saveSuccess("修改成功");
                                }
                            }else {
                                // The server's message is passed through in both modes. optString
                                // makes it "" when the reply has no message field.
                                if (isModify.equals("1")){
                                    memberDocumentsActivity.saveError(message);
                                }else {
                                    memberDocumentsActivity.saveError(message);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network errors use fixed texts instead of a server message, and they are
                        // still split by the isModify argument.
                        if (isModify.equals("1")){
                            memberDocumentsActivity.saveError("保存失败");
                        }else {
                            memberDocumentsActivity.saveError("修改失败");
                        }
                    }
                });
    }

    @Override
    public void upFile(File file,int index) {
        this.index=index;
        params.clear();
        // The File object goes into the map as the fileList value, so each call carries exactly
        // one file.
        params.put("fileList",file);
        OkGo.<String>post(Api.UPFILE)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().getUserIdParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            String body = response.body();
                            System.out.println("=========="+"path>>>"+body);
                            JSONArray data=null;
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                data = jsonObject.optJSONArray("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            String url=null;
                            // Only the first array element and its fileUrl are read. An empty
                            // array gives url "". A first element that is not a JSON object makes
                            // getJSONObject throw, which leaves url null.
                            if (!UIUtils.isEmpty(data)){
                                try {
                                    JSONObject object = data.getJSONObject(0);
                                    url = object.optString("fileUrl");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }else {
                                url="";
                            }
                            // The index is echoed back unchanged so the activity can place the
                            // URL. For example, upFile(f, 2) ends in getUrl(url, 2).
                            memberDocumentsActivity.getUrl(url,index);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failure also echoes the caller's index, paired with an empty URL.
                        memberDocumentsActivity.getUrlFaild("",index);
                    }
                });
    }

}
