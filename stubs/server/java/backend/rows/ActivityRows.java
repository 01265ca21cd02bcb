// Stand-in for the app's own server (Api.BASEURL), which cannot be had here: the rows of the
// activities (活动), data reports (数据上报), talents (人事人才) and complaints calls.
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
import java.util.TreeSet;

/**
 * Rows of the activities (活动), data reports (数据上报), talents (人事人才) and complaints calls.
 * activities (id activity_id): activity_name, activity_image, activity_state ("2" 进行中, "3"
 * 已结束), activity_start_time, activity_end_time, activity_entry_end_time, activity_address,
 * activity_navigation, longitude_latitude ("lng,lat"), activity_link_man, activity_link_phone,
 * activity_content, is_sign ("1" = signed in on the spot), activity_file (the attachment's path).
 * activityEntries (id entry_id): activity_id, user_id, member_linkman_name, member_linkman_sex,
 * member_linkman_title, member_linkman_phone, entry_num, remarks, entry_time. activitySigns (id
 * sign_id): activity_id, user_id, sign_time, and from a scan's form group_name, sign_name,
 * sign_phone, sign_title. A user has taken part (已参加) in an activity he entered or signed in to.
 * dataReports (id id; one report a company owes for one template and period): user_id, qy_id,
 * template_id, template_title, start_time, end_time, report_state ("1" reported), data_report_id
 * (the report sent), tyshxydm, qymc, hyfl. dataReportData (id data_report_id): qy_id,
 * template_id, the figures of {@link #REPORT_FIELDS}, report_time. dataTemplates (id
 * template_id): template_title, template_introduce. sysParams (id param_key): p_param_id (the
 * dictionary, e.g. 4.3.5 行业), param_value.
 * talents (id id): this_type ("0" 红榜, "1" 黑榜, "2" 榜样, "3" 共享), talent_name, head_img,
 * params_name ("a,b" tags), profile, performance (HTML), workUnit, recommend_company,
 * basic_information, reason, recommend_direction, location, recommend_index, email, qq_WX,
 * phone_number. talentComplaints (id id): talentId, talentName, userId, userName, IDCard, contact,
 * content, state_this ("0" 投诉, "1" 申诉), create_time.
 */
public final class ActivityRows {

    /** The figures of a data report, as saveDataReport posts them and showDataReportDetail answers them. */
    static final String[] REPORT_FIELDS = {"zyywly1", "zyywly2", "zyywly3", "zyszebl1", "zyszebl2", "zyszebl3", "zycp",
            "bndysze", "bndlrze", "bndshjlr", "bndzcze", "bndgdzcjz", "bndjzcze", "bndjsze", "bndyffy", "bndckze", "bndhwsr",
            "bndnmygrs", "bndnmhwgy", "sndysze", "sndlrze", "sndshjlr", "sndzcze", "sndgdzcjz", "sndjzcze", "sndjsze",
            "sndyffy", "sndckze", "sndhwsr", "sndnmygrs", "sndnmhwgy"};

    private ActivityRows() {
    }

