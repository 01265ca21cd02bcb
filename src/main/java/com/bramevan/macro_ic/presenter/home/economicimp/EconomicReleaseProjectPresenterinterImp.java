/*
 * Backs the project release and edit screen, reporting every result to the
 * EconomicReleaseProjectActivity given at construction. It loads dictionary lists for industry and
 * cooperation type, uploads a project picture and returns its server path, fetches an existing
 * project's detail, and submits a new project or saves changes to one. Each method clears and
 * refills the params map inherited from BasePresenter, then sends the request through OkGo tagged
 * with this presenter. Dictionary and detail responses are parsed into beans with JsonUtil, while
 * the upload, submit and modify responses are read with org.json and routed by their path array or
 * by the state field inside data.
 */
package com.bramevan.macro_ic.presenter.home.economicimp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.EcoProjectBean;
import com.bramevan.macro_ic.bean.MemberZDBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.economic.EconomicReleaseProjectPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.economic.EconomicReleaseProjectActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.ToastUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EconomicReleaseProjectPresenterinterImp extends BasePresenter implements EconomicReleaseProjectPresenterinter {

    /**
     * Target of every callback in this presenter; it is set once by the constructor.
     */
    private EconomicReleaseProjectActivity economicReleaseProjectActivity;

    public EconomicReleaseProjectPresenterinterImp(EconomicReleaseProjectActivity economicReleaseProjectActivity) {
        this.economicReleaseProjectActivity = economicReleaseProjectActivity;
    }

    /**
     * Fetches the dictionary for param_id and routes it to the activity's getZD; a null or empty
     * result, or a type other than sshy or hzfs, yields getZD(null, "").
     */
    @Override
    public void getZD(final String param_id, final String type) {
        params.clear();
        params.put("p_param_id", param_id);

        OkGo.<String>get(Api.MEMBERZD)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // When the response is not successful, no activity method is called.
                        if (response.isSuccessful()) {
                            String json = response.body();
                            MemberZDBean bean = null;
                            try {
                                bean = JsonUtil.parseJsonToBean(json, MemberZDBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A body that fails to parse leaves bean null and is handled here the
                            // same way as an empty data list.
                            if (UIUtils.isEmpty(bean) || UIUtils.isEmpty(bean.getData()) || bean.getData().size() < 1) {
                                economicReleaseProjectActivity.getZD(null, "");
                            } else {
                                if (type.equals("sshy")) {
                                    economicReleaseProjectActivity.getZD(bean, "sshy");
                                } else if (type.equals("hzfs")) {
                                    economicReleaseProjectActivity.getZD(bean, "hzfs");
                                } else {
                                    economicReleaseProjectActivity.getZD(null, "");
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        economicReleaseProjectActivity.onError();
                    }
                });
    }

    /**
     * Sends the same dictionary request as getZD and applies the same empty and type rules, but
     * delivers the result to the activity's getKeys instead, so the activity can handle the two
     * lookups separately.
     */
    @Override
    public void getKeyValus(String param_id, final String type) {
        params.clear();
        params.put("p_param_id", param_id);

        OkGo.<String>get(Api.MEMBERZD)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String json = response.body();
                            MemberZDBean bean = null;
                            try {
                                bean = JsonUtil.parseJsonToBean(json, MemberZDBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // As in getZD, an unparseable body, missing data or a list with zero
                            // entries all produce getKeys(null, "").
                            if (UIUtils.isEmpty(bean) || UIUtils.isEmpty(bean.getData()) || bean.getData().size() < 1) {
                                economicReleaseProjectActivity.getKeys(null, "");
                            } else {
                                if (type.equals("sshy")) {
                                    economicReleaseProjectActivity.getKeys(bean, "sshy");
                                } else if (type.equals("hzfs")) {
                                    economicReleaseProjectActivity.getKeys(bean, "hzfs");
                                } else {
                                    economicReleaseProjectActivity.getKeys(null, "");
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        economicReleaseProjectActivity.onError();
                    }
                });
    }

    @Override
    public void upFile(File file) {
        params.clear();
        // The picture goes in under the key file, with fileType fixed to project for this screen.
        params.put("file", file);
        params.put("fileType", "project");
        OkGo.<String>post(Api.UPPROJECTPIC)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().getUserIdParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            // The raw upload response is printed to standard output before it is
                            // parsed.
                            System.out.println("==========path>>>" + body);
                            JSONArray array = null;
                            try {
                                JSONObject json = new JSONObject(body);
                                // optJSONArray returns null when path is absent or is not an
                                // array, and a body that is not valid JSON also leaves array null.
                                array = json.optJSONArray("path");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            String url = null;
                            // A missing or empty path array gives an empty url, so getUrl is still
                            // called; otherwise only the first entry is used, e.g. a path array
                            // with two entries yields the first one.
                            if (UIUtils.isEmpty(array) || array.length() <= 0) {
                                url = "";
                            } else {
                                try {
                                    // If reading index 0 throws, url keeps its initial null and
                                    // that null is what reaches getUrl.
                                    url = array.get(0).toString();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            economicReleaseProjectActivity.getUrl(url);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A transport failure is reported through getUrlFaild with an empty string
                        // rather than through getUrl.
                        economicReleaseProjectActivity.getUrlFaild("");
                    }
                });
    }

    @Override
    public void getDetail(String project_id, String user_id, String approve_status) {

        // The three keys identify which project to load and its approval status.
        params.clear();
        params.put("user_id", user_id);
        params.put("project_id", project_id);
        params.put("approve_status", approve_status);
        OkGo.<String>post(Api.PROJECTDETAIL)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().getUserIdParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            System.out.println("==========body>>>" + body);
                            try {
                                JSONObject json = new JSONObject(body);
                                JSONObject data = json.optJSONObject("data");
                                String message = json.optString("message");

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Only this JsonUtil parse decides the outcome: an empty bean is
                            // reported as onError, otherwise the whole bean goes to onSuccess.
                            EcoProjectBean bean=JsonUtil.parseJsonToBean(body,EcoProjectBean.class);
                            if (UIUtils.isEmpty(bean)) {
                                economicReleaseProjectActivity.onError();
                            } else {
                                economicReleaseProjectActivity.onSuccess(bean);

                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        economicReleaseProjectActivity.onError();
                    }
                });
    }

    @Override
    public void sendData(String user_id, String project_name, String industry_type, String cooperation_type, double investment_quota, String contacts, String contact_unit, String fixed_phone, String phone_number, String email, String contact_address, String index_img, String project_introduction) {
        // All thirteen form fields replace whatever the previous request left in params.
        params.clear();
        params.put("user_id", user_id);
        params.put("project_name", project_name);
        params.put("industry_type", industry_type);
        params.put("cooperation_type", cooperation_type);
        // investment_quota is the only numeric field here; every other field is put in as the
        // string the caller passed.
        params.put("investment_quota", investment_quota);
        params.put("contacts", contacts);
        params.put("contact_unit", contact_unit);
        params.put("fixed_phone", fixed_phone);
        params.put("phone_number", phone_number);
        params.put("email", email);
        params.put("contact_address", contact_address);
        params.put("index_img", index_img);
        params.put("project_introduction", project_introduction);
        OkGo.<String>post(Api.SENDPROJECT)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().getUserIdParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            System.out.println("==========body>>>" + body);
                            // data stays null and message stays empty if the body cannot be
                            // parsed, which then leads to the toast branch with an empty message.
                            JSONObject data = null;
                            String message = "";
                            try {
                                JSONObject json = new JSONObject(body);
                                data = json.optJSONObject("data");
                                message = json.optString("message");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Without a data object there is no state to check, so the server's
                            // message is shown as a toast and the activity is not told anything.
                            if (UIUtils.isEmpty(data)) {
                                ToastUtil.showToast(message);
                            } else {
                                // optString turns a numeric state into text, so a data of
                                // {"state":1} gives "1" and counts as success, while a missing
                                // state gives "" and shows the server message instead.
                                String state = data.optString("state") + "";
                                if (state.equals("1")) {
                                    // Success is the only path that calls back into the activity,
                                    // passing a fixed success text.
                                    economicReleaseProjectActivity.onSaveSuccess("提交成功");
                                } else {
                                    ToastUtil.showToast(message);
                                }
                            }


                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A transport error only shows a toast with fixed text; the activity
                        // receives no callback.
                        ToastUtil.showToast("数据提交异常");
                    }
                });
    }

    /**
     * Same flow as sendData with approve_status and project_id added, posted to the modify
     * endpoint; only the success text passed to onSaveSuccess differs.
     */
    @Override
    public void modifyData(String user_id, String project_name, String industry_type, String cooperation_type, double investment_quota, String contacts, String contact_unit, String fixed_phone, String phone_number, String email, String contact_address, String index_img, String project_introduction, String approve_status, String project_id) {
        params.clear();
        params.put("user_id", user_id);
        params.put("project_name", project_name);
        params.put("industry_type", industry_type);
        params.put("cooperation_type", cooperation_type);
        params.put("investment_quota", investment_quota);
        params.put("contacts", contacts);
        params.put("contact_unit", contact_unit);
        params.put("fixed_phone", fixed_phone);
        params.put("phone_number", phone_number);
        params.put("email", email);
        params.put("contact_address", contact_address);
        params.put("index_img", index_img);
        params.put("project_introduction", project_introduction);
        params.put("approve_status", approve_status);
        params.put("project_id", project_id);
        OkGo.<String>post(Api.MODIFYPROJECT)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().getUserIdParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            System.out.println("==========body>>>" + body);
                            JSONObject data = null;
                            String message = "";
                            try {
                                JSONObject json = new JSONObject(body);
                                data = json.optJSONObject("data");
                                message = json.optString("message");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The same rules as in sendData apply: a missing data object or a
                            // state other than "1" ends in a toast of the server message.
                            if (UIUtils.isEmpty(data)) {
                                ToastUtil.showToast(message);
                            } else {
                                String state = data.optString("state") + "";
                                if (state.equals("1")) {
                                    economicReleaseProjectActivity.onSaveSuccess("修改成功");
                                } else {
                                    ToastUtil.showToast(message);
                                }
                            }


                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // As in sendData, a transport error only produces a toast and no activity
                        // callback.
                        ToastUtil.showToast("数据提交异常");
                    }
                });
    }
}
