/*
 * Fetches the current user's message list for the main activity and hands it back through
 * mainActivity.onSuccess. getMessage clears the inherited params map, adds the stored user_id, and
 * posts to Api.MESSAGE with the parameters from OkGoHelper. The StringCallback then parses the
 * body into MessageList and checks state, then data, then flowingList. Each failure path that
 * reaches a callback, onError included, delivers null rather than a separate error signal, so the
 * activity must treat null as "no messages".
 */
package com.bramevan.macro_ic.presenter;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.MessageInfo;
import com.bramevan.macro_ic.bean.MessageList;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.ui.activity.MainActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.List;

public class MainPresenterinterImp extends BasePresenter implements MainPresenterinter {

    private MainActivity mainActivity;

    public MainPresenterinterImp(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void getMessage() {
        // Clearing first drops keys left in the shared params map by an earlier call on this
        // presenter, so user_id is the only key set here; with no stored id, the empty string is
        // used.
        params.clear();
        params.put("user_id", PrefUtils.getprefUtils().getString("user_id",""));
        // Tagging the request with the presenter lets OkGo cancel it by tag.
        OkGo.<String>post(Api.MESSAGE).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only an HTTP-successful response is examined; otherwise this callback
                        // does nothing, and the activity receives no call for this request.
                        if (response.isSuccessful()) {
                            String body = response.body();
                            MessageList messageList = JsonUtil.parseJsonToBean(body, MessageList.class);
                            // State 1 marks a usable reply; any other value, such as 0, ends in
                            // onSuccess(null).
                            if (messageList.getState() == 1) {
                                MessageInfo data = messageList.getData();
                                if (data == null) {
                                    mainActivity.onSuccess(null);
                                } else {
                                    List<MessageInfo.MessageBean> flowingList = data.getFlowingList();
                                    if (UIUtils.isEmpty(flowingList)) {
                                        mainActivity.onSuccess(null);
                                    } else {
                                        if (!UIUtils.isEmpty(flowingList)) {
                                            mainActivity.onSuccess(flowingList);
                                        } else {
                                            mainActivity.onSuccess(null);
                                        }
                                    }
                                }
                            } else {
                                mainActivity.onSuccess(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        mainActivity.onSuccess(null);
                    }
                });
    }
}
