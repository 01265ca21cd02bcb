// Stand-in for the app's own server (Api.BASEURL), which cannot be had here: the rows of the main
// screen's and the messages tab's calls.
package backend.rows;

import backend.Actions;
import backend.Actions.ListAction;
import backend.Handler;
import backend.Reply;
import backend.Req;
import backend.Rows;
import backend.Store;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Message rows. messages (one user's message, MessageInfo.MessageBean): flowing_id, user_id,
 * message_type (系统通知, 会议通知, 评论通知, ...), message_title, message_content, is_read ("0" unread),
 * message_id, bzid, send_name, send_time, userSuggest_id, startTime, endTime, state; a 入会认证 or
 * 项目发布 message also approve_fail_info, approve_fail_reason (its detail is read by message_id).
 * sysMessages (the broadcast system message): id, message_type 系统通知, message_title,
 * message_content, send_name, send_time.
 * userSuggests (a user's feedback and its answer, MessageDetialInfo): userSuggest_id, user_id,
 * user_name, content, create_time, answer_content, answer_man_name, answer_time.
 * commentReplies (a reply to one of the user's comments, MessagePlBean.DataList): id,
 * receiveUserId (whose comment), receiveUserName1, receiveContent1, sendUserName, sendContent,
 * newsId, newsName, newsImg, type ("1" news item, "2" policy item), createTime.
 */
public final class MessageRows {

    private MessageRows() {
    }

    public static void register(Rows rows) {
        rows.collection("messages", "flowing_id");
        rows.collection("sysMessages", "id");
        rows.collection("userSuggests", "userSuggest_id");
        rows.collection("commentReplies", "id");

        // Api.MESSAGE: MainPresenterinterImp, MessagePresenterinterImp, MessageListPresenterinterImp
        // (user_id, optional message_type; state 1 -> MessageList data{flowingList, unread_number =
        // the user's unread 评论通知})
        final ListAction unreadComments = Actions.list("messages").must("user_id")
                .fixed("message_type", "评论通知").fixed("is_read", "0");
        rows.add("/app/v1/message/getMessageList", Actions.list("messages").must("user_id").eq("message_type")
                .sortDesc("send_time").at("data.flowingList").ok(1, "成功")
                .extra("data.unread_number", new Actions.Extra() {
                    @Override
                    public Object value(Req req, List<JsonObject> matched) {
                        return unreadComments.select(req).size();
                    }
                }));
        // Api.SYSTEMMESSAGE: MessagePresenterinterImp.getSystemMessage (data = the newest system message
        // as an object, kept as its JSON text in pref systemmessage; "" when none)
        rows.add("/app/v1/message/getSysMessage", Actions.list("sysMessages").sortDesc("send_time").first()
                .ok(1, "成功"));
        // Api.GET_MSG_NUM (GET): MessageNumListPresenterinterImp.getCountListNum (user_id; state 1 ->
        // MessageNumListBean data[{type_title, num = unread of that type}])
        final ListAction userMessages = Actions.list("messages").must("user_id").sortDesc("send_time");
        rows.add("/app/v1/message/countByType", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                Map<String, Integer> unread = new LinkedHashMap<>();
                for (JsonObject message : userMessages.select(req)) {
                    String type = Store.str(message, "message_type");
                    int n = unread.containsKey(type) ? unread.get(type) : 0;
                    unread.put(type, n + ("0".equals(Store.str(message, "is_read")) ? 1 : 0));
                }
                List<Object> data = new ArrayList<>();
                for (Map.Entry<String, Integer> type : unread.entrySet()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("type_title", type.getKey());
                    item.addProperty("num", type.getValue());
                    data.add(item);
                }
                return Reply.put(Reply.of(1, "成功"), "data", data);
            }
        });
        // Api.READMESSAGE: MessagePresenterinterImp.readMessage, MessageLVAdapter.readMessage
        // (user_id, flowing_id, is_read; reply ignored)
        rows.add("/app/v1/message/updateMessageFlowing", Actions.updateAll("messages").must("user_id")
                .must("flowing_id").field("is_read", "is_read").ok(1, "修改成功"));
        // Api.CHANGEMESSAGE: MessagePresenterinterImp.changeMessage, MessageLVAdapter.changeMessage
        // (user_id: the user's 评论通知 become read; reply ignored)
        rows.add("/app/v1/message/updateUserMessageCommentState", Actions.updateAll("messages").must("user_id")
                .fixed("message_type", "评论通知").set("is_read", "1").ok(1, "修改成功"));
        // Api.DELETEMESSAGE: MessageLVAdapter's delete (flowing_id; any 2xx = deleted)
        rows.add("/app/v1/message/removeMessageFlowing", Actions.delete("messages").ids("flowing_id")
                .ok(1, "删除成功").fail(0, "消息不存在"));
        // Api.MESSAGEDETIAL: MessageDetialPresenterinterImp.getMessageDetial (userSuggest_id; data = the
        // feedback with its answer, none -> empty page)
        rows.add("/app/v1/message/getUserSuggestDetail", Actions.detail("userSuggests").key("userSuggest_id")
                .ok(1, "成功").fail(0, "记录不存在"));
        // Api.MESSAGEHYRZ: MessageDetialPresenterinterImp.getMessageHyrz (message_id; data{send_name, send_time,
        // message_content, startTime, endTime, approve_fail_info, approve_fail_reason}, none -> error page)
        rows.add("/app/v1/commonMember/queryMemberAll", Actions.detail("messages").key("message_id", "message_id")
                .ok(1, "成功").fail(0, "记录不存在"));
        // Api.MESSAGEXMFB: MessageDetialPresenterinterImp.getMessageXmfb (message_id; data{send_time, endTime,
        // message_content, approve_fail_reason}, none -> error page)
        rows.add("/app/v1/projectManager/queryProjectMessage", Actions.detail("messages")
                .key("message_id", "message_id").ok(1, "成功").fail(0, "记录不存在"));
        // Api.MESSAGEPLLIST: MessagePLPresenterinterImp.getDateList (user_id, pageNum, pageSize; data{total, data},
        // newest first)
        rows.add("/app/v1/appNews/queryUserCommentReplyList", Actions.list("commentReplies")
                .must("user_id", "receiveUserId").sortDesc("createTime").at("data.data").totalAt("data.total")
                .ok(1, "成功"));
    }
}
