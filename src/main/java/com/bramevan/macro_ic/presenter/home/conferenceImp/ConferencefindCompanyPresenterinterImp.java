/*
 * Searches companies for the ChooseCompany screen, either within a meeting or within an activity
 * depending on type, with an optional name filter. findCompany picks the endpoint and parameter
 * keys and posts through OkGo. It maps the whole response onto ConferenceCompanyBean and passes
 * its data to onSuccess, or calls onEmpty. Network errors also end in onEmpty rather than in a
 * separate error call.
 */
package com.bramevan.macro_ic.presenter.home.conferenceImp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.ConferenceCompanyBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.conference.ConferencefindCompanyPresentinter;
import com.bramevan.macro_ic.ui.activity.home.ConFerence.ChooseCompany;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ConferencefindCompanyPresenterinterImp extends BasePresenter implements ConferencefindCompanyPresentinter {
    /**
     * Receives results; set once in the constructor.
     */
    private ChooseCompany chooseCompany;

    public ConferencefindCompanyPresenterinterImp(ChooseCompany chooseCompany) {
        this.chooseCompany = chooseCompany;
    }

    @Override
    public void findCompany(String title, String id,String type) {
        // Cleared so keys from an earlier meeting search and an earlier activity search never mix.
        params.clear();
        String path;
        // "hy" searches within a meeting, anything else within an activity
        if(type.equals("hy")){
            path = Api.CHECKCOMPANY;
            // An empty title leaves the filter key out of the request entirely instead of sending
            // an empty value.
            if(!UIUtils.isEmpty(title)){
                params.put("group_name", title, new boolean[0]);
            }
            params.put("meeting_id", id, new boolean[0]);
        }else{
            path = Api.CHECKCOMPANYHD;
            if(!UIUtils.isEmpty(title)){
                params.put("member_name", title, new boolean[0]);
            }
            params.put("activity_id", id, new boolean[0]);
        }
        OkGo.<String>post(path)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // An unsuccessful response gets no callback.
                        if (response.isSuccessful()) {
                            String body = response.body();
                            System.out.println("-----checkcompany>>" + body);
                            String da = null;
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(body);
                                jsonObject.optString("message");
                                // optString turns a JSON null data into the text "null" and a
                                // missing key into an empty string; the test below sends "null" to
                                // onEmpty explicitly.
                                da = jsonObject.optString("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if(!UIUtils.isEmpty(da) && !da.equals("null")){
                                // The whole body is mapped, not just data, and the bean's own data
                                // is checked again, so an empty list inside it still leads to
                                // onEmpty.
                                ConferenceCompanyBean conferenceCompanyBean = JsonUtil.parseJsonToBean(body.toString(), ConferenceCompanyBean.class);

                                if (!UIUtils.isEmpty(conferenceCompanyBean.getData())) {
                                    chooseCompany.onSuccess(conferenceCompanyBean.getData());
                                } else {
                                    chooseCompany.onEmpty();
                                }
                            }else{
                                chooseCompany.onEmpty();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure reaches the screen as an empty result.
                        chooseCompany.onEmpty();
                    }
                });
    }

}
