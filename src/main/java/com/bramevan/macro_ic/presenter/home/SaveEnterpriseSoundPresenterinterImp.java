/*
 * Sends an enterprise feedback form and runs a text-code request and check for a phone number,
 * reporting every outcome to one question screen. load posts seven form fields and calls onSuccess
 * only when the reply's "message" equals "ok"; every other case calls onError, including
 * unreadable JSON and transport failure. getCode and checkCode pass the reply's "state" to the
 * screen as text. On a parse failure or transport error, getCode passes a fixed failure text and
 * checkCode passes "1". Each method clears and refills the params map shared through
 * BasePresenter.
 */
package com.bramevan.macro_ic.presenter.home;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.home.inter.SaveEnterpriseSoundPresenterinter;
import com.bramevan.macro_ic.ui.activity.home.EnterpriseSoundsQuestionActivity;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveEnterpriseSoundPresenterinterImp extends BasePresenter implements SaveEnterpriseSoundPresenterinter {
    private EnterpriseSoundsQuestionActivity enterpriseSoundsQuestionActivity;

    public SaveEnterpriseSoundPresenterinterImp(EnterpriseSoundsQuestionActivity enterpriseSoundsQuestionActivity) {
        this.enterpriseSoundsQuestionActivity = enterpriseSoundsQuestionActivity;
    }


    @Override
    public void load(String feedbackType, String companyName, String companyLinkmanName, String companyLinkmanPhone, String feedbackManId, String feedbackManName, String feedbackContent) {
        // Cleared so that phone or code fields from a prior getCode or checkCode call on this
        // presenter are not sent along.
        params.clear();
        // This form uses snake_case keys, while the code requests below use camelCase keys.
        params.put("feedback_type", feedbackType);
        params.put("company_name", companyName);
        params.put("company_linkman_name", companyLinkmanName);
        params.put("company_linkman_phone", companyLinkmanPhone);
        params.put("feedback_man_id", feedbackManId);
        params.put("feedback_man_name", feedbackManName);
        params.put("feedback_content", feedbackContent);
        OkGo.<String>post(Api.SAVECOMPANYCONTENT).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String result = response.body();
                            // Declared outside the try so that a parse failure leaves message
                            // null, which sends control to the error branch below.
                            JSONObject jsonObject = null;
                            String message = null;
                            try {
                                jsonObject = new JSONObject(result);
                                message = jsonObject.optString("message");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // optString gives "" for a missing "message", so that case also ends
                            // in onError, as does a refusal (any message other than "ok").
                            if (UIUtils.isEmpty(message)) { //json解析失败，处理失败
                                enterpriseSoundsQuestionActivity.onError();
                            } else if (message.equals("ok")) {
                                enterpriseSoundsQuestionActivity.onSuccess();
                            } else {
                                enterpriseSoundsQuestionActivity.onError();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        String result = response.body();
                        // A transport failure reaches the screen as the same onError as a refused
                        // submission.
                        enterpriseSoundsQuestionActivity.onError();
                    }
                });
    }

    @Override
    public void getCode(String phoneNumber) {
        params.clear();
        params.put("phoneNumber", phoneNumber);
        // The code type is always sent as the string "3".
        params.put("valiCodeType", 3+"");
        OkGo.<String>post(Api.GETMESSAGECODE).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        // The raw body is printed before the success check, so replies with a
                        // failed status are logged too.
                        System.out.println("====>>registcode>>" + result);
                        if (response.isSuccessful()) {
                            String message = null;
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // The screen receives the "state" field as text, not "message"; a
                                // missing state arrives as "".
                                message = jsonObject.optString("state");
                                enterpriseSoundsQuestionActivity.getCodeMessage(message);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A body that is not JSON is reported with the same fixed failure
                                // text as a transport error.
                                enterpriseSoundsQuestionActivity.getCodeMessage("验证码获取失败");
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Transport failures send the same fixed text as a parse failure, so the
                        // screen sees one failure case.
                        enterpriseSoundsQuestionActivity.getCodeMessage("验证码获取失败");
                    }
                });
    }

    @Override
    public void checkCode(String phoneNumber, String code) {
        params.clear();
        params.put("phoneNumber", phoneNumber);
        // Sends the code the user entered together with the phone number it was requested for.
        params.put("code", code);
        OkGo.<String>post(Api.CHECKMESSAGECODE).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        System.out.println("====>>registcode>>" + result);
                        if (response.isSuccessful()) {
                            String message = null;
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // As in getCode, the raw state text goes to the screen, which
                                // decides what it means.
                                message = jsonObject.optString("state");
                                enterpriseSoundsQuestionActivity.checkCodeMessage(message);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A parse failure hands "1" to checkCodeMessage, the same value a
                                // transport error sends, so the screen sees both as one outcome.
                                enterpriseSoundsQuestionActivity.checkCodeMessage("1");
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Matches the parse-failure path, with "1" passed on.
                        enterpriseSoundsQuestionActivity.checkCodeMessage("1");
                    }
                });
    }
}
