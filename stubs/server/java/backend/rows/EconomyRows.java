// Stand-in for the app's own server (Api.BASEURL), which cannot be had here: the rows of the
// economy services (经济服务), non-public news and enterprise voices (企业之声) calls.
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
 * Rows of the economy services (经济服务), non-public news and enterprise voices (企业之声) calls.
 * The non-public news lists (menus 62, 63, 105, 71, 106, 19) and the 招商政策/科技咨询 lists (46,
 * 47) are HomeRows' getAPPNewsList over news; the dictionaries (4.3.12 行业 XMHY-.., 4.3.13 合作方式
 * XMHZFS-.., 4.3.14 服务机构类型 FWJGLX-.., 4.5.1 咨询类型) are ActivityRows' sysParams.
 * projects (id project_id): user_id (who published it), project_name, industry_type,
 * cooperation_type ("XMHZFS-01,XMHZFS-02"), investment_quota, contacts, contact_unit, fixed_phone,
 * phone_number, email, contact_address, index_img, project_introduction, approve_status ("XMSP-01"
 * 待审批, "XMSP-02" 已通过, "XMSP-03" 未通过), approve_fail_reason, approve_time (when it was sent or
 * last judged). institutions (id server_institution_id): company_name, server_type, img,
 * introduction. companyFeedbacks (id feedback_id): feedback_type ("1".. = the place of its type in
 * the 4.5.1 dictionary), company_name, company_linkman_name, company_linkman_phone,
 * feedback_man_id, feedback_man_name, feedback_time, feedback_content, is_answer ("2" answered),
 * answer_man_name, answer_time, answer_content.
 */
public final class EconomyRows {

    /** The fields of a project that its publisher sends. */
    private static final String[] PROJECT_FIELDS = {"project_name", "industry_type", "cooperation_type",
            "investment_quota", "contacts", "contact_unit", "fixed_phone", "phone_number", "email", "contact_address",
            "index_img", "project_introduction"};

    private EconomyRows() {
    }

