/*
 * Drives the message screen of MessageFragment. getMessage builds the message list from the
 * server's flowing list plus a system message cached in preferences. getSystemMessage fetches that
 * system message and stores it under the "systemmessage" preference and, when the table is empty,
 * in the database. readMessage and changeMessage post updates and ignore their responses.
 * getMessage only includes a system entry when that preference is non-empty. flowingList,
 * plmessage and sysMessage persist across calls on the same presenter, and the same flowingList
 * object is handed to onSuccess each time.
 */
package com.bramevan.macro_ic.presenter.message;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.MessageInfo;
import com.bramevan.macro_ic.bean.MessageList;
import com.bramevan.macro_ic.bean.SystemMessage;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.dbhelper.DBManager;
import com.bramevan.macro_ic.presenter.message.inter.MessagePresenterinter;
import com.bramevan.macro_ic.ui.fragment.message.MessageFragment;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessagePresenterinterImp extends BasePresenter implements MessagePresenterinter {
    private MessageFragment messageFragment;
    /**
     * Holds the unread count from the last response that carried one. A later response without it,
     * or a failed request, reuses the old value, which is 0 before any load.
     */
    private int plmessage = 0;
    /**
     * This list instance is reused: it is cleared at the start of each result and refilled, so the
     * fragment receives this same object on every onSuccess.
     */
    private List<MessageInfo.MessageBean> flowingList = new ArrayList<>();

    /**
     * Only getSystemMessage's database query fills this, so it stays null until that runs.
     */
    private List<SystemMessage> searchHistories = null;
    /**
     * Parsed from the "systemmessage" preference. It is not reset when the preference is empty, so
     * a value from an earlier load stays; onError of getSystemMessage sets it back to null.
     */
    private MessageInfo.MessageBean sysMessage = null;

    public MessagePresenterinterImp(MessageFragment messageFragment) {
        this.messageFragment = messageFragment;
    }

    @Override
    public void getMessage() {
        // Clearing keeps keys from the other requests on this shared map out of this one.
        params.clear();
        params.put("user_id", PrefUtils.getprefUtils().getString("user_id", ""));
        OkGo.<String>post(Api.MESSAGE).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            // Cleared before anything is added so repeated loads do not stack
                            // entries.
                            if (!UIUtils.isEmpty(flowingList)) {
                                flowingList.clear();
                            }
                            // Re-read on every response, so a system message stored by
                            // getSystemMessage since the last load is picked up.
                            if (!UIUtils.isEmpty(PrefUtils.getprefUtils().getString("systemmessage", ""))) {
                                sysMessage = JsonUtil.parseJsonToBean(PrefUtils.getprefUtils().getString("systemmessage", ""), MessageInfo.MessageBean.class);
                            }
                            MessageList messageInfo = JsonUtil.parseJsonToBean(response.body(), MessageList.class);

                            // The unread count is taken whether or not state is 1, as long as the
                            // data object and the count are present.
                            if (!UIUtils.isEmpty(messageInfo) && !UIUtils.isEmpty(messageInfo.getData())
                                    && !UIUtils.isEmpty(messageInfo.getData().getUnread_number())) {
                                plmessage = messageInfo.getData().getUnread_number();
                            }
                            // Three branches follow: state 1 with a non-empty flowing list, state
                            // 1 without one, and any other state or no bean. All of them end the
                            // same way, by appending the system entry and then calling noMessage
                            // or onSuccess.
                            if (!UIUtils.isEmpty(messageInfo) && messageInfo.getState() == 1) {
                                MessageInfo data = messageInfo.getData();
                                if (!UIUtils.isEmpty(data) && !UIUtils.isEmpty(data.getFlowingList())) {
                                    if (!UIUtils.isEmpty(flowingList)) {
                                        flowingList.clear();
                                    }
                                    // An exception while copying keeps the rows copied before it,
                                    // and the method carries on to the system entry.
                                    try {
                                        for (int i = 0; i < data.getFlowingList().size(); i++) {
                                            flowingList.add(data.getFlowingList().get(i));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Here the system entry goes after the server rows. Example: 2
                                    // server rows plus a cached system message gives 3 items, with
                                    // the system entry at index 2.
                                    if (!UIUtils.isEmpty(sysMessage)) {
                                        flowingList.add(sysMessage);
                                    }
                                    if(UIUtils.isEmpty(flowingList)){
                                        messageFragment.noMessage();
                                    }else {
                                        messageFragment.onSuccess(flowingList, plmessage);
                                    }
                                } else {
                                    if (!UIUtils.isEmpty(sysMessage)) {
                                        flowingList.add(sysMessage);
                                    }
                                    if(UIUtils.isEmpty(flowingList)){
                                        messageFragment.noMessage();
                                    }else {
                                        messageFragment.onSuccess(flowingList, plmessage);
                                    }
                                }
                            } else {
                                // With a state other than 1 or no parsed bean, only the system
                                // entry, if any, is shown.
                                if (!UIUtils.isEmpty(sysMessage)) {
                                    flowingList.add(sysMessage);
                                }
                                if(UIUtils.isEmpty(flowingList)){
                                    messageFragment.noMessage();
                                }else {
                                    messageFragment.onSuccess(flowingList, plmessage);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure the list holds at most the cached system entry, and the last
                        // known plmessage is still passed along.
                        if (!UIUtils.isEmpty(flowingList)) {
                            flowingList.clear();
                        }
                        if (!UIUtils.isEmpty(PrefUtils.getprefUtils().getString("systemmessage", ""))) {
                            sysMessage = JsonUtil.parseJsonToBean(PrefUtils.getprefUtils().getString("systemmessage", ""), MessageInfo.MessageBean.class);
                        }
                        if (!UIUtils.isEmpty(sysMessage)) {
                            flowingList.add(sysMessage);
                        }
                        if(UIUtils.isEmpty(flowingList)){
                            messageFragment.noMessage();
                        }else {
                            messageFragment.onSuccess(flowingList, plmessage);
                        }
                    }
                });
    }

    @Override
    public void getSystemMessage() {
        // Nothing is put after clearing, unlike the other requests here.
        params.clear();
        OkGo.<String>post(Api.SYSTEMMESSAGE).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String start = response.body();
                            // data stays null when the body is not a JSON object, and becomes an
                            // empty string when the key is missing.
                            String data = null;
                            try {
                                JSONObject jsonObject = new JSONObject(start);
                                data = jsonObject.optString("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Only a data string longer than 5 characters counts as a system
                            // message. For example, a 4-character value falls to the else branch,
                            // and only systemMessage() is signalled.
                            if (!UIUtils.isEmpty(data) && data.length() > 5) {
                                // Stored before the database work, so getMessage can show it even
                                // if the insert below throws.
                                PrefUtils.getprefUtils().putString("systemmessage", data);
                                // A failing query leaves searchHistories at its previous value,
                                // which is null on the first call.
                                try {
                                    searchHistories = DBManager.getInstance(messageFragment.getContext()).querySystemMessageList();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // When the table has no rows it is queried again, and if it is
                                // still empty, one unread row (isread "0") holding data is
                                // inserted. On that path systemMessage() is not called.
                                if (UIUtils.isEmpty(searchHistories)) {
                                    try {
                                        List<SystemMessage> systemMessages = DBManager.getInstance(messageFragment.getContext()).querySystemMessageList();
                                        PrefUtils.getprefUtils().putString("systemmessage", data);
                                        if (UIUtils.isEmpty(systemMessages)) {
                                            SystemMessage systemMessage = new SystemMessage();
                                            systemMessage.setContent(data);
                                            systemMessage.setIsread("0");
                                            DBManager.getInstance(messageFragment.getContext()).insertSystemMessage(systemMessage);
                                        } else {
                                            messageFragment.systemMessage();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                } else {
                                    // Rows already exist, so data is not inserted and the fragment
                                    // is only signalled.
                                    messageFragment.systemMessage();
                                }
                            } else {
                                // When data is too short or missing, the preference keeps its
                                // earlier value and the fragment is still signalled.
                                messageFragment.systemMessage();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // sysMessage is reset here, but getMessage re-parses it from the
                        // "systemmessage" preference, which this path leaves in place.
                        sysMessage = null;
                        messageFragment.systemMessage();

                    }

                });
    }

    @Override
    public void readMessage(String userId, String flowingId, String isRead) {
        // Posts the read flag for one flowing entry. Neither callback does more than the base
        // handling, so no result reaches the fragment and flowingList is not updated.
        params.clear();
        params.put("user_id", userId);
        params.put("flowing_id", flowingId);
        params.put("is_read", isRead);
        OkGo.<String>post(Api.READMESSAGE).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public void changeMessage(String userId) {
        // Posts only user_id, in the same pattern as readMessage: no callback reaches the fragment
        // or changes local state.
        params.clear();
        params.put("user_id", userId);
        OkGo.<String>post(Api.CHANGEMESSAGE).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }
}
