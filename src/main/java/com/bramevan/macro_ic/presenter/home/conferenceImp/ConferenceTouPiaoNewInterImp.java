/*
 * Drives the ConferenceTouPiacoNew screen: getListDate loads a paged list for one meeting and
 * user, and saveDate submits one option for one vote_id. Both methods fill the params map
 * inherited from BasePresenter and post through OkGo. Because that map is shared, the most recent
 * call decides what it holds. Results come back only through the screen's callbacks: onSuccess,
 * onEmpty or onError for the list, and onSaveSuccess or onSaveError for the save.
 */
package com.bramevan.macro_ic.presenter.home.conferenceImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.ConferenceTPNewBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.conference.ConferenceTouPiaoNewInter;
import com.bramevan.macro_ic.ui.activity.home.ConFerence.ConferenceTouPiacoNew;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ConferenceTouPiaoNewInterImp extends BasePresenter implements ConferenceTouPiaoNewInter {
    /**
     * Target of every callback; set once in the constructor.
     */
    private ConferenceTouPiacoNew conferenceTouPiacoNew;

    public ConferenceTouPiaoNewInterImp(ConferenceTouPiacoNew conferenceTouPiacoNew) {
        this.conferenceTouPiacoNew = conferenceTouPiacoNew;
    }

    @Override
    public void getListDate(String meetingid, String userid, String pageNo, String pageSize) {
        // Cleared first so that vote_id or options_state left by an earlier saveDate call on this
        // presenter are not sent with the list request.
        params.clear();
        params.put("user_id",userid,new boolean[0]);
        params.put("meeting_id",meetingid,new boolean[0]);
        params.put("pageNo",pageNo,new boolean[0]);
        params.put("pageSize",pageSize,new boolean[0]);
        OkGo.<String>post(Api.CONFERENCELISTNEW)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Unsuccessful responses produce no screen callback.
                        if (response.isSuccessful()) {
                            String body = response.body();
                            System.out.println("-----conferencelisttp>>" + body);
                            String data = null;
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(body);
                                // A missing data key yields an empty string from optString; a body
                                // that fails to parse leaves data null and is only logged.
                                data = jsonObject.optString("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if(!UIUtils.isEmpty(data) && data!="null"){
                                // The inner data text, not the whole body, is mapped onto
                                // ConferenceTPNewBean; a bean that UIUtils.isEmpty rejects sends
                                // the screen to onEmpty instead of onSuccess.
                                ConferenceTPNewBean conferenceTPNewBean = JsonUtil.parseJsonToBean(data, ConferenceTPNewBean.class);
                                if (!UIUtils.isEmpty(conferenceTPNewBean)) {
                                    conferenceTouPiacoNew.onSuccess(conferenceTPNewBean);
                                } else {
                                    conferenceTouPiacoNew.onEmpty();
                                }
                            }else{
                                conferenceTouPiacoNew.onEmpty();
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network or HTTP failure shows the fixed toast and then calls onError.
                        ToastUtil.showToast("数据异常");
                        conferenceTouPiacoNew.onError();
                    }
                });
    }

    @Override
    public void saveDate(String meetingid, String userid, String voteid, String optionid) {
        // Reset so the paging keys from getListDate do not travel with the save.
        params.clear();
        params.put("user_id",userid,new boolean[0]);
        params.put("meeting_id",meetingid,new boolean[0]);
        params.put("vote_id",voteid,new boolean[0]);
        // The optionid argument goes out under the key options_state.
        params.put("options_state",optionid,new boolean[0]);
        OkGo.<String>post(Api.CONFERENCETPNEW)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            System.out.println("-----conferencesavetp>>" + body);
                            String state = null;
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(body);
                                // Success is read only from the top-level state field, never from
                                // data.
                                state = jsonObject.optString("state");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Because && short-circuits, equals is reached only when isEmpty
                            // returns false. For example, {"state":"1"} calls onSaveSuccess, while
                            // {"state":"0"} or a body without state calls onSaveError and shows
                            // the toast.
                            if (!UIUtils.isEmpty(state) && state.equals("1")) {
                                conferenceTouPiacoNew.onSaveSuccess();
                            } else {
                                conferenceTouPiacoNew.onSaveError();
                                ToastUtil.showToast("数据异常");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Transport failures use the same onSaveError call and toast as a rejected
                        // state, so the screen sees both the same way.
                        conferenceTouPiacoNew.onSaveError();
                        ToastUtil.showToast("数据异常");
                    }
                });
    }
}
