/*
 * Fetches data for the economic project list screen and hands each result to the
 * EconomicProjectShowActivity passed in at construction. getZD looks up dictionary entries for a
 * parent parameter id, and getData loads one page of projects filtered by industry type and
 * cooperation type. Both methods clear and refill the params map inherited from BasePresenter,
 * send the request through OkGo tagged with this presenter, and on a successful response parse the
 * body with JsonUtil and pick one activity callback. A transport error from either request ends in
 * the activity's onError.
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
import com.bramevan.macro_ic.presenter.home.inter.economic.EconomicProjectShowPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.economic.EconomicProjectShowActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

public class EconomicProjectShowPresenterinterImp extends BasePresenter implements EconomicProjectShowPresenterinter {
    /**
     * View that receives every result; it is set once in the constructor and called back from
     * inside OkGo's response callbacks.
     */
    private EconomicProjectShowActivity economicProjectShowActivity;

    public EconomicProjectShowPresenterinterImp(EconomicProjectShowActivity economicProjectShowActivity) {
        this.economicProjectShowActivity = economicProjectShowActivity;
    }

    @Override
    public void getZD(String param_id, final String type) {
        // params is the map shared through BasePresenter, so it is cleared first to drop keys such
        // as pageNo left by an earlier getData call.
        params.clear();
        params.put("p_param_id", param_id);

        // Tagging with this presenter lets OkGo cancel all of its pending requests together by
        // that tag.
        OkGo.<String>get(Api.MEMBERZD)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A response that is not successful calls nothing on the activity, so the
                        // view gets no callback at all in that case.
                        if (response.isSuccessful()) {
                            String json = response.body();
                            MemberZDBean bean = null;
                            try {
                                bean = JsonUtil.parseJsonToBean(json, MemberZDBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A parse failure leaves bean null and takes this branch just like an
                            // empty data list, so the activity gets getZD(null, "") instead of a
                            // bean.
                            if (UIUtils.isEmpty(bean) || UIUtils.isEmpty(bean.getData()) || bean.getData().size() < 1) {
                                economicProjectShowActivity.getZD(null, "");
                            } else {
                                // The bean is forwarded only for the two known types and is tagged
                                // with the same type string, so the activity can tell which
                                // dictionary arrived; any other type, for example "abc", is
                                // reported as (null, "") even when data came back.
                                if (type.equals("sshy")) {
                                    economicProjectShowActivity.getZD(bean, "sshy");
                                } else if (type.equals("hzfs")) {
                                    economicProjectShowActivity.getZD(bean, "hzfs");
                                } else {
                                    economicProjectShowActivity.getZD(null, "");
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        economicProjectShowActivity.onError();
                    }
                });
    }

    @Override
    public void getData(int pageNo, int pageSize, String industry_type, String cooperation_type, String user_id) {
        params.clear();
        // Paging values go in first, then the two filters and user_id, all sent with the list
        // request.
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("industry_type", industry_type);
        params.put("cooperation_type", cooperation_type);
        params.put("user_id", user_id);
        OkGo.<String>post(Api.ECOPROJECTSHOW)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String json = response.body();
                            EcoProjectShowBean bean = null;
                            try {
                                bean = JsonUtil.parseJsonToBean(json, EcoProjectShowBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // A null bean, a missing data object or a missing list all count as no
                            // results and go to onEmpty.
                            if (UIUtils.isEmpty(bean) || UIUtils.isEmpty(bean.getData()) || UIUtils.isEmpty(bean.getData().getDataList())) {
                                economicProjectShowActivity.onEmpty();
                            } else {
                                // A list that is present but has zero items also goes to onEmpty,
                                // so notifyView is only called when there is at least one project.
                                if (bean.getData().getDataList().size() > 0) {
                                    economicProjectShowActivity.notifyView(bean);
                                } else {
                                    economicProjectShowActivity.onEmpty();
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The activity is told about the failure only after the base callback has
                        // run.
                        economicProjectShowActivity.onError();
                    }
                });
    }
}
