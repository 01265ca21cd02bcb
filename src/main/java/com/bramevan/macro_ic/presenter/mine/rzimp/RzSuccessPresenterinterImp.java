/*
 * Checks a member's record for RzSuccessActivity and saves its id under rzid in PrefUtils.
 * queryDeta posts the user id and member type. For HYLX-03 and HYLX-04 it requires the record's
 * base data before reporting onSuccess(""), and for any other type it reports onSuccess("")
 * without parsing. Only the id is saved here, while RzQyinfoActivityPresenterinterImp.queryDeta
 * also stores the company name.
 */
package com.bramevan.macro_ic.presenter.mine.rzimp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.FGRSdb;
import com.bramevan.macro_ic.bean.MemberCompanydb;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.mine.inter.rzinter.RzSuccessPresenterinter;
import com.bramevan.macro_ic.ui.activity.mine.rz.RzSuccessActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RzSuccessPresenterinterImp extends BasePresenter implements RzSuccessPresenterinter {


    /**
     * The field name aside, this holds the RzSuccessActivity passed to the constructor, and it
     * receives every result.
     */
    private RzSuccessActivity rzFgrsBaseActivity;
    private String type,typetext;

    public RzSuccessPresenterinterImp(RzSuccessActivity rzFgrsBaseActivity) {
        this.rzFgrsBaseActivity=rzFgrsBaseActivity;
    }

    @Override
    public void queryDeta(String userId, String memberType) {
        // params is the inherited shared map, so it is cleared before this request's values are
        // added.
        params.clear();
        params.put("userId",userId);
        params.put("memberType",memberType);
        OkGo.<String>post(Api.QUERYMEMBER)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String data = response.body();
                            System.out.println("---------------->>queryDeta"+data);
                            String aa=null;
                            try {
                                aa=new JSONObject(data).optString("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Only the two record types stop on a body that isn't JSON. For
                                // any other type aa stays null and control falls through to
                                // onSuccess(""), which never reads aa.
                                if(!UIUtils.isEmpty(memberType) && (memberType.equals("HYLX-03") || memberType.equals("HYLX-04"))){
                                    rzFgrsBaseActivity.onError();
                                    return;
                                }
                            }
                            if(!UIUtils.isEmpty(memberType) && memberType.equals("HYLX-03")){
                                MemberCompanydb bean= JsonUtil.parseJsonToBean(aa.toString(),MemberCompanydb.class);
                                if(!UIUtils.isEmpty(bean)
                                        && !UIUtils.isEmpty(bean.getBase()) && !UIUtils.isEmpty(bean.getBase().getData())){
                                    PrefUtils.getprefUtils().putString("rzid",bean.getBase().getData().getQyid());
                                    // onSuccess always gets an empty string; the result itself is
                                    // carried by rzid in PrefUtils.
                                    rzFgrsBaseActivity.onSuccess("");

                                }else {
                                    // A record without base data saves nothing, so any earlier
                                    // rzid stays in PrefUtils.
                                    rzFgrsBaseActivity.onError();
                                }
                            }
                            else if(!UIUtils.isEmpty(memberType) && memberType.equals("HYLX-04")){
                                FGRSdb bean=JsonUtil.parseJsonToBean(aa.toString(),FGRSdb.class);
                                if(!UIUtils.isEmpty(bean) && !UIUtils.isEmpty(bean.getBase())
                                        && !UIUtils.isEmpty(bean.getBase().getData())){
                                    PrefUtils.getprefUtils().putString("rzid",bean.getBase().getData().getRzid());
                                    rzFgrsBaseActivity.onSuccess("");
                                }else {
                                    rzFgrsBaseActivity.onError();
                                }
                            }else
                                rzFgrsBaseActivity.onSuccess("");
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network failures report onError just as a missing record does.
                        rzFgrsBaseActivity.onError();
                    }
                });
    }


}
