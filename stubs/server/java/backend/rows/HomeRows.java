// Stand-in for the app's own server (Api.BASEURL), which cannot be had here: the rows of the home
// tab (news feed and banner, icon menus, update check, notice count).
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
 * Home rows. news (InfoDataBean): newsId, newsName, newsImg, infoSource, newsType (flags: t banner,
 * c list, z top), remark, newsContent, releaseTime, commentNums, collectionNums, viewNums, likeNums,
 * videoUrl, resultType ("2" policy item), top, menuId, menuName, imgcount, displayMode, isView.
 * menus: menuId, menuName, fileImg, permanent ("2" fixed), sequence, pid (the id getRecommendMenu
 * is asked with; "-1" = the home grid), isDefault ("1" = shown until the user chooses), key (the key
 * getNewsInformationList is asked with). userMenus (a user's chosen menus under one pid): umId =
 * userid + "_" + pid, userid, pid, menuIds ("3,1,7", in order). versions: id, channal, version
 * ("1.6.19"), is_force, url (relative), introduce. newsViews (who read which news item): id,
 * newsId, phoneId, userId.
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

        // Api.HOME_HOT_BANNER: HomeFragmentPresenterImp.bannerLoading/hotNewsLoading, YuShangPresenterImp.getTui
        // and other news lists (dataJson newsType t|c, pageNo, pageSize; state 0 -> HomeHotBanner data{total,data})
        rows.add("/app/v1/appNews/getAppHomeNewsList", Actions.list("news").like("newsType")
                .sortDesc("top", "releaseTime").at("data.data").totalAt("data.total").ok(0, "成功"));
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
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
