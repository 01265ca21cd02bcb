// Stand-in for the app's own server (Api.BASEURL), which cannot be had here: the rows of the
// members (入会, 会员资料, 会员审核) calls.
package backend.rows;

import backend.Actions;
import backend.Handler;
import backend.Reply;
import backend.Req;
import backend.Rows;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Rows of the members (入会, 会员资料, 会员审核) calls. The records are CertificationRows': an
 * application is a memberJoins record (state HYSP-00 draft, HYSP-01 submitted, HYSP-02 passed,
 * HYSP-03 refused; plus apply_time, approval_time, approve_fail_info (the refused sections,
 * "HYSPZL-01,HYSPZL-04"), approve_fail_reason) whose memberId is the applicant's memberBases rzid,
 * which the app reads as ryid (个人, HYLX-01) or qyid (企业, HYLX-03). The sections point to it by
 * rzid: memberLegals (法人资料: LEGAL_FIELDS, frxxzj), memberIntros (企业资料: qyjj, qywh, qyfzlc,
 * qyjszj), memberFiles (证件: pan, ryzjlx, fileUrl) and memberHonors (荣誉: zyrylb, je, hqsj, ryzsbh,
 * bfdw, hdyy, ryjb; 授奖: rymc, hqsj, ryzsbh, bfdw, ryjb). A reviewer is a user whose userRoleType
 * holds RYJSLX_03. chambers may carry joinObjLxr, joinObjLxrDh and introduce (商会详情).
 */
public final class MemberRows {

    static final String JOINS = CertificationRows.JOINS;
    static final String BASES = CertificationRows.BASES;

    /** The fields of 基本资料 (addUser / editUser). */
    static final String[] PERSON_FIELDS = {"xm", "xb", "csrq", "jg", "mz", "hyzk", "zy", "zc", "ryzjlx", "ryzjbm",
            "dpsf", "xlmc", "xxmc", "yddh", "gddh", "dzyx", "gsmc", "gszw", "rdzw", "zxzw", "ttxhmc", "ttxhzw"};
    /** The fields of 企业基本资料 (addCompanyBase / editCompanyBase). */
    static final String[] COMPANY_FIELDS = {"qymc", "tyshxydm", "hyfl", "qylx", "qyzcdz", "zczj", "clrq", "qywz",
            "phone", "fax", "zip_code", "staff_number", "party_number", "college_number", "is_society", "qypp", "jyfw",
            "lxrxm", "lxrlxfs", "sfbrzwgxjsqy", "gxjsqyrzjg", "sfhdwmzyjckq", "wmzyrzbm", "sftgzlglrz", "zlglrzmb"};
    /** The fields of 法人资料 (addLegalPersonData / editLegalPersonData). */
    static final String[] LEGAL_FIELDS = {"csny", "jg", "mz", "zzmm", "xl", "gszw", "zc", "lxdh", "zj", "gqqk",
            "syqjyqsfhy", "rdzw", "zxzw", "ttxhmc", "ttxhzw", "shzw", "xm", "xb", "identity"};
    /** The fields of 企业资料 (addCompanyIntroduceData). */
    static final String[] INTRO_FIELDS = {"qyfzlc", "qywh", "qyjj"};

    private MemberRows() {
    }

