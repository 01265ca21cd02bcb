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
 * message_id, bzid, send_name, send_time, userSuggest_id, startTime, endTime, state.
 * sysMessages (the broadcast system message): id, message_type 系统通知, message_title,
 * message_content, send_name, send_time.
 */
public final class MessageRows {

    private MessageRows() {
    }

    public static void register(Rows rows) {
        rows.collection("messages", "flowing_id");
        rows.collection("sysMessages", "id");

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
    }
}
