// Stand-in for the app's own server (Api.BASEURL), which cannot be had here: the comment threads,
// comment likes, replies and the user's operating state of news items, as both the news screens and
// the policy screens call them.
package backend.rows;

import backend.Actions;
import backend.Handler;
import backend.Reply;
import backend.Req;
import backend.Store;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The rows HomeRows (the news screens) and PolicyRows (the policy screens) both have over
 * newsOperating (see HomeRows). They differ in the params the news item and the user are sent
 * under, the states of success and refusal, the type of the note a reply leaves in commentReplies
 * ("1" news item, "2" policy item) and how a reply's record is made ({@link #replyRecord}).
 */
abstract class NewsComments {

    private final String newsParam;
    private final String userParam;
    private final int ok;
    private final int fail;
    private final String noteType;

    NewsComments(String newsParam, String userParam, int ok, int fail, String noteType) {
        this.newsParam = newsParam;
        this.userParam = userParam;
        this.ok = ok;
        this.fail = fail;
        this.noteType = noteType;
    }

    /** The newsOperating record of a reply to a comment on news (null when the item is gone). */
    abstract JsonObject replyRecord(Req req, JsonObject news);

    /** The user's records on the news item of the type (null: any); none when no user is sent. */
    List<JsonObject> of(Req req, String type) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject op : req.store().all("newsOperating")) {
            if ((type == null || type.equals(Store.str(op, "type"))) && req.has(userParam)
                    && Store.str(op, "userId").equals(req.param(userParam))
                    && Store.str(op, "newsId").equals(req.param(newsParam))) {
                found.add(op);
            }
        }
        return found;
    }

    /**
     * The item's comments (operatingId for one thread): data{commentList[{operatingId, userName,
     * head_img, content, createTime, commentLikeNums, the fields of the item named, childListData[...
     * reply_name]}]}, oldest first, refused ones left out.
     */
    Handler list(final String... fields) {
        return new Handler() {
            @Override
            public JsonObject handle(Req req) {
                Store store = req.store();
                String thread = req.has("operatingId") ? Store.str(root(store, store.find("newsOperating",
                        req.param("operatingId"))), "id") : null;
                List<JsonObject> comments = new ArrayList<>();
                Map<String, List<Object>> replies = new HashMap<>();
                for (JsonObject op : store.all("newsOperating")) {
                    if (!"1".equals(Store.str(op, "type")) || !Store.str(op, "newsId").equals(req.param(newsParam))
                            || "3".equals(Store.str(op, "commentState"))) {
                        continue;
                    }
                    if (Store.str(op, "superior_id").isEmpty()) {
                        if (thread == null || thread.equals(Store.str(op, "id"))) {
                            comments.add(op);
                        }
                    } else {
                        JsonObject reply = comment(store, op);
                        reply.addProperty("reply_name", Store.str(store.find("newsOperating", Store.str(op, "superior_id")), "userName"));
                        String top = Store.str(root(store, op), "id");
                        if (!replies.containsKey(top)) {
                            replies.put(top, new ArrayList<>());
                        }
                        replies.get(top).add(reply);
                    }
                }
                List<Object> list = new ArrayList<>();
                for (JsonObject op : comments) {
                    JsonObject shown = comment(store, op);
                    for (String field : fields) {
                        shown.addProperty(field, Store.str(op, field));
                    }
                    List<Object> children = replies.get(Store.str(op, "id"));
                    shown.add("childListData", Store.json(children == null ? new ArrayList<>() : children));
                    list.add(shown);
                }
                return Reply.put(Reply.of(ok, "成功"), "data.commentList", list);
            }
        };
    }

    /**
     * The comment check (content): data{commentState, message} from the first listed word the text
     * holds, a refusal "3" first; none -> "2".
     */
    Handler check() {
        return new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject verdict = new JsonObject();
                verdict.addProperty("commentState", "2");
                verdict.addProperty("message", "");
                for (JsonObject word : req.store().all("commentWords")) {
                    if (!Store.str(word, "word").isEmpty() && req.param("content", "").contains(Store.str(word, "word"))
                            && !"3".equals(Store.str(verdict, "commentState"))) {
                        verdict.addProperty("commentState", Store.str(word, "commentState"));
                        verdict.addProperty("message", Store.str(word, "message"));
                    }
                }
                return Reply.put(Reply.of(ok, "成功"), "data", verdict);
            }
        };
    }

    /** The user's records on the item: data{"<type>": operating id}. */
    Handler state() {
        return new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject state = new JsonObject();
                for (JsonObject op : of(req, null)) {
                    state.addProperty(Store.str(op, "type"), Store.str(op, "id"));
                }
                return Reply.put(Reply.of(ok, "成功"), "data", state);
            }
        };
    }

    /**
     * A reply (superior_id = the comment or reply answered, content, commentState); tells the author
     * of the answered one in commentReplies unless refused or their own.
     */
    Handler reply() {
        return new Handler() {
            @Override
            public JsonObject handle(Req req) {
                Store store = req.store();
                JsonObject superior = store.find("newsOperating", req.param("superior_id"));
                if (superior == null || !"1".equals(Store.str(superior, "type"))) {
                    return Reply.of(fail, "评论不存在");
                }
                if (!req.has(userParam) || !req.has("content")) {
                    return Reply.of(fail, req.has(userParam) ? "回复内容不能为空" : "请先登录");
                }
                JsonObject reply = store.insert("newsOperating", replyRecord(req, store.find("news", Store.str(superior, "newsId"))));
                reply.addProperty("superior_id", Store.str(superior, "id"));
                if (!"3".equals(req.param("commentState")) && !Store.str(superior, "userId").equals(req.param(userParam))) {
                    JsonObject note = new JsonObject();
                    note.addProperty("receiveUserId", Store.str(superior, "userId"));
                    note.addProperty("receiveUserName1", Store.str(superior, "userName"));
                    note.addProperty("receiveContent1", Store.str(superior, "content"));
                    note.addProperty("sendUserName", Store.str(reply, "userName"));
                    note.addProperty("sendContent", req.param("content"));
                    note.addProperty("newsId", Store.str(superior, "newsId"));
                    note.addProperty("newsName", Store.str(superior, "newsName"));
                    note.addProperty("newsImg", Store.str(superior, "newsImg"));
                    note.addProperty("type", noteType);
                    note.addProperty("createTime", Store.now());
                    store.insert("commentReplies", note);
                }
                return Reply.of(ok, "回复成功");
            }
        };
    }

    /** A like of a comment (operatingId): data = the comment's likes. */
    Handler likeComment() {
        return new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject op = req.store().find("newsOperating", req.param("operatingId"));
                if (op == null || !"1".equals(Store.str(op, "type"))) {
                    return Reply.of(fail, "评论不存在");
                }
                op.addProperty("commentLikeNums", Store.number(op, "commentLikeNums") + 1);
                return Reply.put(Reply.of(ok, "成功"), "data", op.get("commentLikeNums"));
            }
        };
    }

    /** The top comment of a comment or reply (following superior_id). */
    private static JsonObject root(Store store, JsonObject op) {
        for (int depth = 0; op != null && !Store.str(op, "superior_id").isEmpty() && depth < 100; depth++) {
            op = store.find("newsOperating", Store.str(op, "superior_id"));
        }
        return op;
    }

    /** A comment as the comment beans show it, with its author's head_img. */
    private static JsonObject comment(Store store, JsonObject op) {
        JsonObject shown = new JsonObject();
        shown.addProperty("operatingId", Store.str(op, "id"));
        for (String field : new String[]{"userName", "content", "createTime"}) {
            shown.addProperty(field, Store.str(op, field));
        }
        shown.addProperty("commentLikeNums", Store.number(op, "commentLikeNums"));
        shown.addProperty("head_img", Store.str(store.find(Actions.USERS, Store.str(op, "userId")), "head_img"));
        return shown;
    }
}
