/*
 * Loads the per-type message count list for the logged-in user and hands it to
 * MessageNumListFragment. getCountListNum sends a GET with the stored user_id. A successful
 * response and a failed request both end in showList, which puts a locally cached system-notice
 * entry before any server rows and then picks between the list and the empty state.
 */
package com.bramevan.macro_ic.presenter.message;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.MessageNumListBean;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.ui.fragment.message.MessageNumListFragment;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageNumListPresenterinterImp extends BasePresenter implements MessageNumListPresenterinter {
    private MessageNumListFragment messageFragment;

    /**
     * The fragment passed here receives every result this presenter produces.
     */
    public MessageNumListPresenterinterImp(MessageNumListFragment messageFragment) {
        this.messageFragment = messageFragment;
    }

    @Override
    public void getCountListNum() {
        // Clearing the inherited params map first keeps keys from an earlier request on this
        // presenter from carrying over.
        params.clear();
        // If no user_id preference exists, the default empty string is put instead.
        params.put("user_id", PrefUtils.getprefUtils().getString("user_id", ""));
        OkGo.<String>get(Api.GET_MSG_NUM).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // When isSuccessful() is false nothing reaches the fragment, so neither
                        // the list nor the empty state is shown for that response.
                        if (response.isSuccessful()) {
                            String start = response.body();
                            Log.d("kkk", "load: " + response.body());
                            // Example: state 0, or state 1 with empty data, passes null to
                            // showList, so only the cached system entry (if any) is shown.
                            MessageNumListBean bean = JsonUtil.parseJsonToBean(start, MessageNumListBean.class);
                            // Only state 1 with non-empty data adds the server's rows.
                            showList(bean != null && bean.getState() == 1 && !UIUtils.isEmpty(bean) && !UIUtils.isEmpty(bean.getData())
                                    ? bean.getData() : null);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request still shows the cached system entry, or the empty state
                        // when none is cached.
                        showList(null);
                    }
                });
    }

    /**
     * When a system message is cached under "systemmessage", a bare entry titled "系统通知" goes
     * first, ahead of the server's rows (if any). An empty list shows the empty state.
     */
    private void showList(List<MessageNumListBean.DataBean> rows) {
        // Built fresh on each call, so rows from a previous load never accumulate.
        List<MessageNumListBean.DataBean> mlist = new ArrayList<>();
        if (!UIUtils.isEmpty(PrefUtils.getprefUtils().getString("systemmessage", ""))) {
            // The entry carries only its title, and every other field keeps its default value.
            MessageNumListBean.DataBean data = new MessageNumListBean.DataBean();
            data.setType_title("系统通知");
            mlist.add(data);
        }
        if (rows != null) {
            mlist.addAll(rows);
        }
        // Example: with no cached system message and rows null or empty, the size is 0 and
        // noMessage() is called. One cached message plus 3 rows gives 4 items, with the system
        // entry at index 0.
        if (mlist.isEmpty()) {
            messageFragment.noMessage();
        } else {
            messageFragment.onSuccessNumList(mlist);
        }
    }
}
