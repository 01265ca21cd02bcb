// Stand-in for the app's own server (Api.BASEURL), which cannot be had here: the rows of the
// policies (政策法规) and the other news screens calls.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Policy rows. A policy item (zcfg_id) is a news record (see HomeRows) with resultType "2", so the
 * home feed, the recommendations and the favourites show it too: newsId, newsName, menuId (its
 * policy column), deptId (the issuing department, an outDepts id), newsType ("z" = top),
 * sendUserName, infoSource, viewNums, releaseTime, newsImg, imgcount, displayMode, likeNums, remark,
 * newsContent, collectionNums, commentNums. The policy columns are menus with key "zcfg" and pid
 * "68" (the id of the 最新推荐 tab, which lists every column under it). outDepts (the issuing
 * departments, ChooseTypeTwoInfo): dept_id, dept_name, dept_order. Likes (type "4"), collecting
 * (type "2") and comments (type "1", replies with superior_id) are newsOperating records as the
 * news screens keep them, checked against commentWords; a reply tells its author in commentReplies
 * (type "2" = a policy item).
 */
public final class PolicyRows {

    private PolicyRows() {
    }

    public static void register(Rows rows) {
        rows.collection("news", "newsId");
        rows.collection("menus", "menuId");
        rows.collection("newsOperating", "id");
        rows.collection("commentWords", "id");
        rows.collection("commentReplies", "id");
        rows.collection("outDepts", "dept_id");

        // Api.ZCFGGETMENUE: ZcfgMenuPresenterinterImp.loadMenu (no params; state 1 -> ZCFGTabMenuList data[{id, name}])
        final ListAction columns = Actions.list("menus").fixed("key", "zcfg").sortAsc("sequence");
        rows.add("/app/v1/zcfg/appZcfg/getMenu", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                List<Object> tabs = new ArrayList<>();
                for (JsonObject menu : columns.select(req)) {
                    JsonObject tab = new JsonObject();
                    tab.addProperty("id", Store.str(menu, "menuId"));
                    tab.addProperty("name", Store.str(menu, "menuName"));
                    tabs.add(tab);
                }
                return Reply.put(Reply.of(1, "成功"), "data", tabs);
            }
        });
        // Api.GET_XIN_ZX_LIST (GET): ZcfgNewsFragmentZdtjPresenterinterImp.loadList (type_code = the parent of the
        // columns, zcfg_name, pageNo, pageSize; state 1 -> ShareNewsXwzxEntity {total, data[{zcfg_id, zcfg_name, ...}]})
        final ListAction policies = Actions.list("news").fixed("resultType", "2").like("zcfg_name", "newsName")
                .sortDesc("top", "releaseTime");
        rows.add("/app/v1/zcfg/appZcfg/getAllRecommendationNews", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject news : policies.select(req)) {
                    JsonObject column = req.store().find("menus", Store.str(news, "menuId"));
                    if (req.has("type_code") && req.param("type_code").equals(Store.str(column, "pid"))) {
                        found.add(news);
                    }
                }
                List<Object> shown = new ArrayList<>();
                for (JsonObject news : page(req, found, "pageNo")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("zcfg_id", Store.str(news, "newsId"));
                    item.addProperty("zcfg_name", Store.str(news, "newsName"));
                    item.addProperty("type", Store.str(news, "newsType"));
                    item.addProperty("source", Store.str(news, "infoSource"));
                    item.addProperty("viewNumber", Store.str(news, "viewNums"));
                    item.addProperty("cover_image", Store.str(news, "newsImg"));
                    shown.add(listed(news, item));
                }
                JsonObject reply = Reply.put(Reply.of(1, "成功"), "total", found.size());
                return Reply.put(reply, "data", shown);
            }
        });
        // Api.ZCFGGETDATALIST: ZcfgNewsFragmentPresenterinterImp.loadList/loadMenuList (menu_code, zcfg_name or dept_id,
        // pageIndex, pageSize; state 1 -> ZCFGMenu data{total, data[{newsId, name, code, ...}]})
        final ListAction column = Actions.list("news").must("menu_code", "menuId").eq("dept_id", "deptId")
                .like("zcfg_name", "newsName").sortDesc("top", "releaseTime");
        rows.add("/app/v1/zcfg/appZcfg/getMenuDataList", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                List<JsonObject> found = column.select(req);
                List<Object> shown = new ArrayList<>();
                for (JsonObject news : page(req, found, "pageIndex")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("newsId", Store.str(news, "newsId"));
                    item.addProperty("name", Store.str(news, "newsName"));
                    item.addProperty("code", Store.str(news, "newsType"));
                    item.addProperty("infoSource", Store.str(news, "infoSource"));
                    item.addProperty("viewNums", Store.str(news, "viewNums"));
                    item.addProperty("imgUrl", Store.str(news, "newsImg"));
                    shown.add(listed(news, item));
                }
                JsonObject reply = Reply.put(Reply.of(1, "成功"), "data.total", found.size());
                return Reply.put(reply, "data.data", shown);
            }
        });
        // Api.ZCFGGETDETAIL: the page ZCFGInfomationDelActivity's WebView loads (zcfg_id); counts a view
        rows.add("/app/v1/zcfg/appZcfg/getZcfgDetailsPage", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject news = req.store().find("news", req.param("zcfg_id"));
                String body = "<p>政策不存在</p>";
                if (news != null) {
                    news.addProperty("viewNums", number(news, "viewNums") + 1);
                    body = "<h3>" + Store.str(news, "newsName") + "</h3><p>" + Store.str(news, "infoSource") + " "
                            + Store.str(news, "releaseTime") + "</p>" + Store.str(news, "newsContent");
                }
                JsonObject page = new JsonObject();
                page.addProperty("html", "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                        + "content=\"width=device-width\"></head><body>" + body + "</body></html>");
                return page;
            }
        });
        // Api.ZCFGALLDZ: ZcfgInfomationDelPresenterinterImp.getDz (zcfg_id; state 1 -> data{remark, cover_image,
        // zcfg_name, likeNums}: the share texts and the like count)
        rows.add("/app/v1/zcfg/appZcfg/getZcfgDetailsData", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject news = req.store().find("news", req.param("zcfg_id"));
                if (news == null) {
                    return Reply.of(0, "政策不存在");
                }
                JsonObject data = new JsonObject();
                data.addProperty("zcfg_id", Store.str(news, "newsId"));
                data.addProperty("zcfg_name", Store.str(news, "newsName"));
                data.addProperty("remark", Store.str(news, "remark"));
                data.addProperty("cover_image", Store.str(news, "newsImg"));
                data.addProperty("likeNums", number(news, "likeNums"));
                return Reply.put(Reply.of(1, "成功"), "data", data);
            }
        });
        // Api.ZCFGGETDQUERYLIST: ZcfgInfomationDel/ZcfgCommentDetail presenters.loadNewsPL (zcfg_id, operatingId for
        // one thread; state 1 -> ZCFGCommentList / CommentList data{commentList[{operatingId, userName, head_img,
        // content, createTime, commentLikeNums, newsId, newsName, newsImg, childListData[... reply_name]}]},
        // oldest first, refused ones left out)
        rows.add("/app/v1/zcfg/appZcfg/queryCommentList", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                Store store = req.store();
                String thread = req.has("operatingId") ? Store.str(root(store, store.find("newsOperating",
                        req.param("operatingId"))), "id") : null;
                List<JsonObject> comments = new ArrayList<>();
                Map<String, List<Object>> replies = new HashMap<>();
                for (JsonObject op : store.all("newsOperating")) {
                    if (!"1".equals(Store.str(op, "type")) || !Store.str(op, "newsId").equals(req.param("zcfg_id"))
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
                    for (String field : new String[]{"newsId", "newsName", "newsImg"}) {
                        shown.addProperty(field, Store.str(op, field));
                    }
                    List<Object> children = replies.get(Store.str(op, "id"));
                    shown.add("childListData", Store.json(children == null ? new ArrayList<>() : children));
                    list.add(shown);
                }
                return Reply.put(Reply.of(1, "成功"), "data.commentList", list);
            }
        });
        // Api.ZCFGGETOPERATINGLIST: ZcfgInfomationDelPresenterinterImp.checkState (zcfg_id, user_id; state 1 ->
        // SaveState data{"<type>": operating id}: "2" set = collected)
        rows.add("/app/v1/zcfg/appZcfg/getUserOperatingList", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject state = new JsonObject();
                for (JsonObject op : req.store().all("newsOperating")) {
                    if (req.has("user_id") && Store.str(op, "userId").equals(req.param("user_id"))
                            && Store.str(op, "newsId").equals(req.param("zcfg_id"))) {
                        state.addProperty(Store.str(op, "type"), Store.str(op, "id"));
                    }
                }
                return Reply.put(Reply.of(1, "成功"), "data", state);
            }
        });
        // Api.ZCFGSAVELIKE: ZcfgInfomationDelPresenterinterImp.saveDZ (zcfg_id, user_id, none when logged out;
        // state 1 -> the screen reloads the comments and the count)
        rows.add("/app/v1/zcfg/appZcfg/zcfgLike", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject news = req.store().find("news", req.param("zcfg_id"));
                if (news == null) {
                    return Reply.of(0, "政策不存在");
                }
                news.addProperty("likeNums", number(news, "likeNums") + 1);
                req.store().insert("newsOperating", operating(req, news, "4"));
                return Reply.of(1, "点赞成功");
            }
        });
        // Api.ZCFGSC: ZcfgInfomationDelPresenterinterImp.saveNews, collect (zcfg_id, user_id; state 1 -> reload; the
        // item shows in 我的收藏, AccountRows)
        rows.add("/app/v1/zcfg/appZcfg/zcfgCollection", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject news = req.store().find("news", req.param("zcfg_id"));
                if (news == null || !req.has("user_id")) {
                    return Reply.of(0, news == null ? "政策不存在" : "请先登录");
                }
                if (collected(req).isEmpty()) {
                    news.addProperty("collectionNums", number(news, "collectionNums") + 1);
                    req.store().insert("newsOperating", operating(req, news, "2"));
                }
                return Reply.of(1, "收藏成功");
            }
        });
        // Api.ZCFGQXSC: ZcfgInfomationDelPresenterinterImp.saveNews, uncollect (zcfg_id, user_id; state 1 -> reload,
        // 0 = the user had not collected it)
        rows.add("/app/v1/zcfg/appZcfg/cancelUserCollection", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                List<JsonObject> removed = collected(req);
                if (removed.isEmpty()) {
                    return Reply.of(0, "取消失败");
                }
                req.store().all("newsOperating").removeAll(removed);
                JsonObject news = req.store().find("news", req.param("zcfg_id"));
                if (news != null) {
                    news.addProperty("collectionNums", Math.max(number(news, "collectionNums") - 1, 0));
                }
                return Reply.of(1, "取消成功");
            }
        });
        // Api.ZCFGMGZ: ZcfgInfomationDel/ZcfgCommentDetail presenters.checkContent (content; data{commentState,
        // message} from the first listed word the text holds, a refusal "3" first; none -> "2")
        rows.add("/app/v1/zcfg/appZcfg/verificationFeeling", new Handler() {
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
                return Reply.put(Reply.of(1, "成功"), "data", verdict);
            }
        });
        // Api.ZCFGSAVEPL: ZcfgInfomationDelPresenterinterImp.savePl (zcfg_id, user_id, content, commentState = the
        // check's verdict, "3" stored but not shown; state 1 -> reload)
        rows.add("/app/v1/zcfg/appZcfg/zcfgComment", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject news = req.store().find("news", req.param("zcfg_id"));
                if (news == null || !req.has("user_id") || !req.has("content")) {
                    return Reply.of(0, news == null ? "政策不存在" : req.has("user_id") ? "评论内容不能为空" : "请先登录");
                }
                if (!"3".equals(req.param("commentState"))) {
                    news.addProperty("commentNums", number(news, "commentNums") + 1);
                }
                req.store().insert("newsOperating", operating(req, news, "1"));
                return Reply.of(1, "评论成功");
            }
        });
        // Api.ZCFGSAVEREPLYPL: ZcfgInfomationDel/ZcfgCommentDetail presenters.NewsCommentUpdateState (zcfg_id, user_id,
        // superior_id = the comment or reply answered, content, commentState; state 1 -> reload); tells its author
        rows.add("/app/v1/zcfg/appZcfg/saveCommentReply", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                Store store = req.store();
                JsonObject superior = store.find("newsOperating", req.param("superior_id"));
                if (superior == null || !"1".equals(Store.str(superior, "type"))) {
                    return Reply.of(0, "评论不存在");
                }
                if (!req.has("user_id") || !req.has("content")) {
                    return Reply.of(0, req.has("user_id") ? "回复内容不能为空" : "请先登录");
                }
                JsonObject reply = store.insert("newsOperating", operating(req, store.find("news", Store.str(superior, "newsId")), "1"));
                reply.addProperty("superior_id", Store.str(superior, "id"));
                if (!"3".equals(req.param("commentState")) && !Store.str(superior, "userId").equals(req.param("user_id"))) {
                    JsonObject note = new JsonObject();
                    note.addProperty("receiveUserId", Store.str(superior, "userId"));
                    note.addProperty("receiveUserName1", Store.str(superior, "userName"));
                    note.addProperty("receiveContent1", Store.str(superior, "content"));
                    note.addProperty("sendUserName", Store.str(reply, "userName"));
                    note.addProperty("sendContent", req.param("content"));
                    note.addProperty("newsId", Store.str(superior, "newsId"));
                    note.addProperty("newsName", Store.str(superior, "newsName"));
                    note.addProperty("newsImg", Store.str(superior, "newsImg"));
                    note.addProperty("type", "2");
                    note.addProperty("createTime", Store.now());
                    store.insert("commentReplies", note);
                }
                return Reply.of(1, "回复成功");
            }
        });
        // Api.ZCFGPLDZ: ZcfgInfomationDel/ZcfgCommentDetail presenters.commentDz (operatingId; state 1, data = the
        // comment's likes; the screens only count it up themselves)
        rows.add("/app/v1/zcfg/appZcfg/saveCommentLikeNums", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject op = req.store().find("newsOperating", req.param("operatingId"));
                if (op == null || !"1".equals(Store.str(op, "type"))) {
                    return Reply.of(0, "评论不存在");
                }
                op.addProperty("commentLikeNums", number(op, "commentLikeNums") + 1);
                return Reply.put(Reply.of(1, "成功"), "data", op.get("commentLikeNums"));
            }
        });
        // Api.GROVERMENTTYPE: ShowChooseTypePresenterinterImp.loadzc (no params; data{data[{dept_id, dept_name}]})
        rows.add("/app/v1/policiesAndRegulations/queryOutDeptList", Actions.list("outDepts").sortAsc("dept_order")
                .at("data.data"));
        // Api.GROVERMENTSEARCH: ShowChooseTypePresenterinterImp.loadsearch (dept_name, part of the name; as above)
        rows.add("/app/v1/policiesAndRegulations/queryOutDept", Actions.list("outDepts").like("dept_name")
                .sortAsc("dept_order").at("data.data"));
    }

    /** The fields both policy lists show under the same name, added to item. */
    private static JsonObject listed(JsonObject news, JsonObject item) {
        for (String field : new String[]{"sendUserName", "releaseTime", "likeNums"}) {
            item.addProperty(field, Store.str(news, field));
        }
        item.addProperty("imgcount", number(news, "imgcount"));
        item.addProperty("displayMode", number(news, "displayMode"));
        return item;
    }

    /** One page of records: the page number under pageParam (from 1), pageSize of them; all without a size. */
    private static List<JsonObject> page(Req req, List<JsonObject> all, String pageParam) {
        int size = (int) number(req.params(), "pageSize");
        if (size <= 0) {
            return all;
        }
        int from = (int) (Math.max(number(req.params(), pageParam), 1) - 1) * size;
        return all.subList(Math.min(from, all.size()), Math.min(all.size(), from + size));
    }

    /** A newsOperating record of the user (user_id, with the name they have) on the policy item. */
    private static JsonObject operating(Req req, JsonObject news, String type) {
        JsonObject op = new JsonObject();
        op.addProperty("userId", req.param("user_id", ""));
        op.addProperty("userName", Store.str(req.store().find(Actions.USERS, req.param("user_id", "")), "user_name"));
        op.addProperty("newsId", Store.str(news, "newsId"));
        op.addProperty("newsName", Store.str(news, "newsName"));
        op.addProperty("newsImg", Store.str(news, "newsImg"));
        op.addProperty("type", type);
        if ("1".equals(type)) {
            op.addProperty("content", req.param("content", ""));
            op.addProperty("commentState", req.param("commentState", ""));
            op.addProperty("commentLikeNums", 0);
        }
        op.addProperty("createTime", Store.now());
        return op;
    }

    /** The user's collecting records of the policy item (type "2"). */
    private static List<JsonObject> collected(Req req) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject op : req.store().all("newsOperating")) {
            if ("2".equals(Store.str(op, "type")) && req.has("user_id") && Store.str(op, "userId").equals(req.param("user_id"))
                    && Store.str(op, "newsId").equals(req.param("zcfg_id"))) {
                found.add(op);
            }
        }
        return found;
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
        shown.addProperty("commentLikeNums", number(op, "commentLikeNums"));
        shown.addProperty("head_img", Store.str(store.find(Actions.USERS, Store.str(op, "userId")), "head_img"));
        return shown;
    }

    private static long number(JsonObject record, String field) {
        try {
            return Long.parseLong(Store.str(record, field).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long number(Map<String, String> params, String name) {
        try {
            return Long.parseLong(params.getOrDefault(name, "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
