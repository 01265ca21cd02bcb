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
import java.util.List;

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
        final NewsComments comments = new NewsComments("zcfg_id", "user_id", 1, 0, "2") {
            @Override
            JsonObject replyRecord(Req req, JsonObject news) {
                return operating(req, news, "1");
            }
        };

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
                JsonObject reply = Reply.put(Reply.of(1, "成功"), "total", found.size());
                return Reply.put(reply, "data", listed(Actions.page(req, found, "pageNo"), "zcfg_id", "zcfg_name", "type",
                        "source", "viewNumber", "cover_image"));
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
                return RowHelpers.total(found.size(), "data", listed(Actions.page(req, found, "pageIndex"), "newsId",
                        "name", "code", "infoSource", "viewNums", "imgUrl"));
            }
        });
        // Api.ZCFGGETDETAIL: the page ZCFGInfomationDelActivity's WebView loads (zcfg_id); counts a view
        rows.add("/app/v1/zcfg/appZcfg/getZcfgDetailsPage", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject news = req.store().find("news", req.param("zcfg_id"));
                String body = "<p>政策不存在</p>";
                if (news != null) {
                    news.addProperty("viewNums", Store.number(news, "viewNums") + 1);
                    body = HomeRows.article(news);
                }
                return RowHelpers.page(null, body);
            }
        });
        // Api.ZCFGALLDZ: ZcfgInfomationDelPresenterinterImp.getDz (zcfg_id; state 1 -> data{remark, cover_image,
        // zcfg_name, likeNums}: the share texts and the like count)
        rows.add("/app/v1/zcfg/appZcfg/getZcfgDetailsData", new RowHelpers.OfRecord("news", "zcfg_id", 0, "政策不存在") {
            @Override
            JsonObject found(Req req, JsonObject news) {
                JsonObject data = new JsonObject();
                data.addProperty("zcfg_id", Store.str(news, "newsId"));
                data.addProperty("zcfg_name", Store.str(news, "newsName"));
                data.addProperty("remark", Store.str(news, "remark"));
                data.addProperty("cover_image", Store.str(news, "newsImg"));
                data.addProperty("likeNums", Store.number(news, "likeNums"));
                return Reply.put(Reply.of(1, "成功"), "data", data);
            }
        });
        // Api.ZCFGGETDQUERYLIST: ZcfgInfomationDel/ZcfgCommentDetail presenters.loadNewsPL (zcfg_id, operatingId for
        // one thread; state 1 -> ZCFGCommentList / CommentList data{commentList[{operatingId, userName, head_img,
        // content, createTime, commentLikeNums, newsId, newsName, newsImg, childListData[... reply_name]}]},
        // oldest first, refused ones left out)
        rows.add("/app/v1/zcfg/appZcfg/queryCommentList", comments.list("newsId", "newsName", "newsImg"));
        // Api.ZCFGGETOPERATINGLIST: ZcfgInfomationDelPresenterinterImp.checkState (zcfg_id, user_id; state 1 ->
        // SaveState data{"<type>": operating id}: "2" set = collected)
        rows.add("/app/v1/zcfg/appZcfg/getUserOperatingList", comments.state());
        // Api.ZCFGSAVELIKE: ZcfgInfomationDelPresenterinterImp.saveDZ (zcfg_id, user_id, none when logged out;
        // state 1 -> the screen reloads the comments and the count)
        rows.add("/app/v1/zcfg/appZcfg/zcfgLike", new RowHelpers.OfRecord("news", "zcfg_id", 0, "政策不存在") {
            @Override
            JsonObject found(Req req, JsonObject news) {
                news.addProperty("likeNums", Store.number(news, "likeNums") + 1);
                req.store().insert("newsOperating", operating(req, news, "4"));
                return Reply.of(1, "点赞成功");
            }
        });
        // Api.ZCFGSC: ZcfgInfomationDelPresenterinterImp.saveNews, collect (zcfg_id, user_id; state 1 -> reload; the
        // item shows in 我的收藏, AccountRows)
        rows.add("/app/v1/zcfg/appZcfg/zcfgCollection", new RowHelpers.OfRecord("news", "zcfg_id", 0, "政策不存在") {
            @Override
            JsonObject found(Req req, JsonObject news) {
                if (!req.has("user_id")) {
                    return Reply.of(0, "请先登录");
                }
                if (comments.of(req, "2").isEmpty()) {
                    news.addProperty("collectionNums", Store.number(news, "collectionNums") + 1);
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
                List<JsonObject> removed = comments.of(req, "2");
                if (removed.isEmpty()) {
                    return Reply.of(0, "取消失败");
                }
                req.store().all("newsOperating").removeAll(removed);
                JsonObject news = req.store().find("news", req.param("zcfg_id"));
                if (news != null) {
                    news.addProperty("collectionNums", Math.max(Store.number(news, "collectionNums") - 1, 0));
                }
                return Reply.of(1, "取消成功");
            }
        });
        // Api.ZCFGMGZ: ZcfgInfomationDel/ZcfgCommentDetail presenters.checkContent (content; data{commentState,
        // message} from the first listed word the text holds, a refusal "3" first; none -> "2")
        rows.add("/app/v1/zcfg/appZcfg/verificationFeeling", comments.check());
        // Api.ZCFGSAVEPL: ZcfgInfomationDelPresenterinterImp.savePl (zcfg_id, user_id, content, commentState = the
        // check's verdict, "3" stored but not shown; state 1 -> reload)
        rows.add("/app/v1/zcfg/appZcfg/zcfgComment", new RowHelpers.OfRecord("news", "zcfg_id", 0, "政策不存在") {
            @Override
            JsonObject found(Req req, JsonObject news) {
                if (!req.has("user_id") || !req.has("content")) {
                    return Reply.of(0, req.has("user_id") ? "评论内容不能为空" : "请先登录");
                }
                if (!"3".equals(req.param("commentState"))) {
                    news.addProperty("commentNums", Store.number(news, "commentNums") + 1);
                }
                req.store().insert("newsOperating", operating(req, news, "1"));
                return Reply.of(1, "评论成功");
            }
        });
        // Api.ZCFGSAVEREPLYPL: ZcfgInfomationDel/ZcfgCommentDetail presenters.NewsCommentUpdateState (zcfg_id, user_id,
        // superior_id = the comment or reply answered, content, commentState; state 1 -> reload); tells its author
        rows.add("/app/v1/zcfg/appZcfg/saveCommentReply", comments.reply());
        // Api.ZCFGPLDZ: ZcfgInfomationDel/ZcfgCommentDetail presenters.commentDz (operatingId; state 1, data = the
        // comment's likes; the screens only count it up themselves)
        rows.add("/app/v1/zcfg/appZcfg/saveCommentLikeNums", comments.likeComment());
        // Api.GROVERMENTTYPE: ShowChooseTypePresenterinterImp.loadzc (no params; data{data[{dept_id, dept_name}]})
        rows.add("/app/v1/policiesAndRegulations/queryOutDeptList", Actions.list("outDepts").sortAsc("dept_order")
                .at("data.data"));
        // Api.GROVERMENTSEARCH: ShowChooseTypePresenterinterImp.loadsearch (dept_name, part of the name; as above)
        rows.add("/app/v1/policiesAndRegulations/queryOutDept", Actions.list("outDepts").like("dept_name")
                .sortAsc("dept_order").at("data.data"));
    }

    /**
     * The news items as a policy list shows them: newsId, newsName, newsType, infoSource, viewNums and
     * newsImg under the list's names, then the fields both lists name alike.
     */
    private static List<Object> listed(List<JsonObject> page, String... names) {
        String[] fields = {"newsId", "newsName", "newsType", "infoSource", "viewNums", "newsImg"};
        List<Object> shown = new ArrayList<>();
        for (JsonObject news : page) {
            JsonObject item = new JsonObject();
            for (int i = 0; i < fields.length; i++) {
                item.addProperty(names[i], Store.str(news, fields[i]));
            }
            for (String field : new String[]{"sendUserName", "releaseTime", "likeNums"}) {
                item.addProperty(field, Store.str(news, field));
            }
            item.addProperty("imgcount", Store.number(news, "imgcount"));
            item.addProperty("displayMode", Store.number(news, "displayMode"));
            shown.add(item);
        }
        return shown;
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
}
