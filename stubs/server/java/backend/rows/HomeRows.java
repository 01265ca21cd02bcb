// Stand-in for the app's own server (Api.BASEURL), which cannot be had here: the rows of the home
// tab (news feed and banner, icon menus, update check, notice count), news items with their likes,
// collecting and comments, search and the channels.
package backend.rows;

import backend.Actions;
import backend.Actions.ListAction;
import backend.Handler;
import backend.Reply;
import backend.Req;
import backend.Rows;
import backend.Store;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Home rows. news (InfoDataBean): newsId, newsName, newsImg, infoSource, newsType (flags: t banner,
 * c list, z top), remark, newsContent, releaseTime, commentNums, collectionNums, viewNums, likeNums,
 * videoUrl, resultType ("2" policy item), top, menuId, menuName, imgcount, displayMode, isView.
 * menus: menuId, menuName, fileImg, permanent ("2" fixed), sequence, pid (the id getRecommendMenu
 * is asked with; "-1" = the home grid), isDefault ("1" = shown until the user chooses), key (the key
 * getNewsInformationList is asked with). userMenus (a user's chosen menus under one pid): umId =
 * userid + "_" + pid, userid, pid, menuIds ("3,1,7", in order). versions: id, channal, version
 * ("1.6.19"), is_force, url (relative, e.g. /files/name of a stored file), introduce. newsViews (who
 * read which news item: the detail call records the phone, the detail page the user): id, newsId,
 * phoneId, userId. newsOperating (see AccountRows) also holds likes (type "4") and comments (type
 * "1": content, commentState ("3" = refused, not shown), commentLikeNums, superior_id for a reply).
 * commentWords (the comment check): id, word, commentState ("1" pass with message, "3" refused),
 * message; a text with none of the words passes quietly ("2").
 */
public final class HomeRows {

    private HomeRows() {
    }

    public static void register(Rows rows) {
        rows.collection("news", "newsId");
        rows.collection("menus", "menuId");
        rows.collection("userMenus", "umId");
        rows.collection("versions", "id");
        rows.collection("newsViews", "id");
        rows.collection("newsOperating", "id");
        rows.collection("commentWords", "id");
        final NewsComments comments = new NewsComments("newsId", "userId", 0, 1, "1") {
            @Override
            JsonObject replyRecord(Req req, JsonObject news) {
                return operating(req);
            }
        };

        // Api.HOME_HOT_BANNER: HomeFragmentPresenterImp.bannerLoading/hotNewsLoading, YuShangPresenterImp.getTui
        // and other news lists (dataJson newsType t|c, pageNo, pageSize; state 0 -> HomeHotBanner data{total,data},
        // isView per phone or user)
        final ListAction hotNews = Actions.list("news").like("newsType").sortDesc("top", "releaseTime")
                .at("data.data").totalAt("data.total").ok(0, "成功");
        rows.add("/app/v1/appNews/getAppHomeNewsList", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                return markRead(req, hotNews.handle(req));
            }
        });
        // Api.HOME_MENU_NEWS_LIST: NewsCommon/Notice/SearchList/YuShang/ShareNews... presenters (menuId, pageNo,
        // pageSize, userId or phoneId, deptId from the department picker; state 0 -> NoticeMenu data{total, data}, isView per phone or user)
        final ListAction menuList = Actions.list("news").must("menuId").eq("deptId").sortDesc("top", "releaseTime")
                .at("data.data").totalAt("data.total").ok(0, "成功");
        rows.add("/app/v1/appNews/getAPPNewsList", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                return markRead(req, menuList.handle(req));
            }
        });
        // Api.NELWS_ITEM_DETA: InfomationDelPresenterinterImp.intentInfoDel, SearchActivityPresenterinterImp
        // (newsId, phoneId; state 0 -> InfoDetailDataBean, else the message); counts a view, records the phone
        rows.add("/app/v1/appNews/getNewsDetailsData", new RowHelpers.OfRecord("news", "newsId", 1, "资讯不存在") {
            @Override
            JsonObject found(Req req, JsonObject news) {
                news.addProperty("viewNums", Store.number(news, "viewNums") + 1);
                recordView(req.store(), news, "phoneId", req.param("phoneId", ""));
                return Reply.put(Reply.of(0, "成功"), "data", req.store().view("news", news));
            }
        });
        // Api.HOME_MENU_NEWS_LIST_DETAIL: the page InfomationDelActivity's WebView loads (newsId, userId when
        // logged in); records the user's view
        rows.add("/app/v1/appNews/getNewsDetails", new RowHelpers.OfRecord("news", "newsId", "资讯不存在") {
            @Override
            JsonObject found(Req req, JsonObject news) {
                recordView(req.store(), news, "userId", req.param("userId", ""));
                return RowHelpers.page(Store.str(news, "newsName"), article(news));
            }
        });
        // Api.ZCFGGETRECOMMENDNEWS: InfomationDelPresenterinterImp.initTuiJian (newsId, pageSize; state 1 ->
        // TuiJianBean data[{newsId, newsName, infoSource, commentNums, newsImg}]: the newest others of its menu)
        final ListAction newest = Actions.list("news").sortDesc("releaseTime");
        rows.add("/app/v1/appNews/getRecommendationNews", new RowHelpers.OfRecord("news", "newsId", 0, "资讯不存在") {
            @Override
            JsonObject found(Req req, JsonObject news) {
                int size = Math.max(Store.toInt(req.param("pageSize"), 0), 1);
                List<Object> others = new ArrayList<>();
                for (JsonObject other : newest.select(req)) {
                    if (other != news && Store.str(other, "menuId").equals(Store.str(news, "menuId")) && others.size() < size) {
                        others.add(req.store().view("news", other));
                    }
                }
                return Reply.put(Reply.of(1, "成功"), "data", others);
            }
        });
        // Api.NEWS_QUERY_COMMENT_LIST: InfomationDel/CommentDetail presenters (newsId, operatingId for one
        // thread; state 0 -> CommentList data{commentList[{operatingId, userName, head_img, content,
        // createTime, commentLikeNums, childListData[... reply_name]}]}, oldest first, refused ones left out)
        rows.add("/app/v1/appNews/queryCommentList", comments.list());
        // Api.NEWS_QUERY_COMMENT_CHECK: InfomationDel/CommentDetail presenters.checkContent (content; data{
        // commentState, message} from the first listed word the text holds, a refusal "3" first; none -> "2")
        rows.add("/app/v1/appNews/verificationFeeling", comments.check());
        // Api.NEWS_UPDATE_OPERATING_STATE: InfomationDelPresenterinterImp.loadNewsUpdateState (dataJson userId,
        // userName, newsId, newsName, newsImg, phoneId, type "4" like / "2" collect / "1" comment with content
        // and commentState; state 0 -> the caller reloads)
        rows.add("/app/v1/appNews/updateNewsOperating", new RowHelpers.OfRecord("news", "newsId", 1, "资讯不存在") {
            @Override
            JsonObject found(Req req, JsonObject news) {
                String type = req.param("type", "");
                if (!"4".equals(type) && !req.has("userId")) {
                    return Reply.of(1, "请先登录");
                }
                if ("4".equals(type)) {
                    news.addProperty("likeNums", Store.number(news, "likeNums") + 1);
                } else if ("2".equals(type)) {
                    if (!comments.of(req, "2").isEmpty()) {
                        return Reply.of(0, "已收藏");
                    }
                    news.addProperty("collectionNums", Store.number(news, "collectionNums") + 1);
                } else if ("1".equals(type)) {
                    if (!req.has("content")) {
                        return Reply.of(1, "评论内容不能为空");
                    }
                    if (!"3".equals(req.param("commentState"))) {
                        news.addProperty("commentNums", Store.number(news, "commentNums") + 1);
                    }
                } else {
                    return Reply.of(1, "操作类型有误");
                }
                req.store().insert("newsOperating", operating(req));
                return Reply.of(0, "操作成功");
            }
        });
        // Api.NEWS_OPERATING_STATE: InfomationDelPresenterinterImp.loadNewsGetState (newsId, userId; state 0 ->
        // SaveState data{"<type>": operating id}: "2" set = collected)
        rows.add("/app/v1/appNews/getUserNewsOperatingList", comments.state());
        // Api.NEWS_COMMENT_REPLAY: InfomationDel/CommentDetail presenters.NewsCommentUpdateState (dataJson as a
        // comment plus superior_id, the comment or reply answered; state 0 -> reload); tells its author
        // (commentReplies, MessageRows)
        rows.add("/app/v1/appNews/saveCommentReply", comments.reply());
        // Api.COMMENTDZ / NEWS_COMMENT_SUPPORT: InfomationDel/CommentDetail presenters.commentDz (operatingId;
        // state 0, data = the comment's likes)
        rows.add("/app/v1/appNews/saveCommentLikeNums", comments.likeComment());
        // Api.REFLASHDZ: InfomationDelPresenterinterImp.getDz (newsId; state 0, data = the item's likes)
        rows.add("/app/v1/appNews/newsLike", Actions.detail("news").field("likeNums").ok(0, "成功")
                .fail(1, "资讯不存在"));
        // Api.SEARCH: SearchActivityPresenterinterImp.searching (dataJson name, pageNo, pageSize; state 0 ->
        // SearchInfoList data{total, data[{id, name, type "menu"|"news"}]}: columns, then news items, newest first)
        final ListAction menusNamed = Actions.list("menus").like("name", "menuName").sortAsc("sequence");
        final ListAction newsNamed = Actions.list("news").like("name", "newsName").sortDesc("releaseTime");
        rows.add("/app/v1/appNews/blurryQueryNews", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                List<JsonObject> found = new ArrayList<>();
                if (req.has("name")) {
                    for (JsonObject menu : menusNamed.select(req)) {
                        found.add(hit(Store.str(menu, "menuId"), Store.str(menu, "menuName"), "menu"));
                    }
                    for (JsonObject news : newsNamed.select(req)) {
                        found.add(hit(Store.str(news, "newsId"), Store.str(news, "newsName"), "news"));
                    }
                }
                JsonObject reply = Reply.put(Reply.of(0, "成功"), "data.total", found.size());
                return Reply.put(reply, "data.data", Actions.page(req, found, "pageNo"));
            }
        });
        // Api.MENU_ADD: DataFactory.addMenu from the channel grids (userid, id = the parent menu, menuIds = the
        // whole chosen list in order; state 0 -> the grids move the item, else toast message)
        rows.add("/app/v1/appNews/addUserMenu", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                if (!req.has("userid")) {
                    return Reply.of(1, "请先登录");
                }
                for (String id : req.param("menuIds", "").split(",")) {
                    JsonObject menu = req.store().find("menus", id);
                    if (!id.isEmpty() && (menu == null || !Store.str(menu, "pid").equals(req.param("id")))) {
                        return Reply.of(1, "栏目不存在");
                    }
                }
                String umId = req.param("userid") + "_" + req.param("id");
                JsonObject chosen = req.store().find("userMenus", umId);
                if (chosen == null) {
                    chosen = new JsonObject();
                    chosen.addProperty("umId", umId);
                    chosen.addProperty("userid", req.param("userid"));
                    chosen.addProperty("pid", req.param("id"));
                    req.store().insert("userMenus", chosen);
                }
                chosen.addProperty("menuIds", req.param("menuIds", ""));
                return Reply.of(0, "保存成功");
            }
        });
        // Api.HOME_MENU_LIST: HomeFragmentPresenterImp.loadNoticeMenu, ShareInfomation/NoticeActivity/
        // DepartmentList presenters (key; state 0 -> TabMenuList data[{menuId, menuName}])
        rows.add("/app/v1/appNews/getNewsInformationList", Actions.list("menus").must("key")
                .sortAsc("sequence").ok(0, "成功"));
        // Api.YU_SHANG_MENU_CLASS: HomeFragmentPresenterImp/YuShangPresenterImp.getRecommendMenu (id, optional
        // userid; state 0 -> YuShangEntity data{defaultList, hideList}, else toast message)
        final ListAction menusUnder = Actions.list("menus").must("id", "pid").sortAsc("sequence");
        rows.add("/app/v1/appNews/getRecommendMenu", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                List<JsonObject> all = menusUnder.select(req);
                if (all.isEmpty()) {
                    return Reply.of(1, "栏目不存在");
                }
                JsonObject chosen = req.store().find("userMenus", req.param("userid", "") + "_" + req.param("id"));
                List<JsonObject> shown = new ArrayList<>();
                if (chosen != null) {
                    for (String id : Store.str(chosen, "menuIds").split(",")) {
                        for (JsonObject menu : all) {
                            if (Store.str(menu, "menuId").equals(id)) {
                                shown.add(menu);
                            }
                        }
                    }
                } else {
                    for (JsonObject menu : all) {
                        if ("1".equals(Store.str(menu, "isDefault"))) {
                            shown.add(menu);
                        }
                    }
                }
                List<Object> defaultList = new ArrayList<>();
                List<Object> hideList = new ArrayList<>();
                for (JsonObject menu : shown) {
                    defaultList.add(req.store().view("menus", menu));
                }
                for (JsonObject menu : all) {
                    if (!shown.contains(menu)) {
                        hideList.add(req.store().view("menus", menu));
                    }
                }
                JsonObject reply = Reply.of(0, "成功");
                Reply.put(reply, "data.defaultList", defaultList);
                return Reply.put(reply, "data.hideList", hideList);
            }
        });
        // Api.VERSIONONE: HomeFragmentPresenterImp.checkVersion (channal, version; state "1" -> data{version,
        // is_force, url, introduce} of the newest version above the app's, else state 0)
        final ListAction versions = Actions.list("versions").must("channal");
        rows.add("/app/v1/version/queryVersion", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject newest = null;
                for (JsonObject version : versions.select(req)) {
                    if (newest == null || compareVersions(Store.str(version, "version"), Store.str(newest, "version")) > 0) {
                        newest = version;
                    }
                }
                if (newest == null || compareVersions(Store.str(newest, "version"), req.param("version", "")) <= 0) {
                    return Reply.of(0, "已是最新版本");
                }
                return Reply.put(Reply.of(1, "有新版本"), "data", req.store().view("versions", newest));
            }
        });
        // Api.GET_NOTICE_NUM (GET): HomeFragmentPresenterImp.getNewsNum (menuId, phoneId; state 0 -> data =
        // the menu's news items this phone has not read)
        final ListAction menuNews = Actions.list("news").must("menuId");
        final ListAction phoneViews = Actions.list("newsViews").must("phoneId");
        rows.add("/app/v1/appNews/getNoticeNum", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                List<String> read = new ArrayList<>();
                for (JsonObject view : phoneViews.select(req)) {
                    read.add(Store.str(view, "newsId"));
                }
                int unread = 0;
                for (JsonObject news : menuNews.select(req)) {
                    if (!read.contains(Store.str(news, "newsId"))) {
                        unread++;
                    }
                }
                return Reply.put(Reply.of(0, "成功"), "data", unread);
            }
        });
    }

    /** Sets isView on each listed news item this phone (phoneId) or else this user (userId) has read. */
    private static JsonObject markRead(Req req, JsonObject reply) {
        JsonElement items = reply.getAsJsonObject("data").get("data");
        String by = req.has("phoneId") ? "phoneId" : "userId";
        for (JsonElement item : items.getAsJsonArray()) {
            boolean read = false;
            for (JsonObject view : req.store().all("newsViews")) {
                read |= req.has(by) && req.param(by).equals(Store.str(view, by))
                        && Store.str(view, "newsId").equals(Store.str(item.getAsJsonObject(), "newsId"));
            }
            item.getAsJsonObject().addProperty("isView", read);
        }
        return reply;
    }

    /** Notes that the phone or user (field) read the news item, once. */
    private static void recordView(Store store, JsonObject news, String field, String who) {
        if (who.isEmpty()) {
            return;
        }
        for (JsonObject view : store.all("newsViews")) {
            if (who.equals(Store.str(view, field)) && Store.str(view, "newsId").equals(Store.str(news, "newsId"))) {
                return;
            }
        }
        JsonObject view = new JsonObject();
        view.addProperty("newsId", Store.str(news, "newsId"));
        view.addProperty(field, who);
        store.insert("newsViews", view);
    }

    /** A news item's page body: its name, source and time over its content. */
    static String article(JsonObject news) {
        return "<h3>" + Store.str(news, "newsName") + "</h3><p>" + Store.str(news, "infoSource") + " "
                + Store.str(news, "releaseTime") + "</p>" + Store.str(news, "newsContent");
    }

    /** A newsOperating record from the posted dataJson. */
    private static JsonObject operating(Req req) {
        JsonObject op = new JsonObject();
        for (String field : new String[]{"userId", "userName", "newsId", "newsName", "newsImg", "phoneId", "type",
                "content", "commentState"}) {
            op.addProperty(field, req.param(field, ""));
        }
        op.addProperty("commentLikeNums", 0);
        op.addProperty("createTime", Store.now());
        return op;
    }

    private static JsonObject hit(String id, String name, String type) {
        JsonObject hit = new JsonObject();
        hit.addProperty("id", id);
        hit.addProperty("name", name);
        hit.addProperty("type", type);
        return hit;
    }

    /** Compares dotted versions number by number: "1.6.19" > "1.6.9". */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(part(x, i), part(y, i));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        return i < parts.length ? Store.toInt(parts[i], 0) : 0;
    }
}
