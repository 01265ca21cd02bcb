/*
 * Loads a user's messages of one type for MessageListActivity. getMessage posts the user id and
 * type, parses the body with JsonUtil into a MessageList and records the unread count. It then
 * copies the flowing list into a field that lives as long as the presenter. Every outcome,
 * including a network error, ends in the same choice: noMessage when that list is empty, otherwise
 * onSuccess with the list and the unread count.
 */
package com.bramevan.macro_ic.presenter.message;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.bramevan.macro_ic.base.BasePresenter;
import com.bramevan.macro_ic.base.OkGoHelper;
import com.bramevan.macro_ic.bean.MessageInfo;
import com.bramevan.macro_ic.bean.MessageList;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.presenter.message.inter.MessageListPresenterinter;
import com.bramevan.macro_ic.ui.activity.message.MessageListActivity;
import com.bramevan.macro_ic.utils.JsonUtil;
import com.bramevan.macro_ic.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;


public class MessageListPresenterinterImp extends BasePresenter implements MessageListPresenterinter {
    private MessageListActivity messageListActivity;
    /**
     * Reused across calls and passed to the activity as the same object in onSuccess; each reply
     * clears it before refilling it.
     */
    private List<MessageInfo.MessageBean> flowingList = new ArrayList<MessageInfo.MessageBean>();
    /**
     * Unread count from the latest reply that carried one; a reply without it keeps the previous
     * value.
     */
    private int plmessage = 0;
    public MessageListPresenterinterImp(MessageListActivity messageListActivity) {
        this.messageListActivity = messageListActivity;
    }

    @Override
    public void getMessage(String type, String loginToken) {
        params.clear();
        params.put("user_id",loginToken);
        params.put("message_type",type);
        OkGo.<String>post(Api.MESSAGE).tag(this)
                .params(OkGoHelper.getOkGoHelper().initParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            // Because the list is cleared at the start, a reply with a state other
                            // than 1, or with no data, leaves it empty and ends in noMessage.
                            if (!UIUtils.isEmpty(flowingList)) {
                                flowingList.clear();
                            }
                            String messageData = response.body();
                            MessageList messageList = JsonUtil.parseJsonToBean(messageData, MessageList.class);
                            if (!UIUtils.isEmpty(messageList) && !UIUtils.isEmpty(messageList.getData()) && !UIUtils.isEmpty(messageList.getData().getUnread_number())) {
                                // This is read before the state check, so the count is updated
                                // even when the state is not 1.
                                plmessage = messageList.getData().getUnread_number();
                            }
                            if (!UIUtils.isEmpty(messageList) && messageList.getState() == 1) {
                                MessageInfo messageInfo = messageList.getData();
                                if (!UIUtils.isEmpty(messageInfo) && !UIUtils.isEmpty(messageInfo.getFlowingList())) {
                                    if (!UIUtils.isEmpty(flowingList)) {
                                        flowingList.clear();
                                    }
                                    // An exception partway through the copy keeps the rows already
                                    // added. For example, a failure at the third of five rows
                                    // leaves two, and those are still shown.
                                    try {
                                        for (int i = 0; i < messageInfo.getFlowingList().size(); i++) {
                                            flowingList.add(messageInfo.getFlowingList().get(i));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    if (UIUtils.isEmpty(flowingList)) {
                                        messageListActivity.noMessage();
                                    } else {
                                        // Example: state 1, three rows and unread_number 2 give
                                        // onSuccess with those three rows and 2.
                                        messageListActivity.onSuccess(flowingList, plmessage);
                                    }

                                } else {
                                    if (UIUtils.isEmpty(flowingList)) {
                                        messageListActivity.noMessage();
                                    } else {
                                        messageListActivity.onSuccess(flowingList, plmessage);
                                    }
                                }
                            } else {
                                if (UIUtils.isEmpty(flowingList)) {
                                    messageListActivity.noMessage();
                                } else {
                                    messageListActivity.onSuccess(flowingList, plmessage);
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Dropping the rows from an earlier call here means the check below leads
                        // to noMessage rather than showing stale messages.
                        if (!UIUtils.isEmpty(flowingList)) {
                            flowingList.clear();
                        }
                        if (UIUtils.isEmpty(flowingList)) {
                            messageListActivity.noMessage();
                        } else {
                            messageListActivity.onSuccess(flowingList, plmessage);
                        }
                    }
                });
    }
}
