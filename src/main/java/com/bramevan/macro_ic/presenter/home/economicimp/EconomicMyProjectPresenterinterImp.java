/*
 * Backs EconomicMyProjectActivity with two requests: dictionary entries for its filters, and pages
 * of a user's projects. getZD loads a MemberZDBean and sends it back tagged "sshy" or "hzfs" so
 * the activity knows which filter to fill; any other tag or an empty result sends (null, "").
 * getData posts paging, filter and user fields and calls notifyView only when the project list is
 * non-empty, and onEmpty otherwise. Network errors in both call onError.
 */
package com.bramevan.macro_ic.presenter.home.economicimp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.EcoProjectShowBean;
import com.bramevan.macro_ic.bean.MemberZDBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.economic.EconomicMyProjectPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.economic.EconomicMyProjectActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

/**
 * Presenter for the project list screen; each method clears and refills the inherited params map
 * before sending.
 */
public class EconomicMyProjectPresenterinterImp extends BasePresenter implements EconomicMyProjectPresenterinter {
    private EconomicMyProjectActivity economicMyProjectActivity;

    public EconomicMyProjectPresenterinterImp(EconomicMyProjectActivity economicMyProjectActivity) {
        this.economicMyProjectActivity = economicMyProjectActivity;
    }

    /**
     * type only selects how the reply is tagged and is not sent; it must be non-null, because the
     * success path calls type.equals on it.
     */
    @Override
    public void getZD(String parId,String type) {
        params.clear();
        params.put("p_param_id", parId);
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
                                // Any parse failure is caught and leaves the bean null, which
                                // leads to getZD(null, "").
                                memberZDBean = JsonUtil.parseJsonToBean(body, MemberZDBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (!UIUtils.isEmpty(memberZDBean) && memberZDBean.getData() != null && memberZDBean.getData().size() >= 1) {
                               // Example: type "hzfs" with a non-empty reply calls getZD(bean,
                               // "hzfs"); type "abc" discards the reply and calls getZD(null, "").
                               if(type.equals("sshy")){
                                   economicMyProjectActivity.getZD(memberZDBean,"sshy");
                               }else if(type.equals("hzfs")){
                                   economicMyProjectActivity.getZD(memberZDBean,"hzfs");
                               }else {
                                   economicMyProjectActivity.getZD(null,"");
                               }
                            } else {
                                economicMyProjectActivity.getZD(null,"");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        economicMyProjectActivity.onError();
                    }
                });
    }

    /**
     * Fetches one page of projects: industry goes out as industry_type, mode as cooperation_type
     * and userId as user_id, next to pageNo and pageSize.
     */
    @Override
    public void getData(int pageNo, int pageSize, String industry, String mode,String userId) {
        params.clear();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("industry_type", industry);
        params.put("cooperation_type", mode);
        params.put("user_id", userId);

        OkGo.<String>post(Api.ECOPROJECTSHOW)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            EcoProjectShowBean ecoProjectShowBean = null;
                            try {
                                ecoProjectShowBean = JsonUtil.parseJsonToBean(body, EcoProjectShowBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Each level of the reply (bean, its data, its dataList) must be
                            // present; a gap at any level, including a parse failure, ends in
                            // onEmpty.
                            if(!UIUtils.isEmpty(ecoProjectShowBean)&& !UIUtils.isEmpty(ecoProjectShowBean.getData())
                                    &&!UIUtils.isEmpty(ecoProjectShowBean.getData().getDataList())){
                                // An empty list also ends in onEmpty, so only real failures reach
                                // onError.
                                if(ecoProjectShowBean.getData().getDataList().size()>0){
                                    economicMyProjectActivity.notifyView(ecoProjectShowBean);
                                }else {
                                    economicMyProjectActivity.onEmpty();
                                }
                            }else {
                                economicMyProjectActivity.onEmpty();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        economicMyProjectActivity.onError();
                    }
                });
    }
}