    public static void register(Rows rows) {
        rows.collection("activities", "activity_id");
        rows.collection("activityEntries", "entry_id");
        rows.collection("activitySigns", "sign_id");
        rows.collection("dataReports", "id");
        rows.collection("dataReportData", "data_report_id");
        rows.collection("dataTemplates", "template_id");
        rows.collection("sysParams", "param_key");
        rows.collection("talents", "id");
        rows.collection("talentComplaints", "id");

        // Api.HDTITLENUMBER: HdListActivity.getTitleNumber (user_id; data "0"/"1"/"2" = how many
        // activities are 进行中 / 已结束 / 已参加)
        rows.add("/app/v1/activity/getActivityTotal", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject reply = Reply.of(1, "成功");
                Reply.put(reply, "data.0", tab(req, "2").size());
                Reply.put(reply, "data.1", tab(req, "3").size());
                return Reply.put(reply, "data.2", tab(req, "5").size());
            }
        });
        // Api.MYACTIVITY: HdListPresenterinterImp/HdListingPresenterinterImp.getDate (user_id, activity_state
        // 2 进行中 / 3 已结束 / 5 已参加, pageNo, pageSize; data -> HdListBean {total, data[] with the user's
        // entry_id and sign_id})
        rows.add("/app/v1/activity/getActivityList", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                List<JsonObject> all = tab(req, req.param("activity_state", ""));
                return RowHelpers.total(all.size(), "data", Actions.page(req, all, "pageNo"));
            }
        });
        // Api.MESSAGEHDDETAIL: HdDetailPresenterinterImp.getDetail (user_id, activity_id; whole body -> HdItem,
        // data with the user's entry_id and sign_id)
        rows.add("/app/v1/activity/getActivityDetail", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject activity = req.store().find("activities", req.param("activity_id", ""));
                if (activity == null) {
                    return Reply.of(0, "活动不存在");
                }
                return Reply.put(Reply.of(1, "成功"), "data", withUser(req, activity));
            }
        });
        // Api.MYACTIVITYZL: HdDetailPresenterinterImp.getHdjy (activity_id; data = the attachment's path, "" for none)
        rows.add("/app/v1/activity/getActivityFile", Actions.detail("activities").key("activity_id")
                .field("activity_file").fail(0, "活动不存在"));
        // Api.ACTIVITYCONTENT: HdDetailActivity.initWebView, the activity's page in the WebView (activity_id)
        rows.add("/app/v1/activity/activityContent", textPage("activities", "activity_id", "activity_name",
                "activity_content", "活动", "活动不存在"));
        // Api.ACTIVITYSIGIN: HdDetailPresenterinterImp.sigIn (user_id, activity_id; data {state "1" signed in,
        // else "0", message})
        rows.add("/app/v1/activity/activitySign", new UserCall() {
            @Override
            String refusal(Req req, JsonObject activity) {
                if (!"2".equals(Store.str(activity, "activity_state"))) {
                    return "活动不在进行中";
                }
                if (!"1".equals(Store.str(activity, "is_sign"))) {
                    return "该活动无需签到";
                }
                return ofUser(req, "activitySigns", Store.str(activity, "activity_id")) != null ? "您已签到" : null;
            }

            @Override
            JsonObject done(Req req, JsonObject activity) {
                JsonObject sign = new JsonObject();
                sign.addProperty("activity_id", Store.str(activity, "activity_id"));
                sign.addProperty("user_id", req.param("user_id"));
                sign.addProperty("sign_time", Store.now());
                req.store().insert("activitySigns", sign);
                return answer("1", "签到成功");
            }
        });
        // Api.CHECKCOMPANYHD: ConferencefindCompanyPresenterinterImp, the form of an activity's scan (activity_id,
        // member_name = a part of the name, optional; data[group_name] = the companies of the users who
        // entered the activity; empty = 未查到数据)
        rows.add("/app/v1/activity/getMemberName", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                TreeSet<String> names = new TreeSet<>();
                for (JsonObject entry : req.store().all("activityEntries")) {
                    String name = Store.str(req.store().find(Actions.USERS, Store.str(entry, "user_id")), "company_name");
                    if (Store.str(entry, "activity_id").equals(req.param("activity_id", "")) && !name.isEmpty()
                            && name.contains(req.param("member_name", ""))) {
                        names.add(name);
                    }
                }
                List<Object> companies = new ArrayList<>();
                for (String name : names) {
                    JsonObject company = new JsonObject();
                    company.addProperty("group_name", name);
                    companies.add(company);
                }
                return Reply.put(Reply.of(1, "成功"), "data", companies);
            }
        });
        // Api.ACTIVITYSAOMA: ConferenceSaoMaoSiginPresenterinterImp.sigInHd, the form of an activity's scan
        // (activity_id, user_id, group_name, sign_name, sign_phone, sign_title; data {state "1" signed in,
        // else "0", message})
        rows.add("/app/v1/activity/activitySignQr", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject activity = req.store().find("activities", req.param("activity_id", ""));
                if (activity == null) {
                    return answer("0", "活动不存在");
                }
                if ("3".equals(Store.str(activity, "activity_state")) || ended(Store.str(activity, "activity_end_time"))) {
                    return answer("0", "活动已结束");
                }
                for (JsonObject sign : req.store().all("activitySigns")) {
                    if (Store.str(sign, "activity_id").equals(req.param("activity_id"))
                            && Store.str(sign, "sign_phone").equals(req.param("sign_phone", ""))) {
                        return answer("0", "该手机号已签到");
                    }
                }
                JsonObject sign = new JsonObject();
                for (String field : new String[]{"activity_id", "user_id", "group_name", "sign_name", "sign_phone", "sign_title"}) {
                    sign.addProperty(field, req.param(field, ""));
                }
                sign.addProperty("sign_time", Store.now());
                req.store().insert("activitySigns", sign);
                return answer("1", "签到成功");
            }
        });
        // Api.ACTIVITYBM: HdBmPresenterinterImp.sendData (activity_id, member_linkman_name, member_linkman_sex,
        // member_linkman_title, member_linkman_phone, entry_num, remarks, user_id; data {state "1" entered,
        // else "0", message})
        rows.add("/app/v1/activity/activityEntry", new UserCall() {
            @Override
            String refusal(Req req, JsonObject activity) {
                if ("3".equals(Store.str(activity, "activity_state")) || ended(Store.str(activity, "activity_entry_end_time"))) {
                    return "报名已截止";
                }
                if (ofUser(req, "activityEntries", Store.str(activity, "activity_id")) != null) {
                    return "您已报名";
                }
                boolean complete = req.has("member_linkman_name") && req.has("member_linkman_phone") && req.has("entry_num");
                return complete ? null : "报名信息不完整";
            }

            @Override
            JsonObject done(Req req, JsonObject activity) {
                JsonObject entry = new JsonObject();
                for (String field : new String[]{"activity_id", "user_id", "member_linkman_name", "member_linkman_sex",
                        "member_linkman_title", "member_linkman_phone", "entry_num", "remarks"}) {
                    entry.addProperty(field, req.param(field, ""));
                }
                entry.addProperty("entry_time", Store.now());
                req.store().insert("activityEntries", entry);
                return Reply.put(answer("1", "报名成功"), "data.entry_id", Store.str(entry, "entry_id"));
            }
        });

        // Api.UPDATAWAIT: UpDataListPresenterinterImp.loadList (user_id, pageNo, pageSize; data -> UpDataListBean
        // {total, data[]}: the user's reports whose period has not ended)
        final ListAction reports = Actions.list("dataReports").must("user_id").sortDesc("start_time");
        rows.add("/app/v1/dataReport/getDataReportList", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                List<JsonObject> open = new ArrayList<>();
                for (JsonObject report : reports.select(req)) {
                    if (!ended(Store.str(report, "end_time"))) {
                        open.add(report);
                    }
                }
                return RowHelpers.total(open.size(), "data", Actions.page(req, open, "pageNo"));
            }
        });
        // Api.UPDATAHISTORY: UpDataHistoryPresenterinterImp.loadList (user_id, pageNo, pageSize; data ->
        // UpDataListBean: the user's reports sent)
        rows.add("/app/v1/dataReport/getAlreadyDataReportList", Actions.list("dataReports").must("user_id")
                .fixed("report_state", "1").sortDesc("start_time").at("data.data").totalAt("data.total"));
        // Api.UPDATAINFO: UpDataListActivity/UpDataHistoryActivity, the template's introduction in
        // WebViewActivity (template_id)
        rows.add("/app/v1/dataReport/dataTemplateIntroduce", textPage("dataTemplates", "template_id", "template_title",
                "template_introduce", "模板说明", "模板不存在"));
        // Api.UPDATADETAIL: UpDataDetailPresenterinterImp.getDetail (data_report_id; whole body -> UpDataBean)
        rows.add("/app/v1/dataReport/showDataReportDetail", Actions.detail("dataReportData").key("data_report_id")
                .fail(0, "上报数据不存在"));
        // Api.UPDATASAVE: UpDataDetailPresenterinterImp.sendData (id = the report sent before or "", qy_id,
        // template_id, the figures; data {state "1" saved, else "0", message}). The company's report of that
        // template is marked reported.
        rows.add("/app/v1/dataReport/saveDataReport", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject owed = null;
                for (JsonObject report : req.store().all("dataReports")) {
                    if (Store.str(report, "qy_id").equals(req.param("qy_id", ""))
                            && Store.str(report, "template_id").equals(req.param("template_id", ""))) {
                        owed = report;
                    }
                }
                if (owed == null || !req.has("qy_id")) {
                    return answer("0", "上报任务不存在");
                }
                if (ended(Store.str(owed, "end_time"))) {
                    return answer("0", "上报已截止");
                }
                JsonObject data = req.has("id") ? req.store().find("dataReportData", req.param("id")) : null;
                if (data == null) {
                    data = new JsonObject();
                    data.addProperty("qy_id", req.param("qy_id"));
                    data.addProperty("template_id", req.param("template_id"));
                    req.store().insert("dataReportData", data);
                }
                for (String field : REPORT_FIELDS) {
                    data.addProperty(field, req.param(field, ""));
                }
                data.addProperty("report_time", Store.now());
                owed.addProperty("report_state", "1");
                owed.addProperty("data_report_id", Store.str(data, "data_report_id"));
                return answer("1", "上报成功");
            }
        });
        // Api.MEMBERZDKEY (GET): UpDataDetailPresenterinterImp.getHyText/getKEY and the member forms (param_key;
        // data {param_key, param_value})
        rows.add("/common/v1/sysParam/getParamByKey", Actions.detail("sysParams").key("param_key")
                .fail(0, "参数不存在"));
        // Api.MEMBERZD (GET): UpDataDetailPresenterinterImp.getZD and the other pickers (p_param_id; whole body ->
        // MemberZDBean data[{param_key, param_value}])
        rows.add("/common/v1/sysParam/getSysParamList", Actions.list("sysParams").must("p_param_id")
                .sortAsc("param_key"));

        // Api.RENCAIXINYONG_LIEBIAO (GET): PersonnelActivityPresenterinterImp.loadMenuList (this_type?, talent_name?,
        // basic_information?, pageNo, pageSize; state 0 -> PersonnelMenu data {total, data[]}, no contacts)
        rows.add("/app/v1/appTalentCredit/queryList", Actions.list("talents").eq("this_type").like("talent_name")
                .like("basic_information").sortDesc("recommend_index").hide("email", "qq_WX", "phone_number")
                .at("data.data").totalAt("data.total").ok(0, "成功"));
        // Api.RENCAIXINYONG_GERENXIANGQING (GET): PersonnelDelPresenterinterImp.intentInfoDel (id; state 0 ->
        // data PersonnelInfoEntity, else the message is shown)
        rows.add("/app/v1/appTalentCredit/queryTalent", Actions.detail("talents").key("id")
                .ok(0, "成功").fail(1, "该人才信息不存在"));
        // Api.TOU_SU: PersonnelDelPresenterinterImp.touSu (dataJson TouSuSubmitEntity {talentId, talentName, userId,
        // userName, IDCard, contact, content, state_this}; state 0 -> the message is shown and the form closes)
        rows.add("/app/v1/appComplaints/addAppTalentCreditComment", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                if (req.store().find("talents", req.param("talentId", "")) == null) {
                    return Reply.of(1, "该人才信息不存在");
                }
                String[] fields = {"talentId", "talentName", "userId", "userName", "IDCard", "contact", "content", "state_this"};
                for (String required : new String[]{"userName", "IDCard", "contact", "content"}) {
                    if (!req.has(required)) {
                        return Reply.of(1, "请填写完整信息");
                    }
                }
                JsonObject complaint = new JsonObject();
                for (String field : fields) {
                    complaint.addProperty(field, req.param(field, ""));
                }
                complaint.addProperty("create_time", Store.now());
                req.store().insert("talentComplaints", complaint);
                return Reply.of(0, "1".equals(req.param("state_this")) ? "申诉已提交" : "投诉已提交");
            }
        });
    }

    /** The activities of a tab ("2" 进行中, "3" 已结束, "5" 已参加), newest first, as the user sees them. */
    static List<JsonObject> tab(Req req, String state) {
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject activity : ACTIVITIES.select(req)) {
            JsonObject view = withUser(req, activity);
            boolean joined = !Store.str(view, "entry_id").isEmpty() || !Store.str(view, "sign_id").isEmpty();
            if ("5".equals(state) ? joined : state.equals(Store.str(activity, "activity_state"))) {
                shown.add(view);
            }
        }
        return shown;
    }

    private static final ListAction ACTIVITIES = Actions.list("activities").sortDesc("activity_start_time");

    /** The activity with the ids of the user's entry and sign-in ("" when none). */
    static JsonObject withUser(Req req, JsonObject activity) {
        JsonObject view = req.store().view("activities", activity);
        String id = Store.str(activity, "activity_id");
        view.addProperty("entry_id", Store.str(ofUser(req, "activityEntries", id), "entry_id"));
        view.addProperty("sign_id", Store.str(ofUser(req, "activitySigns", id), "sign_id"));
        return view;
    }

    /** The user's record of the activity in collection (an entry or a sign-in), or null. */
    static JsonObject ofUser(Req req, String collection, String activityId) {
        if (!req.has("user_id")) {
            return null;
        }
        for (JsonObject record : req.store().all(collection)) {
            if (Store.str(record, "activity_id").equals(activityId) && Store.str(record, "user_id").equals(req.param("user_id"))) {
                return record;
            }
        }
        return null;
    }

    /** True when the time (yyyy-MM-dd[ HH:mm:ss]) is past; an empty time never ends. */
    static boolean ended(String time) {
        if (time.isEmpty()) {
            return false;
        }
        return (time.length() == 10 ? time + " 23:59:59" : time).compareTo(Store.now()) < 0;
    }

    /**
     * The page of the record whose id is sent under param: its titleField as the heading over its
     * textField; when there is none, title over the notice.
     */
    private static Handler textPage(final String collection, final String param, final String titleField,
            final String textField, final String title, final String notice) {
        return new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject record = req.store().find(collection, req.param(param, ""));
                return record == null ? page(title, "<p>" + notice + "</p>") : page(Store.str(record, titleField),
                        "<p>" + html(Store.str(record, textField)) + "</p>");
            }
        };
    }

    /** A page (served as text/html): the title as a heading over the body. */
    static JsonObject page(String title, String body) {
        return RowHelpers.headed(html(title), body);
    }

    static String html(String text) {
        return RowHelpers.html(text);
    }

    /** The reply of a call whose outcome the app reads from data.state and data.message. */
    static JsonObject answer(String state, String message) {
        return RowHelpers.outcome(1, message, state, message);
    }

    /**
     * A sign-in or entry of the user (user_id) in the activity (activity_id): data.state "0" with the
     * refusal, else what done answers.
     */
    private abstract static class UserCall implements Handler {
        @Override
        public JsonObject handle(Req req) {
            JsonObject activity = req.store().find("activities", req.param("activity_id", ""));
            String refusal = activity == null ? "活动不存在" : !req.has("user_id") ? "请先登录" : refusal(req, activity);
            return refusal != null ? answer("0", refusal) : done(req, activity);
        }

        /** Why the user may not, or null. */
        abstract String refusal(Req req, JsonObject activity);

        abstract JsonObject done(Req req, JsonObject activity);
    }
}
