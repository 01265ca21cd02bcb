/*
 * Loads department data for the circle screens, and the detail of one department, and passes the
 * results to circleActivity. getLinkList and getCirlceList post to different endpoints with no
 * extra parameters, but both parse the reply as CircleBaseBean and give its pDeptList to
 * assembleData. getCircleDetleList sends dept_id, reads state and data by hand with org.json, and
 * only then maps the data text to CircleDetleInfo. List failures go to onErrorView, while each
 * detail failure that produces a callback goes to onDetleEmpty.
 */
package com.bramevan.macro_ic.presenter.circle;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.CircleBaseBean;
import com.bramevan.macro_ic.bean.CircleDetleInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.circle.inter.CirlcePresenterinter;
import com.bramevan.macro_ic.ui.activity.circle.CircleActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 企业和部门 通讯录 二级
 */

public class CirclePresenterinterImp extends BasePresenter implements CirlcePresenterinter {

    private CircleActivity circleActivity;

    public CirclePresenterinterImp(CircleActivity circleActivity) {
        this.circleActivity = circleActivity;
    }

    @Override
    public void getLinkList() {
        //获取请求接口
        params.clear();
        // The params map is cleared but nothing is added to it, so the only parameters sent are
        // those returned by OkGoHelper.initParams.
        OkGo.<String>post(Api.LINK_MAN_LIST).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            CircleBaseBean circleBaseBean = JsonUtil.parseJsonToBean(body, CircleBaseBean.class);
                            // State 1 with an empty pDeptList gives no callback, so the activity
                            // hears of neither data nor an error; any other state shows the error
                            // view.
                            if (circleBaseBean.getState() == 1) {
                                CircleBaseBean.DataBean data = circleBaseBean.getData();
                                if (!UIUtils.isEmpty(data.getPDeptList())) {
                                    circleActivity.assembleData(data.getPDeptList());
                                }
                            } else {
                                circleActivity.onErrorView();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        circleActivity.onErrorView();
                    }
                });
    }

    @Override
    public void getCirlceList() {
        //获取请求接口
        params.clear();
        // Same parsing and callbacks as getLinkList; only the endpoint differs.
        OkGo.<String>post(Api.CIRCLE_LIST).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            CircleBaseBean circleBaseBean = JsonUtil.parseJsonToBean(body, CircleBaseBean.class);
                            if (circleBaseBean.getState() == 1) {
                                CircleBaseBean.DataBean data = circleBaseBean.getData();
                                if (!UIUtils.isEmpty(data.getPDeptList())) {
                                    circleActivity.assembleData(data.getPDeptList());
                                }
                            } else {
                                circleActivity.onErrorView();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        circleActivity.onErrorView();
                    }
                });

    }

    @Override
    public void getCircleDetleList(String deptId) {
        params.clear();
        // Cleared first so that dept_id is the only key this method places in the shared params
        // map.
        params.put("dept_id", deptId);
        OkGo.<String>post(Api.CIRCLE_DETLELIST).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            // State starts as "" so that, if parsing throws, the equals check
                            // below can still run and falls through to onDetleEmpty.
                            String data = null;
                            String state = "";
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                // optString returns the nested value as text, so data holds the
                                // raw JSON of the data field for the second parse below; a missing
                                // key yields an empty string.
                                data = jsonObject.optString("data");
                                state = jsonObject.optString("state");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // State is compared as a string; optString turns both a JSON number 1
                            // and the string "1" into "1", so either passes.
                            if (state.equals("1")) {
                                // Data must be non-empty and longer than 4 characters; a value of
                                // 4 characters or fewer goes to onDetleEmpty without being parsed.
                                if (!UIUtils.isEmpty(data) && data.length() > 4) {
                                    CircleDetleInfo circleDetleInfo = JsonUtil.parseJsonToBean(data, CircleDetleInfo.class);
                                    if (!UIUtils.isEmpty(circleDetleInfo)) {
                                        circleActivity.onDetleSuccess(circleDetleInfo);
                                    } else {
                                        circleActivity.onDetleEmpty();
                                    }
                                } else {
                                    circleActivity.onDetleEmpty();
                                }
                            } else {
                                circleActivity.onDetleEmpty();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network error is reported as an empty detail, not as the error view
                        // the list methods use.
                        circleActivity.onDetleEmpty();
                    }
                });
    }
}
