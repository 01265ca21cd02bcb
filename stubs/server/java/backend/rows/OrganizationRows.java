// Stand-in for the app's own server (Api.BASEURL), which cannot be had here: the rows of the
// chambers of commerce and organizations (商会之窗, 组织机构, 会员风采) calls.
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
 * Rows of the chambers of commerce and organizations (商会之窗, 组织机构, 会员风采) calls. The
 * chamber window's news list is HomeRows' getAppHomeNewsList; chamber news (menu 3) and notices
 * (menu 14) are EconomyRows' getNewsList over news.
 * commerces (ZshDetailBean / ShListBean): id, shmc (name), imgurl (logo), pid (the chamber or
 * category it belongs to: the root chamber has none; the categories 行业商会, 异地商会 and 街(镇)商会
 * are records too, with the ids the app knows), px (order), js (introduction, HTML), zc
 * (constitution, HTML), bgdd, lxr. commerceLeaders (会领导) and commerceCommittee (执常委): id,
 * member_no (the chamber's id), ldxm or xm (name), shzwlx (level), zwjs (post), txtp (photo), px,
 * content (the detail page, HTML). commerceMembers: id, commerce_id, userName, sex, job, createtime.
 * leaderNews (领导班子 grid): id, newsName (name), newsContent (post), user_img, sequence.
 * companyElegants (会员风采): elegant_id, company_name, company_short_name, company_logo,
 * company_image, company_describe (HTML), order_no, release_time. receipts (会务回执 / 活动报名):
 * receiptId, newsId, newsName, userId, username, receiptType ("1" 参加, "2" 请假, "3" 拟派人参加),
 * assignPeople, content, createTime. evaluationInstitutions (the evaluated institutions):
 * institution_id, institution_name, institution_describe, html_describe (HTML).
 */
public final class OrganizationRows {

    private OrganizationRows() {
    }

    public static void register(Rows rows) {
        rows.collection("commerces", "id");
        rows.collection("commerceLeaders", "id");
        rows.collection("commerceCommittee", "id");
        rows.collection("commerceMembers", "id");
        rows.collection("leaderNews", "id");
        rows.collection("companyElegants", "elegant_id");
        rows.collection("receipts", "receiptId");
        rows.collection("evaluationInstitutions", "institution_id");

        // Api.ZSH: OrganizationPresenterImp.getCommerce (id; "" = the root chamber, the one in no other;
        // state 0 -> ZshDetailBean data{id, shmc, ...})
        rows.add("/app/v1/commerce/getCommerce", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject commerce = req.has("id") ? req.store().find("commerces", req.param("id")) : root(req);
                if (commerce == null) {
                    return Reply.of(1, "商会不存在");
                }
                return Reply.put(Reply.of(0, "成功"), "data", req.store().view("commerces", commerce));
            }
        });
        // Api.HYSH: HYSHPresenterImp.getSubordinate (id of a category or chamber; state 0 -> ComListBean
        // data{data[{id, shmc, imgurl}]}, in px order)
        rows.add("/app/v1/commerce/getSubordinateCommerce", Actions.list("commerces").must("id", "pid")
                .sortAsc("px").hide("js", "zc").at("data.data").ok(0, "成功"));
        // Api.LeaderList / Api.ExecuCommittee: ShDetailPresenterImp.getLeaderList / getExecuCommittee
        // (member_no, pageNo, pageSize; state 0 -> ShDetailBean data{data[{id, ldxm|xm, shzwlx, zwjs, txtp}]})
        rows.add("/app/v1/commerce/getLeaderList", Actions.list("commerceLeaders").must("member_no")
                .sortAsc("px").hide("content").at("data.data").totalAt("data.total").ok(0, "成功"));
        rows.add("/app/v1/commerce/getExecuCommittee", Actions.list("commerceCommittee").must("member_no")
                .sortAsc("px").hide("content").at("data.data").totalAt("data.total").ok(0, "成功"));
        // Api.CommerceDetail (GET page): OrganizationLeaderInfoActivity / OrganizationLeaderInfo2Activity's
        // WebView (id, type L = 会领导, E = 执常委)
        rows.add("/app/v1/commerce/getleaderDetail", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                boolean leader = "L".equals(req.param("type"));
                JsonObject person = req.store().find(leader ? "commerceLeaders" : "commerceCommittee", req.param("id", ""));
                if (person == null) {
                    return RowHelpers.missing("人员不存在");
                }
                String name = text(Store.str(person, leader ? "ldxm" : "xm"));
                return RowHelpers.headed(name, "<p>" + text(Store.str(person, "shzwlx")) + " "
                        + text(Store.str(person, "zwjs")) + "</p>" + Store.str(person, "content"));
            }
        });
        // Api.getAppMember: ShDetailPresenterImp.getAppMember (id of the chamber; state 0 -> ShMenberBean
        // data{title: the chamber's name, createtime: the newest member's, data[{userName, sex, job}]})
        final ListAction members = Actions.list("commerceMembers").must("id", "commerce_id").sortAsc("createtime");
        rows.add("/app/v1/commerce/getAppMember", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject commerce = req.store().find("commerces", req.param("id", ""));
                if (commerce == null) {
                    return Reply.of(1, "商会不存在");
                }
                List<Object> list = new ArrayList<>();
                String newest = "";
                for (JsonObject member : members.select(req)) {
                    list.add(req.store().view("commerceMembers", member));
                    newest = Store.str(member, "createtime");
                }
                JsonObject reply = Reply.put(Reply.of(0, "成功"), "data.title", Store.str(commerce, "shmc"));
                Reply.put(reply, "data.createtime", newest);
                return Reply.put(reply, "data.data", list);
            }
        });
        // Api.CommerceConstitution / Api.getCommerceIntroduce (GET pages): OrganizationInfoActivity's WebView
        // (id; the chamber's zc / js)
        rows.add("/app/v1/commerce/getCommerceConstitution", commercePage("zc", "商会章程"));
        rows.add("/app/v1/commerce/getCommerceIntroduce", commercePage("js", "商会简介"));
        // Api.ORGANIZATIONTEAM: OrganizationTeamPresenterinterImp.load (no params; data{data[{newsName,
        // newsContent, user_img}]} in sequence order)
        rows.add("/app/v1/appNews/getLeaderNewsList", Actions.list("leaderNews").sortAsc("sequence")
                .at("data.data").ok(0, "成功"));
        // Api.FAMILYLIST: EnterpriseMinePresenterinterImp.loadList (company_name: part of the full or short
        // name, "" = all; data[{elegant_id, company_name, company_short_name, company_logo}] in order_no order)
        rows.add("/app/v1/companyElegant/getCompanyElegantList", Actions.list("companyElegants")
                .like("company_name", "company_name", "company_short_name").sortAsc("order_no")
                .hide("company_describe").ok(0, "成功"));
        // Api.HOME_COMPANY_LIST_DETAIL (GET page): EnterpriseMinePageFragment's row -> WebViewActivity
        // (elegant_id)
        rows.add("/app/v1/companyElegant/getCompanyElegantDetail", new RowHelpers.OfRecord("companyElegants", "elegant_id",
                "企业不存在") {
            @Override
            JsonObject found(Req req, JsonObject company) {
                String image = Store.str(company, "company_image");
                return RowHelpers.headed(text(Store.str(company, "company_name")), (image.isEmpty() ? ""
                        : "<img src=\"" + text(image) + "\" width=\"100%\">") + Store.str(company, "company_describe"));
            }
        });
        // Api.QUERRYBUSINESS: BusinessPresenterinterImp.loadSearch (dataJson newsId, userId; data[{receiptId,
        // receiptType, content, assignPeople}] of this user for this item, oldest first; none -> "数据不存在")
        final ListAction receipts = Actions.list("receipts").must("newsId").must("userId").sortAsc("createTime");
        rows.add("/app/v1/appNews/queryUserReceipt", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                List<Object> list = new ArrayList<>();
                for (JsonObject receipt : receipts.select(req)) {
                    list.add(req.store().view("receipts", receipt));
                }
                return Reply.put(list.isEmpty() ? Reply.of(1, "数据不存在") : Reply.of(0, "成功"), "data", list);
            }
        });
        // Api.SAVEBUSINESS: BusinessPresenterinterImp.loadSave (dataJson newsId, userId, username, newsName,
        // receiptType, content, assignPeople for type 3; state 0 = saved)
        rows.add("/app/v1/appNews/saveReceipt", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                String refused = check(req);
                if (refused != null) {
                    return Reply.of(1, refused);
                }
                JsonObject receipt = new JsonObject();
                receipt.addProperty("newsId", req.param("newsId"));
                receipt.addProperty("userId", req.param("userId"));
                fill(req, receipt);
                receipt.addProperty("createTime", Store.now());
                req.store().insert("receipts", receipt);
                return Reply.of(0, "提交成功");
            }
        });
        // Api.MODIFYBUSINESS: BusinessPresenterinterImp.loadModify (the same fields plus receiptId, which must
        // be this user's; state 0 = changed)
        rows.add("/app/v1/appNews/updateUserReceipt", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                String refused = check(req);
                JsonObject receipt = req.store().find("receipts", req.param("receiptId", ""));
                if (refused == null && (receipt == null || !Store.str(receipt, "userId").equals(req.param("userId")))) {
                    refused = "回执不存在";
                }
                if (refused != null) {
                    return Reply.of(1, refused);
                }
                fill(req, receipt);
                return Reply.of(0, "修改成功");
            }
        });
        // the institution introduction page (GET): CompanyIntroFragment's WebView in the evaluation screens
        // (institution_id)
        rows.add("/app/v1/topicEvaluate/getInstitutionIntroduce", new RowHelpers.OfRecord("evaluationInstitutions",
                "institution_id", "单位不存在") {
            @Override
            JsonObject found(Req req, JsonObject institution) {
                String html = Store.str(institution, "html_describe");
                return RowHelpers.headed(text(Store.str(institution, "institution_name")),
                        html.isEmpty() ? "<p>" + text(Store.str(institution, "institution_describe")) + "</p>" : html);
            }
        });
    }

    /** The root chamber: the first one that belongs to no other. */
    private static JsonObject root(Req req) {
        for (JsonObject commerce : req.store().all("commerces")) {
            if (Store.str(commerce, "pid").isEmpty()) {
                return commerce;
            }
        }
        return null;
    }

    /** A chamber's page from one of its HTML fields (id). */
    private static Handler commercePage(final String field, final String title) {
        return new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject commerce = req.store().find("commerces", req.param("id", ""));
                if (commerce == null) {
                    return RowHelpers.page(title, "<p>商会不存在</p>");
                }
                String body = Store.str(commerce, field);
                return RowHelpers.page(title, "<h3>" + text(Store.str(commerce, "shmc")) + "</h3>" + (body.isEmpty() ? "<p>暂无" + title + "</p>" : body));
            }
        };
    }

    /** Why a receipt cannot be taken, or null: the user, the item and a known type are needed. */
    private static String check(Req req) {
        if (!req.has("userId")) {
            return "请先登录";
        }
        if (!req.has("newsId")) {
            return "资讯不存在";
        }
        String type = req.param("receiptType", "");
        if (!type.equals("1") && !type.equals("2") && !type.equals("3")) {
            return "请选择参与类型";
        }
        if (type.equals("3") && !req.has("assignPeople")) {
            return "请输入指派人姓名";
        }
        return null;
    }

    /** Copies the answer's fields (the delegate only for type 3). */
    private static void fill(Req req, JsonObject receipt) {
        receipt.addProperty("newsName", req.param("newsName", ""));
        receipt.addProperty("username", req.param("username", ""));
        receipt.addProperty("receiptType", req.param("receiptType"));
        receipt.addProperty("content", req.param("content", ""));
        receipt.addProperty("assignPeople", "3".equals(req.param("receiptType")) ? req.param("assignPeople") : "");
    }

    /** Plain text for HTML, quotes too (for attributes). */
    private static String text(String value) {
        return RowHelpers.html(value).replace("\"", "&quot;");
    }
}
