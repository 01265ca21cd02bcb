/*
 * Loads dictionary entries and service-organization lists for EconomicFWJGActivity and pushes the
 * parsed beans into it. getZD reads a MemberZDBean by parent id; loadMenuList pages through
 * organizations by server type, and search queries them by text. Both list paths parse the reply's
 * "data" field into EcoFWJGBean and call notifyView, passing null when that field is missing or
 * unparsable. Errors differ: getZD and loadMenuList network errors go to onErrorView, while a
 * search error only shows a toast.
 */
package com.bramevan.macro_ic.presenter.home.economicimp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.EcoFWJGBean;
import com.bramevan.macro_ic.bean.MemberZDBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.economic.EconomicFWJGPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.economic.EconomicFWJGActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the service-organization screen; each method clears and refills the inherited
 * params map before sending.
 */
public class EconomicFWJGPresenterinterImp extends BasePresenter implements EconomicFWJGPresenterinter {
    private EconomicFWJGActivity economicFWJGActivity;

    public EconomicFWJGPresenterinterImp(EconomicFWJGActivity economicFWJGActivity) {
        this.economicFWJGActivity = economicFWJGActivity;
    }

    /**
     * Loads the dictionary children of parId with a GET, unlike the list calls, which post.
     */
    @Override
    public void getZD(String parId) {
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
                                // Any parse failure is caught and leaves the bean null, so a
                                // malformed body ends in onErrorView rather than a crash.
                                memberZDBean = JsonUtil.parseJsonToBean(body, MemberZDBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // At least one entry is needed; an empty list counts as an error, not
                            // as an empty screen.
                            if (!UIUtils.isEmpty(memberZDBean) && memberZDBean.getData() != null && memberZDBean.getData().size() >= 1) {
                                economicFWJGActivity.getZD(memberZDBean);
                            } else {
                                economicFWJGActivity.onErrorView();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        economicFWJGActivity.onErrorView();
                    }
                });
    }

    /**
     * Requests one page: page goes out as pageNo and pageNumber as pageSize, both as ints, for
     * example pageNo 2 with pageSize 10.
     */
    @Override
    public void loadMenuList(String type, int page, int pageNumber) {
        params.clear();
        params.put("server_type", type);
        params.put("pageNo", page);
        params.put("pageSize", pageNumber);
        OkGo.<String>post(Api.ECOFWJG)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            System.out.println("fwjg>>" + body);
                            String data = null;
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                // optString yields "" when "data" is missing, which isEmpty
                                // rejects, so the view then gets notifyView(null).
                                data = jsonObject.optString("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (!UIUtils.isEmpty(data)) {
                                EcoFWJGBean ecoFWJGBeanbey = JsonUtil.parseJsonToBean(data, EcoFWJGBean.class);
                                // A null parse result is reported as notifyView(null), the same as
                                // missing data.
                                if (!UIUtils.isEmpty(ecoFWJGBeanbey)) {
                                    economicFWJGActivity.notifyView(ecoFWJGBeanbey);
                                } else {
                                    economicFWJGActivity.notifyView(null);
                                }
                            } else {
                                economicFWJGActivity.notifyView(null);
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        economicFWJGActivity.onErrorView();
                    }
                });
    }

    /**
     * Sends the text as queryContent and treats the reply exactly like loadMenuList; only the
     * network-error path differs.
     */
    @Override
    public void search(String content) {
        params.clear();
        params.put("queryContent", content);
        OkGo.<String>post(Api.ECOFWJGSHEAR)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            System.out.println("ECOFWJGSHEAR>>" + body);
                            String data = null;
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                data = jsonObject.optString("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (!UIUtils.isEmpty(data)) {
                                EcoFWJGBean ecoFWJGBeanbey = JsonUtil.parseJsonToBean(data, EcoFWJGBean.class);
                                if (!UIUtils.isEmpty(ecoFWJGBeanbey)) {
                                    economicFWJGActivity.notifyView(ecoFWJGBeanbey);
                                } else {
                                    economicFWJGActivity.notifyView(null);
                                }
                            } else {
                                economicFWJGActivity.notifyView(null);
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed search shows a fixed error toast and leaves the current list on
                        // screen.
                        ToastUtil.showToast("数据异常");
                    }
                });
    }



}