    public static void register(Rows rows) {
        // Api.ADDMEMBERBASICS: MemberPersonPresenterinterImp.addDeta (userId, PERSON_FIELDS; the user's 个人 data,
        // made or replaced; "1" -> data ryid)
        rows.add("/app/v1/individualMember/addUser", addBase("HYLX-01", PERSON_FIELDS));
        // Api.MODIFYMEMBERBASE: MemberPersonPresenterinterImp.modifyDeta (ryid, PERSON_FIELDS; "1" = saved)
        rows.add("/app/v1/individualMember/editUser", Actions.save(BASES).updateOnly().key("ryid", "rzid")
                .fields(PERSON_FIELDS).idOnly().ok(1, "修改成功").fail(0, "资料不存在"));
        // Api.ADDCOMPANYMEMBERBASE: MemberCompanyPresenterinterImp.addCompanyBase (userId, COMPANY_FIELDS; "1" -> data
        // qyid, else the message is shown)
        rows.add("/app/v1/companyMember/addCompanyBase", addBase("HYLX-03", COMPANY_FIELDS));
        // Api.MODIFYMEMBERCONPANYBASE: MemberCompanyPresenterinterImp.modifyCompanyBase (qyid, userId,
        // COMPANY_FIELDS; "1" = saved, else the message is shown)
        rows.add("/app/v1/companyMember/editCompanyBase", Actions.save(BASES).updateOnly().key("qyid", "rzid")
                .fields(COMPANY_FIELDS).idOnly().ok(1, "修改成功").fail(0, "企业资料不存在"));
        // Api.ADDMEMBERLEGAL: MemberLegalPresenterinterImp.addData (qyid, LEGAL_FIELDS; "1" = saved)
        rows.add("/app/v1/companyMember/addLegalPersonData", section("memberLegals", LEGAL_FIELDS, "frxxzj", false));
        // Api.MODIFYMEMBERLEGAL: MemberLegalPresenterinterImp.modifyData (qyid, frxxzj, joinId, LEGAL_FIELDS)
        rows.add("/app/v1/companyMember/editLegalPersonData", section("memberLegals", LEGAL_FIELDS, "frxxzj", true));
        // Api.MEMBERCOMPANYJJ: MemberCompanyJJPresenterinterImp.sendData (qyid, joinId, INTRO_FIELDS; "1" = saved)
        rows.add("/app/v1/companyMember/addCompanyIntroduceData", section("memberIntros", INTRO_FIELDS, "qyjszj",
                false));
        // Api.ADDMEMBERZJ: MemberDoucmentPresenterinterImp.addzj for HYLX-01 (dataJson {ryid, joinId,
        // ryzjList[{pan, ryzjlx, fileUrl, id}]}, user_id; the applicant's photos are replaced; "1" = saved, else
        // the message is shown)
        rows.add("/app/v1/individualMember/addRyZjData", saveList("memberFiles", "ryid", "ryzjList"));
        // Api.MEMBERCOMPANYZJ: the same for HYLX-03 (dataJson {qyid, joinId, ryzjList})
        rows.add("/app/v1/companyMember/addCompanyZjData", saveList("memberFiles", "qyid", "ryzjList"));
        // Api.ADDMEMBERHONOR: MemberRYPresenterinterImp.addry (dataJson {ryid, joinId, ryryList[{zyrylb, je, hqsj,
        // ryzsbh, bfdw, hdyy, ryjb, id}]}, user_id; the applicant's honours are replaced)
        rows.add("/app/v1/individualMember/addRyRyData", saveList("memberHonors", "ryid", "ryryList"));
        // Api.MEMBERCOMPANHJ: MemberCompanyHJPresenterinterImp.sendDate (dataJson {qyid, joinId, ryryList[{rymc,
        // hqsj, ryzsbh, bfdw, ryjb, id}]}, user_id)
        rows.add("/app/v1/companyMember/addRyData", saveList("memberHonors", "qyid", "ryryList"));
        // Api.DELETEMEMBERHONOR: MemberRYPresenterinterImp/MemberCompanyHJPresenterinterImp.delry (ids; "1" = deleted)
        rows.add("/app/v1/commonMember/delRy", Actions.delete("memberHonors").ids("ids").ok(1, "删除成功")
                .fail(0, "记录不存在"));

        // Api.SENDMEMBER: MemberStatePresenterinterImp/MemberDetailresenterinterImp.sendData (joinId, memberType; a
        // draft or refused application goes to review; "1" = submitted)
        rows.add("/app/v1/commonMember/sendApplyData", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject join = req.store().find(JOINS, req.param("joinId"));
                if (join == null) {
                    return Reply.of(0, "申请不存在");
                }
                if (Arrays.asList("HYSP-01", "HYSP-02").contains(Store.str(join, "state"))) {
                    return Reply.of(0, "申请已提交");
                }
                join.addProperty("state", "HYSP-01");
                join.addProperty("apply_time", Store.now());
                return Reply.of(1, "提交成功");
            }
        });
        // Api.CONTINUADDMEMBER: MemberContinuAddPresenterinterImp.continuAddMember (createUserId, createUserName,
        // joinObjId, joinObjName, position; a member applies to one more chamber with the data of his passed
        // application; "1" = submitted)
        rows.add("/app/v1/commonMember/continueAddMember", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject member = null;
                for (JsonObject join : req.store().all(JOINS)) {
                    if (Store.str(join, "createUserId").equals(req.param("createUserId"))) {
                        if (Store.str(join, "joinObjId").equals(req.param("joinObjId"))) {
                            return Reply.of(0, "已申请加入该商会");
                        }
                        if (member == null && "HYSP-02".equals(Store.str(join, "state"))) {
                            member = join;
                        }
                    }
                }
                if (member == null || !req.has("createUserId")) {
                    return Reply.of(0, "请先加入商会");
                }
                JsonObject join = new JsonObject();
                CertificationRows.copy(req, join, "createUserId", "createUserName", "joinObjId", "joinObjName",
                        "position");
                join.addProperty("memberType", Store.str(member, "memberType"));
                join.addProperty("memberId", Store.str(member, "memberId"));
                join.addProperty("state", "HYSP-01");
                join.addProperty("approve_fail_reason", "");
                join.addProperty("createTime", Store.now());
                join.addProperty("apply_time", Store.now());
                req.store().insert(JOINS, join);
                return Reply.put(Reply.of(1, "已提交申请"), "data", Store.str(join, "joinId"));
            }
        });
        // 商会详情, the page MemberDetailActivity and MemberOrganizationActivity open in WebViewActivity (ID)
        rows.add("/app/v1/commerce/getCommerceDetail", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject chamber = req.store().find("chambers", req.param("ID"));
                if (chamber == null) {
                    return ActivityRows.page("商会详情", "<p>该商会不存在</p>");
                }
                return ActivityRows.page(Store.str(chamber, "joinObjName"),
                        "<p>" + ActivityRows.html(Store.str(chamber, "introduce")) + "</p><p>联系人："
                                + ActivityRows.html(Store.str(chamber, "joinObjLxr")) + " "
                                + ActivityRows.html(Store.str(chamber, "joinObjLxrDh")) + "</p>");
            }
        });

        // Api.MEMBERAUDITLIST: MemberAuditlistPresenterinterImp.getDeta (user_phone of a reviewer, pageNo, pageSize;
        // data {data[{member_type, member_name, apply_time, position, joinId, member_id, contact_name,
        // contact_phone}], total}: the submitted applications, latest first)
        rows.add("/app/v1/memberApproval/showApprovalMenu", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                return paged(req, applications(req, "HYSP-01", "apply_time"));
            }
        });
        // Api.MEMBERAUDITHISTORY: MemberAuditHistoryPresenterinterImp.getDeta (user_phone, pageNo, pageSize; data
        // {data[{member_name, approve_status, position, member_type, joinId, member_id, contact_name,
        // contact_telephone, create_time, approval_time, approve_fail_info, approve_fail_reason}], total}: the
        // decided applications, latest decision first)
        rows.add("/app/v1/memberApproval/showApproveHistory", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                return paged(req, applications(req, "HYSP-02,HYSP-03", "approval_time"));
            }
        });
        // Api.SEARCHAUDITMEMBER: MemberAuditHistoryPresenterinterImp.checkDeta (member_name, user_phone; data = the
        // decided applications whose member name holds the text)
        rows.add("/app/v1/memberApproval/queryMemberList", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonArray found = new JsonArray();
                for (JsonObject item : applications(req, "HYSP-02,HYSP-03", "approval_time")) {
                    if (Store.str(item, "member_name").contains(req.param("member_name", ""))) {
                        found.add(item);
                    }
                }
                return Reply.put(Reply.of(1, "成功"), "data", found);
            }
        });
        // Api.MEMBERAUDITDETAIL: MemberAuditDetailPresenterinterImp.getDeta (joinId, member_id, member_type; data
        // {base:{data}, qyjs, qyfr, ry/qyry, zj/qyzj} read as MemberPersondb, MemberCompanydb or FGRSdb, base.data
        // with the application's joinId, ryid/qyid and state)
        rows.add("/app/v1/memberApproval/showMemberInfoDetail", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                Store store = req.store();
                JsonObject join = store.find(JOINS, req.param("joinId"));
                JsonObject base = store.find(BASES, join == null ? req.param("member_id") : Store.str(join, "memberId"));
                if (base == null) {
                    return Reply.put(Reply.of(0, "资料不存在"), "data", "");
                }
                return Reply.put(Reply.of(1, "成功"), "data", applicantData(store, base, join));
            }
        });
        // Api.AUDITMEMBER: MemberAuditDetailPresenterinterImp.sendDeta, MemberAuditFaildPresenterinterImp (joinId,
        // member_id, member_type, approve_status 2 pass / 3 refuse, fail_part, fail_reason; "1" = decided)
        rows.add("/app/v1/memberApproval/approve", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject join = req.store().find(JOINS, req.param("joinId"));
                String status = req.param("approve_status", "");
                if (join == null || !"HYSP-01".equals(Store.str(join, "state"))) {
                    return Reply.of(0, "该申请不在审核中");
                }
                if (!status.equals("2") && !(status.equals("3") && req.has("fail_reason"))) {
                    return Reply.of(0, "审核结果有误");
                }
                join.addProperty("state", "HYSP-0" + status);
                join.addProperty("approval_time", Store.now());
                join.addProperty("approve_fail_info", req.param("fail_part", ""));
                join.addProperty("approve_fail_reason", req.param("fail_reason", ""));
                return Reply.of(1, "审核成功");
            }
        });
    }

    /** Makes or replaces the user's data of one member type; answers its rzid. */
    static Handler addBase(final String memberType, final String[] fields) {
        return new Handler() {
            @Override
            public JsonObject handle(Req req) {
                if (!req.has("userId")) {
                    return Reply.of(0, "请先登录");
                }
                JsonObject base = null;
                for (JsonObject record : req.store().all(BASES)) {
                    if (Store.str(record, "userId").equals(req.param("userId"))
                            && memberType.equals(Store.str(record, "memberType"))) {
                        base = record;
                        break;
                    }
                }
                if (base == null) {
                    base = new JsonObject();
                    base.addProperty("userId", req.param("userId"));
                    base.addProperty("memberType", memberType);
                    base.addProperty("createTime", Store.now());
                    req.store().insert(BASES, base);
                }
                CertificationRows.copy(req, base, fields);
                return Reply.put(Reply.of(1, "保存成功"), "data", Store.str(base, "rzid"));
            }
        };
    }

    /**
     * A one-record section of the application whose rzid is sent as qyid: made (or, with update,
     * only changed) from the fields; keyField holds the rzid too.
     */
    static Handler section(final String collection, final String[] fields, final String keyField,
                           final boolean update) {
        return new Handler() {
            @Override
            public JsonObject handle(Req req) {
                Store store = req.store();
                String rzid = req.param("qyid", "");
                JsonObject record = store.find(collection, rzid);
                if (store.find(BASES, rzid) == null || update && record == null) {
                    return Reply.of(0, "请先填写企业基本资料");
                }
                if (record == null) {
                    record = new JsonObject();
                    record.addProperty("rzid", rzid);
                    record.addProperty(keyField, rzid);
                    store.insert(collection, record);
                }
                CertificationRows.copy(req, record, fields);
                return Reply.put(Reply.of(1, update ? "修改成功" : "保存成功"), "data", rzid);
            }
        };
    }

    /** Replaces the list section of the application whose rzid is sent as idParam by the items in dataJson. */
    static Handler saveList(final String collection, final String idParam, final String listParam) {
        return new Handler() {
            @Override
            public JsonObject handle(Req req) {
                Store store = req.store();
                String rzid = req.param(idParam, "");
                JsonElement list = req.has(listParam) ? new JsonParser().parse(req.param(listParam)) : null;
                if (store.find(BASES, rzid) == null) {
                    return Reply.of(0, "请先填写基本资料");
                }
                if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
                    return Reply.of(0, "资料不能为空");
                }
                List<JsonObject> old = new ArrayList<>();
                for (JsonObject record : store.all(collection)) {
                    if (rzid.equals(Store.str(record, "rzid"))) {
                        old.add(record);
                    }
                }
                store.all(collection).removeAll(old);
                for (JsonElement item : list.getAsJsonArray()) {
                    JsonObject record = item.getAsJsonObject().deepCopy();
                    record.addProperty("rzid", rzid);
                    record.addProperty("state", "");
                    store.insert(collection, record);
                }
                return Reply.of(1, "保存成功");
            }
        };
    }

    /** The applicant's data as getApplyData gives it, base.data with the application's fields. */
    static JsonObject applicantData(Store store, JsonObject base, JsonObject join) {
        JsonObject shown = store.view(BASES, base);
        String rzid = Store.str(base, "rzid");
        shown.addProperty("ryid", rzid);
        shown.addProperty("qyid", rzid);
        if (join != null) {
            for (String field : new String[]{"joinId", "joinObjId", "joinObjName", "position", "state", "memberId",
                    "memberType"}) {
                shown.addProperty(field, Store.str(join, field));
            }
        }
        JsonObject data = new JsonObject();
        Reply.put(data, "base.data", shown);
        CertificationRows.sections(store, data, rzid);
        return data;
    }

    /**
     * The applications in one of the states (comma-joined) as the review lists show them, the latest
     * of the time field first; none unless user_phone is a reviewer's.
     */
    static List<JsonObject> applications(Req req, String states, final String time) {
        List<JsonObject> items = new ArrayList<>();
        JsonObject user = req.store().findBy(Actions.USERS, "user_phone", req.param("user_phone"));
        if (user == null || !Arrays.asList(Store.str(user, "userRoleType").split(",")).contains("RYJSLX_03")) {
            return items;
        }
        for (JsonObject join : req.store().all(JOINS)) {
            if (Arrays.asList(states.split(",")).contains(Store.str(join, "state"))) {
                items.add(item(req.store(), join));
            }
        }
        Collections.sort(items, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Store.str(b, time).compareTo(Store.str(a, time));
            }
        });
        return items;
    }

    /** One application as the review lists show it: the applicant's name and contact from his data. */
    static JsonObject item(Store store, JsonObject join) {
        JsonObject base = store.find(BASES, Store.str(join, "memberId"));
        String type = Store.str(join, "memberType");
        boolean person = type.equals("HYLX-01");
        String name = Store.str(base, person ? "xm" : "qymc");
        JsonObject item = new JsonObject();
        item.addProperty("joinId", Store.str(join, "joinId"));
        item.addProperty("member_id", Store.str(join, "memberId"));
        item.addProperty("member_type", type);
        item.addProperty("member_name", name.isEmpty() ? Store.str(join, "createUserName") : name);
        item.addProperty("position", Store.str(join, "position"));
        item.addProperty("contact_name", Store.str(base, person ? "xm" : "lxrxm"));
        item.addProperty("contact_phone", Store.str(base, person ? "yddh" : "lxrlxfs"));
        item.addProperty("contact_telephone", Store.str(base, person ? "yddh" : "lxrlxfs"));
        String applied = Store.str(join, "apply_time");
        item.addProperty("apply_time", applied.isEmpty() ? Store.str(join, "createTime") : applied);
        item.addProperty("create_time", Store.str(item, "apply_time"));
        item.addProperty("approve_status", Store.str(join, "state"));
        item.addProperty("approval_time", Store.str(join, "approval_time"));
        item.addProperty("approve_fail_info", Store.str(join, "approve_fail_info"));
        item.addProperty("approve_fail_reason", Store.str(join, "approve_fail_reason"));
        return item;
    }

    /** data {data: one page (pageNo from 1, pageSize), total}. */
    static JsonObject paged(Req req, List<JsonObject> items) {
        JsonObject reply = Reply.put(Reply.of(1, "成功"), "data.data", Actions.page(req, items, "pageNo"));
        return Reply.put(reply, "data.total", items.size());
    }
}
