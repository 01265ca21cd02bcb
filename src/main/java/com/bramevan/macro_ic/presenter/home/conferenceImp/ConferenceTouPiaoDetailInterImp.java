/*
 * Fetches a paged list for one meeting and user from the CONFERENCELISTNEW endpoint and hands the
 * result to the ConferenceTouPiacoDetail screen. getListDate fills the params map inherited from
 * BasePresenter and posts through OkGo. The callback parses the body's data field into a
 * ConferenceTPNewBean and then calls one of the screen's onSuccess, onEmpty or onError.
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
import com.bramevan.macro_ic.ui.activity.home.ConFerence.ConferenceTouPiacoDetail;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ConferenceTouPiaoDetailInterImp extends BasePresenter implements ConferenceTouPiaoNewInter {
    /**
     * Screen that receives every callback; set once in the constructor and kept for the
     * presenter's lifetime.
     */
    private ConferenceTouPiacoDetail conferenceTouPiacoDetail;

    public ConferenceTouPiaoDetailInterImp(ConferenceTouPiacoDetail conferenceTouPiacoDetail) {
        this.conferenceTouPiacoDetail = conferenceTouPiacoDetail;
    }

    @Override
    public void getListDate(String meetingid, String userid, String pageNo, String pageSize) {
        // The params map is shared state on this presenter, so it is cleared before the four
        // paging keys go in; otherwise keys from an earlier request on the same presenter would
        // remain.
        params.clear();
        params.put("user_id",userid,new boolean[0]);
        params.put("meeting_id",meetingid,new boolean[0]);
        params.put("pageNo",pageNo,new boolean[0]);
        params.put("pageSize",pageSize,new boolean[0]);
        // Tagging with the presenter lets OkGo cancel this request by tag; the reply arrives in
        // one of the two callback methods below.
        OkGo.<String>post(Api.CONFERENCELISTNEW)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A response that is not successful falls through silently, so the screen
                        // gets no callback at all in that case.
                        if (response.isSuccessful()) {
                            String body = response.body();
                            System.out.println("-----conferencelisttp>>" + body);
                            String data = null;
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(body);
                                // optString gives an empty string when data is absent; if the body
                                // is not JSON, the exception is only logged and data stays null.
                                data = jsonObject.optString("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if(!UIUtils.isEmpty(data) && data!="null"){
                                // Only the data value is parsed, not the whole body, so
                                // ConferenceTPNewBean must mirror the inner object: for
                                // {"data":{...}} the text {...} is mapped.
                                ConferenceTPNewBean conferenceTPNewBean = JsonUtil.parseJsonToBean(data, ConferenceTPNewBean.class);
                                if (!UIUtils.isEmpty(conferenceTPNewBean)) {
                                    conferenceTouPiacoDetail.onSuccess(conferenceTPNewBean);
                                } else {
                                    conferenceTouPiacoDetail.onEmpty();
                                }
                            }else{
                                conferenceTouPiacoDetail.onEmpty();
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Transport failures show the fixed toast and then call onError, unlike
                        // missing data, which goes to onEmpty.
                        ToastUtil.showToast("数据异常");
                        conferenceTouPiacoDetail.onError();
                    }
                });
    }

    @Override
    public void saveDate(String metingid, String subtime, String contents, String userid) {

    }
}
