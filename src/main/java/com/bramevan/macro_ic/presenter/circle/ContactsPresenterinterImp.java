/*
 * Fetches frequently used contacts for circleFragment, either the full set for a given user or a
 * search by name for the stored user. Both methods post to the same endpoint, unwrap the reply's
 * data object with org.json, and map that object's text to ContactsDetleInfo. A result goes to
 * onSuccess only when that bean and its getData both pass UIUtils.isEmpty; the second argument, ""
 * or "issearch", tells the fragment which request produced it. Every other outcome that gets a
 * callback, network errors included, calls onEmpty.
 */
package com.bramevan.macro_ic.presenter.circle;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.ContactsDetleInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.circle.inter.ContactsPresenterinter;
import com.bramevan.macro_ic.ui.fragment.circle.CircleFragment;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 常用联系人
 */

public class ContactsPresenterinterImp extends BasePresenter implements ContactsPresenterinter {

    private CircleFragment circleFragment;

    public ContactsPresenterinterImp(CircleFragment circleFragment) {
        this.circleFragment = circleFragment;
    }

    @Override
    public void getContacts(String id) {
        params.clear();
        // Here the user id comes from the caller, whereas contactsSerarch reads user_id from
        // PrefUtils.
        params.put("user_id", id);
        OkGo.<String>post(Api.FREQUENTCONTACTSTWO).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A non-successful response produces no callback to the fragment.
                        if (response.isSuccessful()) {
                            String body = response.body();
                            JSONObject data = null;
                            try {
                                // getJSONObject throws when data is missing or is not an object;
                                // the catch leaves data null, which leads to onEmpty below.
                                data = new JSONObject(body).getJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (!UIUtils.isEmpty(data)) {
                                // The bean is built from the inner data object, so its getData
                                // reads a field nested inside the reply's data.
                                ContactsDetleInfo contactsDetleInfo = JsonUtil.parseJsonToBean(data.toString(), ContactsDetleInfo.class);
                                if (!UIUtils.isEmpty(contactsDetleInfo) && !UIUtils.isEmpty(contactsDetleInfo.getData())) {
                                    circleFragment.onSuccess(contactsDetleInfo, "");
                                } else {
                                    circleFragment.onEmpty();
                                }
                            } else {
                                circleFragment.onEmpty();
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        circleFragment.onEmpty();
                    }
                });

    }

    @Override
    public void contactsSerarch(String linkName) {
        params.clear();
        params.put("link_name", linkName);
        // The search sends both link_name and the stored user_id; with no stored id, the empty
        // string is used.
        params.put("user_id",PrefUtils.getprefUtils().getString("user_id",""));
        OkGo.<String>post(Api.FREQUENTCONTACTSTWO).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();

                            JSONObject data = null;
                            try {
                                data = new JSONObject(body).getJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (!UIUtils.isEmpty(data)) {
                                ContactsDetleInfo contactsDetleInfo = JsonUtil.parseJsonToBean(data.toString(), ContactsDetleInfo.class);
                                if (!UIUtils.isEmpty(contactsDetleInfo) && !UIUtils.isEmpty(contactsDetleInfo.getData())) {
                                    // "issearch" marks this result as a search, so the fragment
                                    // can tell it apart from the plain load in getContacts.
                                    circleFragment.onSuccess(contactsDetleInfo, "issearch");
                                } else {
                                    circleFragment.onEmpty();
                                }
                            } else {
                                circleFragment.onEmpty();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        circleFragment.onEmpty();
                    }
                });
    }
}
