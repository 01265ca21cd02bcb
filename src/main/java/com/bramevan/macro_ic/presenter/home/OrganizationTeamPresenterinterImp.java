/*
 * Fetches organisation-team data for an OrganizationTeamActivity with one request that takes no
 * parameters. The reply is read with org.json rather than Gson. The code takes the "data" object
 * out of the body, turns it back into a string and parses that through JsonUtil into
 * OrganizationInfo, whose own data list goes to onSuccess. The list therefore sits two levels
 * deep, at data.data. onEmpty or parsing is chosen by UIUtils.isEmpty on the extracted object, and
 * network failure calls onError.
 */
package com.bramevan.macro_ic.presenter.home;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.OrganizationInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.OrganizationTeamPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.OrganizationTeamActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrganizationTeamPresenterinterImp extends BasePresenter implements OrganizationTeamPresenterinter {
    /**
     * The screen that receives the team list, the empty signal or the error signal; it is set by
     * the constructor.
     */
    private OrganizationTeamActivity organizationTeamActivity;

    public OrganizationTeamPresenterinterImp(OrganizationTeamActivity organizationTeamActivity) {
        this.organizationTeamActivity = organizationTeamActivity;
    }

    @Override
    public void load() {
        // Nothing is added after this, so clearing leaves the shared map empty and no entries from
        // an earlier call remain.
        params.clear();


        OkGo.<String>post(Api.ORGANIZATIONTEAM)
                .tag(this)//
                .params(OkGoHelper.getOkGoHelper().initParams())//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            System.out.println("----->>"+body);
                            // Starting at null matters: if the JSONObject constructor throws,
                            // object stays null when it reaches the emptiness check.
                            JSONObject object = null;

                            try {
                                object = new JSONObject(body);
                                // optJSONObject returns null instead of throwing when "data" is
                                // missing or is not an object, and that null replaces the outer
                                // object.
                                object = object.optJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // The null or extracted object is judged by UIUtils.isEmpty, which
                            // decides between onEmpty and parsing.
                            if (UIUtils.isEmpty(object)) {
                                organizationTeamActivity.onEmpty();
                            } else {
                                // The inner object is turned back into text so JsonUtil can map it
                                // onto OrganizationInfo, whose getData then yields the nested
                                // list.
                                OrganizationInfo organizationInfo = JsonUtil.parseJsonToBean(object.toString(), OrganizationInfo.class);
                                List<OrganizationInfo.Bean> data = organizationInfo.getData();

                                organizationTeamActivity.onSuccess(data);

                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network failures go to onError, which is separate from the onEmpty path
                        // used for a reply with no usable data.
                        super.onError(response);
                        String body = response.body();
                        organizationTeamActivity.onError();
                    }
                });
    }
}
