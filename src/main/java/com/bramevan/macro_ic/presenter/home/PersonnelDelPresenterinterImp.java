/*
 * Fetches one talent person's detail record and submits a complaint over OkGo, then hands each
 * result back to the screen that built the presenter. Each constructor sets only one of the two
 * screen fields. intentInfoDel reports only to the detail screen and touSu only to the complaint
 * screen, so each call needs the matching constructor. Both requests clear and refill the params
 * map inherited from BasePresenter, then send a request tagged with this presenter. Both read a
 * JSON reply in which a "state" of 0 means success; any other state shows "message" as a toast.
 */
package com.bramevan.macro_ic.presenter.home;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.PersonnelInfoEntity;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.PersonnelDelPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.PersonnelDelActivity;
import com.bramevan.macro_ic.ui.activity.home.TouSuActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonnelDelPresenterinterImp extends BasePresenter implements PersonnelDelPresenterinter {
    /**
     * Set only by the detail-screen constructor; intentInfoDel reports to it.
     */
    private PersonnelDelActivity personnelDelActivity;
    /**
     * Set only by the complaint-screen constructor; touSu reports to it.
     */
    private TouSuActivity touSuActivity;

    public PersonnelDelPresenterinterImp(PersonnelDelActivity personnelDelActivity) {
        this.personnelDelActivity = personnelDelActivity;
    }

    public PersonnelDelPresenterinterImp(TouSuActivity touSuActivity) {
        this.touSuActivity = touSuActivity;
    }

    /**
     * 获取人才个人详情
     */
    @Override
    public void intentInfoDel(String id) {
        // params is shared state from BasePresenter, so it is cleared first to drop keys left by
        // an earlier call on this presenter.
        params.clear();
        params.put("id", id);
        // A GET request, tagged with this presenter so OkGo can find and cancel it by tag.
        OkGo.<String>get(Api.RENCAIXINYONG_GERENXIANGQING)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String result = response.body();
                            // An empty body leads to nothing: no toast and no screen callback.
                            if (!UIUtils.isEmpty(result)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    // optInt gives 0 when "state" is missing, so a body such as
                                    // {"data":{...}} with no state still takes the success branch.
                                    int state = jsonObject.optInt("state");
                                    String message = jsonObject.optString("message");
                                    if (state == 0) {
                                        //成功
                                        String json = jsonObject.optString("data");
                                        // The nested "data" object comes back from optString as
                                        // JSON text and is parsed a second time into the bean.
                                        PersonnelInfoEntity personnelInfoEntity = JsonUtil.parseJsonToBean(json, PersonnelInfoEntity.class);
                                        // The screen only builds its tabs when parsing yields a
                                        // non-empty bean.
                                        if(!UIUtils.isEmpty(personnelInfoEntity))
                                            personnelDelActivity.initTabLayout(personnelInfoEntity);
                                    } else { //其他全部失败
                                        //失败信息
                                        ToastUtil.showToast(message);
                                    }
                                } catch (JSONException e) {
                                    // Malformed JSON is only logged, and the screen gets no
                                    // callback.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Transport failures get only the library's default handling; the screen
                        // is not told.
                        super.onError(response);

                    }
                });
    }

    @Override
    public void touSu(String dataJson) {
        params.clear();
        // The complaint goes as a single "dataJson" field holding a JSON string that the caller
        // has already built.
        params.put("dataJson", dataJson);
        // Sent as a POST, unlike the detail request, which is a GET.
        OkGo.<String>post(Api.TOU_SU)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String result = response.body();
                            if (!UIUtils.isEmpty(result)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    int state = jsonObject.optInt("state");
                                    String message = jsonObject.optString("message");
                                    // On success the server's message text goes to the complaint
                                    // screen rather than to a toast.
                                    if (state == 0) {
                                        //成功
                                        touSuActivity.touSu(message);
                                    } else { //其他全部失败
                                        //失败信息
                                        ToastUtil.showToast(message);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }

}
