/*
 * Fetches one page of a user's message list and reports the outcome to MessagePLlistActivity.
 * getDateList posts user_id, pageNum and pageSize, then unwraps the response's "data" field into a
 * MessagePlBean. A completed request ends in one of onSuccess, onEmpty or onError on the activity.
 * The exception is a response that is not isSuccessful(), which reports nothing.
 */
package com.bramevan.macro_ic.presenter.message;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.MessagePlBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.message.inter.MessagePlPresenterinter;
import com.bramevan.macro_ic.ui.activity.message.MessagePLlistActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MessagePLPresenterinterImp extends BasePresenter implements MessagePlPresenterinter {


    private MessagePLlistActivity messagePLlistActivity;

    /**
     * The activity passed here is the only receiver of results.
     */
    public MessagePLPresenterinterImp(MessagePLlistActivity messagePLlistActivity) {
        this.messagePLlistActivity = messagePLlistActivity;
    }

    @Override
    public void getDateList(String userid, int pageNum, int pageSize) {
        // Clearing drops keys left on this inherited map from a previous page or call.
        params.clear();
        params.put("user_id", userid);
        // pageNum and pageSize are passed through as given, with no range check here.
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        OkGo.<String>post(Api.MESSAGEPLLIST)
                .tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String start = response.body();
                            System.out.println("===pllist>>>" + start);
                            // A body that is not a JSON object leaves data null. A missing "data"
                            // key makes optString return an empty string instead.
                            String data = null;
                            try {
                                JSONObject jsonObject = new JSONObject(start);
                                data = jsonObject.optString("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Example: a body {"data":{...}} has its inner object parsed into the
                            // bean, while a body that fails to parse as JSON leaves data null and
                            // ends in onEmpty.
                            if (!UIUtils.isEmpty(data)) {
                                MessagePlBean messagePlBean = JsonUtil.parseJsonToBean(data, MessagePlBean.class);
                                // A bean that UIUtils judges empty is reported through onEmpty
                                // rather than passed to onSuccess.
                                if (!UIUtils.isEmpty(messagePlBean)) {
                                    messagePLlistActivity.onSuccess(messagePlBean);
                                } else {
                                    messagePLlistActivity.onEmpty();
                                }
                            } else {
                                messagePLlistActivity.onEmpty();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Request failures are reported through onError, kept distinct from the
                        // onEmpty case.
                        messagePLlistActivity.onError();
                    }

                });
    }
}
