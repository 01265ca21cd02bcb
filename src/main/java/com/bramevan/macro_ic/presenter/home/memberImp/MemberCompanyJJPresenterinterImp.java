/*
 * Saves three text fields of a member company's profile with a POST request and reports the
 * outcome to MemberCompanyInfoActivity, which the presenter is built with. sendData fills the
 * params map inherited from BasePresenter and starts the request tagged with this presenter. The
 * asynchronous callback then turns the server's state field into either sendSuccess or sendError
 * on that activity.
 */
package com.bramevan.macro_ic.presenter.home.memberImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.member.MemberCompanJJPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.Member.MemberCompanyInfoActivity;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberCompanyJJPresenterinterImp extends BasePresenter implements MemberCompanJJPresenterinter {
     private MemberCompanyInfoActivity  memberCompanyInfoActivity;
    public MemberCompanyJJPresenterinterImp(MemberCompanyInfoActivity memberCompanyInfoActivity) {
        this.memberCompanyInfoActivity=memberCompanyInfoActivity;
    }

    @Override
    public void sendData(String fzlc, String qywh, String qyjj,String joinId ,String qyid) {
        // Clearing first keeps keys from an earlier sendData out of the map. Each put passes an
        // empty flag array, so OkGo's default handling of a repeated key applies.
        params.clear();
        params.put("qyfzlc",fzlc, new boolean[0]);
        params.put("qywh",qywh, new boolean[0]);
        params.put("qyjj",qyjj, new boolean[0]);
        params.put("joinId",joinId, new boolean[0]);
        params.put("qyid",qyid, new boolean[0]);
        OkGo.<String>post(Api.MEMBERCOMPANYJJ)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // When OkGo hands over a response that is not successful, neither activity
                        // callback runs.
                        if(response.isSuccessful()){
                            String body=response.body();
                            System.out.println("=========="+"COMPANYJJ>>"+body);
                            String state=null;
                            try {
                                JSONObject jsonObject =new JSONObject(body);
                                // optString coerces the value, so a numeric state of 1 becomes "1"
                                // and passes the check below, while a missing state gives an empty
                                // string.
                                state=jsonObject.optString("state");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if(!UIUtils.isEmpty(state)&&state.equals("1")){
                                memberCompanyInfoActivity.sendSuccess("保存成功");
                            }else {
                                memberCompanyInfoActivity.sendError("保存失败");
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        memberCompanyInfoActivity.sendError("保存失败");
                    }
                });
    }
}
