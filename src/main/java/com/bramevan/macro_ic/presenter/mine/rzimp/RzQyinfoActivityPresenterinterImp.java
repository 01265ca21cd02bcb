/*
 * Backs RzQyInfoActivity: it loads a member's company record, uploads an image and saves the
 * company details. Each method clears the inherited params map, fills it, and sends one OkGo
 * request tagged with this presenter. Each callback parses the reply's "data" field and reports to
 * the activity. queryDeta and saveQyinfo both write "rzid" to PrefUtils, and saveQyinfo sends the
 * "memberType" read back from PrefUtils, so the latest values stored under those keys decide what
 * is sent.
 */
package com.bramevan.macro_ic.presenter.mine.rzimp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.FGRSdb;
import com.bramevan.macro_ic.bean.MemberCompanydb;
import com.bramevan.macro_ic.bean.QyjsBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.mine.inter.rzinter.RzQyinfoPresenterinter;
import com.bramevan.macro_ic.ui.activity.mine.rz.RzQyInfoActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RzQyinfoActivityPresenterinterImp extends BasePresenter implements RzQyinfoPresenterinter {


    /**
     * View that receives every result; it is set once in the constructor.
     */
    private RzQyInfoActivity rzQyInfoActivity;

    public RzQyinfoActivityPresenterinterImp(RzQyInfoActivity rzQyInfoActivity) {
        this.rzQyInfoActivity=rzQyInfoActivity;
    }

    /**
     * For memberType "HYLX-03" and "HYLX-04", the record's id and name are saved under "rzid" and
     * "companyname". The same "data" is then parsed as a QyjsBean for the view.
     */
    @Override
    public void queryDeta(String userId, String memberType) {
        // params is shared by every method of this presenter, so it is cleared before this
        // request's values are added.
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
                                // optString gives "" when data is absent, so aa is never null past
                                // this point; only a body that isn't JSON ends here in onError.
                                aa=new JSONObject(data).optString("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                rzQyInfoActivity.onError();
                                return;
                            }
                            // memberType is this call's captured argument, so the branch follows
                            // what was requested, not anything in the reply.
                            if(!UIUtils.isEmpty(memberType) && memberType.equals("HYLX-03")){
                                MemberCompanydb bean= JsonUtil.parseJsonToBean(aa.toString(),MemberCompanydb.class);
                                if(!UIUtils.isEmpty(bean)
                                        && !UIUtils.isEmpty(bean.getBase()) && !UIUtils.isEmpty(bean.getBase().getData())){
                                    // For HYLX-03 the id comes from getQyid, while HYLX-04 below
                                    // uses getRzid; both are stored under the same rzid key.
                                    PrefUtils.getprefUtils().putString("rzid",bean.getBase().getData().getQyid());
                                    PrefUtils.getprefUtils().putString("companyname",bean.getBase().getData().getQymc());

                                }else {
                                    rzQyInfoActivity.onError();
                                    return;
                                }
                            }
                            else if(!UIUtils.isEmpty(memberType) && memberType.equals("HYLX-04")){
                                FGRSdb bean=JsonUtil.parseJsonToBean(aa.toString(),FGRSdb.class);
                                if(!UIUtils.isEmpty(bean) && !UIUtils.isEmpty(bean.getBase())
                                        && !UIUtils.isEmpty(bean.getBase().getData())){
                                    PrefUtils.getprefUtils().putString("rzid",bean.getBase().getData().getRzid());
                                    PrefUtils.getprefUtils().putString("companyname",bean.getBase().getData().getQymc());
                                }else {
                                    rzQyInfoActivity.onError();
                                    return;
                                }
                            }

                            // This runs after either branch above has stored its ids (a record
                            // without base data has already ended in onError), and for every
                            // other type.
                            QyjsBean qyjsBean=JsonUtil.parseJsonToBean(aa.toString(),QyjsBean.class);
                            if(!UIUtils.isEmpty(qyjsBean))
                                rzQyInfoActivity.onSuccess(qyjsBean);
                            else
                                rzQyInfoActivity.onError();

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        rzQyInfoActivity.onError();
                    }
                });
    }

    /**
     * Uploads one file under the field name fileList and passes the first returned fileUrl to
     * getUrl, or "" when the reply has no data array.
     */
    @Override
    public void upFile(File file) {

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
                            System.out.println("==========picpath>>>" + msgg);
                            String data_url=null;
                            JSONArray jsonArray = null;
                            try {
                                jsonArray = new JSONObject(msgg).optJSONArray("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if(!UIUtils.isEmpty(jsonArray)){
                                try {
                                    // If element 0 can't be read as an object, the exception is
                                    // only printed and getUrl receives null rather than "".
                                    data_url=jsonArray.getJSONObject(0).optString("fileUrl");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }else {
                                data_url="";
                            }
                            rzQyInfoActivity.getUrl(data_url);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network failures go to getUrlFaild with a fixed message instead of
                        // getUrl.
                        rzQyInfoActivity.getUrlFaild("图片上传失败");
                    }
                });


    }

    /**
     * Posts the company fields with rzid and the memberType stored in PrefUtils, which is "" if
     * none was saved.
     */
    @Override
    public void saveQyinfo(String companyName, String companyShortName, String companyMobile, String companyFax,
                           String companyEmail, String companyWebsite, String companyAddress, String companyLogo,
                           String companyImage, String companyDescribe, String companyProduct, String companyAchievement,String rzid) {
        params.clear();
        params.put("company_name",companyName);
        params.put("company_short_name",companyShortName);
        params.put("company_mobile",companyMobile);
        params.put("company_fax",companyFax);
        params.put("company_email",companyEmail);
        params.put("company_website",companyWebsite);
        params.put("company_address",companyAddress);
        params.put("company_logo",companyLogo);
        params.put("company_image",companyImage);
        params.put("company_describe",companyDescribe);
        params.put("company_product",companyProduct);
        params.put("company_achievement",companyAchievement);
        params.put("rzid",rzid);
        params.put("memberType",PrefUtils.getprefUtils().getString("memberType",""));
        OkGo.<String>post(Api.COMPANYINFO)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            try {
                                String string = response.body();
                                System.out.println("============COMPANYINFO>>" + string);
                                JSONObject json = new JSONObject(string);
                                int state = json.optInt("state");
                                String message = json.optString("message");
                                String data = json.optString("data");
                                // A data longer than 4 characters is taken as the saved id. A data
                                // of "null" or "" falls to the else branch, which only shows the
                                // server's message and gives the view no callback.
                                if (!UIUtils.isEmpty(data)  && data.length()>4) {
                                    // The returned id replaces whatever rzid queryDeta stored
                                    // earlier.
                                    PrefUtils.getprefUtils().putString("rzid",data);
                                    rzQyInfoActivity.onsaveSuccess(data);
                                }else {
                                    ToastUtil.showToast(message);
                                }
                            } catch (JSONException e) {
                                // A body that isn't JSON reaches onError; the state and message
                                // read above are skipped.
                                rzQyInfoActivity.onError();
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network failures only show a toast; the view gets no callback.
                        ToastUtil.showToast("数据异常");
                    }
                });
    }


}