    public static void register(Rows rows) {
        rows.collection("news", "newsId");
        rows.collection("sysParams", "param_key");
        rows.collection("projects", "project_id");
        rows.collection("institutions", "server_institution_id");
        rows.collection("companyFeedbacks", "feedback_id");

        // Api.ECOZSZCSHEAR: EconomicZSZCPresenterinterImp.searching (newsName, remark, newsContent: the same
        // text; menuId; state 0 -> NoticeMenu data{total, data}: the menu's items holding the text, all of them)
        final ListAction menuNews = Actions.list("news").must("menuId").sortDesc("top", "releaseTime");
        // ShDetailPresenterImp.getNewsList (menuId, pageNo, pageSize; no search text): one page of the menu
        final ListAction menuPage = Actions.list("news").must("menuId").sortDesc("top", "releaseTime")
                .at("data.data").totalAt("data.total").ok(0, "成功");
        rows.add("/app/v1/appNews/getNewsList", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                if (req.param("newsName") == null && req.param("remark") == null && req.param("newsContent") == null) {
                    return menuPage.handle(req);
                }
                List<Object> found = new ArrayList<>();
                for (JsonObject news : menuNews.select(req)) {
                    if (holds(req, news, "newsName") || holds(req, news, "remark") || holds(req, news, "newsContent")) {
                        found.add(req.store().view("news", news));
                    }
                }
                JsonObject reply = Reply.put(Reply.of(0, "成功"), "data.total", found.size());
                return Reply.put(reply, "data.data", found);
            }
        });

        // Api.ECOPROJECTSHOW: EconomicProjectShow/EconomicMyProject presenters.getData (pageNo, pageSize,
        // industry_type, cooperation_type: "-00" = all; user_id: that user's projects in any state, none = the
        // approved ones; whole body -> EcoProjectShowBean data{total, dataList}), newest first
        final ListAction mine = Actions.list("projects").must("user_id").eq("industry_type")
                .like("cooperation_type").sortDesc("approve_time").at("data.dataList").totalAt("data.total");
        final ListAction approved = Actions.list("projects").fixed("approve_status", "XMSP-02").eq("industry_type")
                .like("cooperation_type").sortDesc("approve_time").at("data.dataList").totalAt("data.total");
        rows.add("/app/v1/projectManager/projectList", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                all(req, "industry_type", "XMHY-00");
                all(req, "cooperation_type", "XMHZFS-00");
                return req.has("user_id") ? mine.handle(req) : approved.handle(req);
            }
        });
        // Api.UPPROJECTPIC: EconomicReleaseProjectPresenterinterImp.upFile (file, fileType, user_id; top-level
        // path = [the stored file's URL])
        rows.add("/upload/uploadFile", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                List<Object> paths = new ArrayList<>();
                for (Req.Upload file : req.files()) {
                    paths.add(Actions.saveFile(req.store(), file));
                }
                if (paths.isEmpty()) {
                    return Reply.of(0, "请选择文件");
                }
                return Reply.put(Reply.of(1, "上传成功"), "path", paths);
            }
        });
        // Api.SENDPROJECT: EconomicReleaseProjectPresenterinterImp.sendData (user_id and PROJECT_FIELDS; d.state
        // "1" = sent, waiting for approval; else the top-level message is shown)
        rows.add("/app/v1/projectManager/saveProject", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                if (!req.has("user_id") || !req.has("project_name")) {
                    return saved(0, req.has("user_id") ? "请填写项目名称" : "请先登录", null);
                }
                JsonObject project = new JsonObject();
                project.addProperty("user_id", req.param("user_id"));
                copy(req, project);
                req.store().insert("projects", project);
                return saved(1, "提交成功", project);
            }
        });
        // Api.MODIFYPROJECT: EconomicReleaseProjectPresenterinterImp.modifyData (as SENDPROJECT plus project_id,
        // approve_status: the publisher's own project, sent again for approval)
        rows.add("/app/v1/projectManager/projectOfMineReSave", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject project = req.store().find("projects", req.param("project_id"));
                if (project == null || !req.has("user_id") || !Store.str(project, "user_id").equals(req.param("user_id"))) {
                    return saved(0, "项目不存在", null);
                }
                copy(req, project);
                return saved(1, "修改成功", project);
            }
        });
        // Api.PROJECTDETAIL: EconomicReleaseProjectPresenterinterImp.getDetail (user_id, project_id; whole body ->
        // EcoProjectBean data{...}: the publisher's own project)
        rows.add("/app/v1/projectManager/projectMyDetail", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject project = req.store().find("projects", req.param("project_id"));
                if (project == null || !req.has("user_id") || !Store.str(project, "user_id").equals(req.param("user_id"))) {
                    return Reply.of(0, "项目不存在");
                }
                return Reply.put(Reply.of(1, "成功"), "data", req.store().view("projects", project));
            }
        });
        // The page WebViewActivity loads for a project (project_id, user_id when logged in): an approved
        // project, or the publisher's own
        rows.add("/app/v1/projectManager/projectDetail", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject project = req.store().find("projects", req.param("project_id"));
                if (project == null || !"XMSP-02".equals(Store.str(project, "approve_status"))
                        && !Store.str(project, "user_id").equals(req.param("user_id", ""))) {
                    return RowHelpers.missing("项目不存在");
                }
                StringBuilder body = new StringBuilder();
                for (String field : new String[]{"investment_quota", "contacts", "contact_unit", "phone_number",
                        "fixed_phone", "email", "contact_address", "project_introduction"}) {
                    body.append("<p>").append(RowHelpers.html(Store.str(project, field))).append("</p>");
                }
                return RowHelpers.headed(RowHelpers.html(Store.str(project, "project_name")), body.toString());
            }
        });

        // Api.ECOFWJG: EconomicFWJGPresenterinterImp.loadMenuList (server_type: "FWJGLX-00" = all, pageNo,
        // pageSize; data -> EcoFWJGBean{total, dataList})
        final ListAction institutions = Actions.list("institutions").eq("server_type").sortAsc("company_name")
                .at("data.dataList").totalAt("data.total");
        rows.add("/app/v1/serverInstitutionManager/serverInstitutionList", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                all(req, "server_type", "FWJGLX-00");
                return institutions.handle(req);
            }
        });
        // Api.ECOFWJGSHEAR: EconomicFWJGPresenterinterImp.search (queryContent in the name or introduction;
        // data -> EcoFWJGBean{total, dataList}, all of them)
        rows.add("/app/v1/serverInstitutionManager/queryInstitution", Actions.list("institutions")
                .like("queryContent", "company_name", "introduction").sortAsc("company_name")
                .at("data.dataList").totalAt("data.total"));
        // The page WebViewActivity loads for an institution (server_institution_id)
        rows.add("/app/v1/serverInstitutionManager/getServerInstitutionDetail", new RowHelpers.OfRecord("institutions",
                "server_institution_id", "机构不存在") {
            @Override
            JsonObject found(Req req, JsonObject institution) {
                return RowHelpers.headed(RowHelpers.html(Store.str(institution, "company_name")),
                        "<p>" + RowHelpers.html(Store.str(institution, "introduction")) + "</p>");
            }
        });

        // Api.COMPANYLIST: EnterpriseSoundPresenterinterImp.load (feedback_type: "0" or none = all; whole body ->
        // EnterpriseSoundInfo data[...], newest first, each feedback_type shown as its type's name)
        final ListAction feedbacks = Actions.list("companyFeedbacks").eq("feedback_type").sortDesc("feedback_time");
        final ListAction types = Actions.list("sysParams").fixed("p_param_id", "4.5.1").sortAsc("param_key");
        rows.add("/app/v1/companyFeedback/getCompanyFeedbackList", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                all(req, "feedback_type", "0");
                List<JsonObject> names = types.select(req);
                List<Object> shown = new ArrayList<>();
                for (JsonObject feedback : feedbacks.select(req)) {
                    JsonObject item = req.store().view("companyFeedbacks", feedback);
                    long place = Store.number(feedback, "feedback_type");
                    if (place >= 1 && place <= names.size()) {
                        item.addProperty("feedback_type", Store.str(names.get((int) place - 1), "param_value"));
                    }
                    shown.add(item);
                }
                return Reply.put(Reply.of(1, "成功"), "data", shown);
            }
        });
        // Api.SAVECOMPANYCONTENT: SaveEnterpriseSoundPresenterinterImp.load (feedback_type, company_name,
        // company_linkman_name, company_linkman_phone, feedback_man_id, feedback_man_name, feedback_content;
        // message "ok" = saved, else the refusal)
        rows.add("/app/v1/companyFeedback/saveCompanyFeedback", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                if (!req.has("feedback_man_id")) {
                    return Reply.of(0, "请先登录");
                }
                if (!req.has("feedback_type") || "0".equals(req.param("feedback_type"))) {
                    return Reply.of(0, "请选择类型");
                }
                if (!req.has("company_name") || !req.has("feedback_content")) {
                    return Reply.of(0, req.has("company_name") ? "提问内容不能为空" : "企业名称不能为空");
                }
                JsonObject feedback = new JsonObject();
                for (String field : new String[]{"feedback_type", "company_name", "company_linkman_name",
                        "company_linkman_phone", "feedback_man_id", "feedback_man_name", "feedback_content"}) {
                    feedback.addProperty(field, req.param(field, ""));
                }
                feedback.addProperty("feedback_time", Store.now());
                feedback.addProperty("is_answer", "1");
                req.store().insert("companyFeedbacks", feedback);
                return Reply.of(1, "ok");
            }
        });
    }

    /** Whether the record's field holds the param's text (a param not sent matches nothing). */
    private static boolean holds(Req req, JsonObject record, String param) {
        return req.has(param) && Store.str(record, param).contains(req.param(param));
    }

    /** Drops a filter param whose value is the key that stands for "all". */
    private static void all(Req req, String param, String allKey) {
        if (allKey.equals(req.param(param))) {
            req.params().remove(param);
        }
    }

    /** Copies the sent project fields; the project waits for approval again. */
    private static void copy(Req req, JsonObject project) {
        for (String field : PROJECT_FIELDS) {
            if (req.param(field) != null) {
                project.addProperty(field, req.param(field));
            }
        }
        project.addProperty("approve_status", "XMSP-01");
        project.addProperty("approve_fail_reason", "");
        project.addProperty("approve_time", Store.now());
    }

    /** A publish or modify reply: the outcome is d.state ("1" saved), the message is shown otherwise. */
    private static JsonObject saved(int state, String message, JsonObject project) {
        JsonObject reply = Reply.put(Reply.of(state, message), "data.state", String.valueOf(state));
        return project == null ? reply : Reply.put(reply, "data.project_id", Store.str(project, "project_id"));
    }
}
