// Stand-in for the app's own server (Api.BASEURL), which cannot be had here: the rows of the
// certification (商会之友, 会员认证, 机关人员认证) calls.
package backend.rows;

import backend.Actions;
import backend.Actions.ListAction;
import backend.Handler;
import backend.Reply;
import backend.Req;
import backend.Rows;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the certification (商会之友, 会员认证, 机关人员认证) calls, and of the joining calls the
 * member screens share with them (getApplyData, addMember, delMember, uploadFile, the chamber list).
 * Review states: HYSP-01 审核中, HYSP-02 通过, HYSP-03 未通过. Member types: HYLX-01 个人, HYLX-02 团体,
 * HYLX-03 企业, HYLX-04 非公人士, HYLX-05 机关人员.
 * <ul>
 * <li>memberJoins (id joinId; one application to join a chamber): createUserId, createUserName,
 * memberType, joinObjId, joinObjName, position (the post's param_key), memberId (the applicant's
 * memberBases rzid), state, approve_fail_reason, createTime.</li>
 * <li>memberBases (id rzid; one applicant's data of one member type): userId, memberType, the form's
 * fields (非公人士: qymc, qylx, hyfl, zczj, qyzcdz, xm, lxdh, zj, identity, lxrxm, lxrlxfs, xb, gszw,
 * shzw). The other sections of an application point to it by rzid: memberIntros (id rzid; 企业介绍:
 * company_*), memberLegals (id rzid; 法人资料), memberHonors and memberFiles (lists, field rzid; 荣誉,
 * 证件).</li>
 * <li>jgryrz (id rzid; 机关人员认证, one a user): user_id, real_name, dept_id, dept_name, position_id,
 * position_name, identity_positive, identity_negative, contact_sex, contact_phone, contact_email,
 * contact_address, state, approve_fail_reason, create_time. jgDepts (id dept_id): dept_name.
 * jgPositions (id position_id): dept_id, position_name.</li>
 * <li>chambers (id joinObjId): joinObjName, type (directly 直属, allopatry 异地, industry 行业), parentId
 * ("" for a group, else the group's joinObjId).</li>
 * <li>memberTips (id id; 入会须知, shown in order): title, content (HTML).</li>
 * </ul>
 * The pickers' dictionaries (getSysParamList, getParamByKey) are ActivityRows' sysParams: 4.3.1 企业类型,
 * 4.3.5 行业, 4.2.8 总商会职务, 4.2.9 区域或专业商会职务.
 */
public final class CertificationRows {

    static final String JOINS = "memberJoins";
    static final String BASES = "memberBases";
    static final String JGRY = "jgryrz";

    /** The fields of the 非公人士 form (addLegalizeBase / editLegalizeBase). */
    static final String[] FGRS_FIELDS = {"userId", "qymc", "qylx", "hyfl", "zczj", "qyzcdz", "xm", "lxdh", "zj",
            "identity", "lxrxm", "lxrlxfs", "xb", "gszw", "shzw"};
    /** The fields of the 机关人员 form (addJgryrz / editJgryrz). */
    static final String[] JGRY_FIELDS = {"real_name", "dept_id", "dept_name", "position_id", "position_name",
            "identity_positive", "identity_negative", "contact_sex", "contact_phone", "contact_email",
            "contact_address"};
    /** The fields of the company introduction (addLegalizeCompanyData). */
    static final String[] INTRO_FIELDS = {"company_name", "company_short_name", "company_mobile", "company_fax",
            "company_email", "company_website", "company_address", "company_logo", "company_image",
            "company_describe", "company_product", "company_achievement", "memberType"};

    private CertificationRows() {
    }

    public static void register(Rows rows) {
        rows.collection(JOINS, "joinId");
        rows.collection(BASES, "rzid");
        rows.collection("memberIntros", "rzid");
        rows.collection("memberLegals", "rzid");
        rows.collection(JGRY, "rzid");
        rows.collection("jgDepts", "dept_id");
        rows.collection("jgPositions", "position_id");
        rows.collection("chambers", "joinObjId");

        // (each join shown with its chamber's fields too: 我的商会 reads the contact joinObjLxr, joinObjLxrDh)
        final ListAction userJoins = Actions.list(JOINS).must("userId", "createUserId").join("chambers", "joinObjId");
        final ListAction joinsOfUser = Actions.list(JOINS).must("user_id", "createUserId");
        // Api.CHECKRZ: MeFragmentPresenterinterImp, MyRzActivityPresenterinterImp, RHXZActivityPresenterinterImp
        // .checkrz (user_id; data = the user's member type, HYLX-05 for 机关人员, else his first join's type, else "")
        rows.add("/app/v1/commonMember/verificationUserType", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                String type = "";
                List<JsonObject> joins = joinsOfUser.select(req);
                if (req.store().findBy(JGRY, "user_id", req.param("user_id")) != null) {
                    type = "HYLX-05";
                } else if (!joins.isEmpty()) {
                    type = Store.str(joins.get(0), "memberType");
                }
                return Reply.put(Reply.of(1, "成功"), "data", type);
            }
        });
        // Api.JOINMEMBER / Api.MEMBERLIST: MeFragment/RHXZ/CheckSH presenters.checkDate, MemberDetailresenterinterImp
        // .getDeta (userId; whole body -> Memberinfo data[{memberType, state, joinId, joinObjId, position,
        // approve_fail_reason}]; "[]" = not joined)
        rows.add("/app/v1/commonMember/getUserJoinMemberList", userJoins);
        // Api.GETMEMBERJOINID: RzFgrsBasePresenterinterImp.getJoinId, MemberPerson/MemberCompany presenters
        // (createUserId, createUserName, memberType, joinObjId, joinObjName, position, memberId; "1" -> data joinId)
        final Handler addMember = Actions.save(JOINS).insertOnly()
                .fields("createUserId", "createUserName", "memberType", "joinObjId", "joinObjName", "position", "memberId")
                .set("state", "HYSP-01").set("approve_fail_reason", "").created("createTime").idOnly()
                .ok(1, "提交成功").fail(0, "提交失败");
        rows.add("/app/v1/commonMember/addMember", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject reply = addMember.handle(req);
                // a 个人/团体/企业 application stays a draft until MemberRows' sendApplyData submits it
                JsonObject join = req.store().find(JOINS, Store.str(reply, "data"));
                if (join != null && !"HYLX-04".equals(Store.str(join, "memberType"))) {
                    join.addProperty("state", "HYSP-00");
                }
                return reply;
            }
        });
        // Api.GIVEUPJOINMEMBER: RzFaildActivityPresenterinterImp.giveUp, MemberState/MemberDetail presenters.giveUp
        // (createUserId, joinObjId; "1" = withdrawn)
        rows.add("/app/v1/commonMember/delMember", Actions.delete(JOINS).must("createUserId").must("joinObjId")
                .ok(1, "已放弃").fail(0, "没有该申请"));
        // Api.QUERYMEMBER: RzFgrsBase/RzSuccess/RzQyinfo presenters.queryDeta, MemberStatePresenterinterImp.queryDeta
        // (userId, memberType; data = {base:{data}, qyjs:{data}, qyfr:{data}, qyry/ry:{data:[]}, qyzj/zj:{data:[]}}
        // read as FGRSdb, QyjsBean, MemberCompanydb or MemberPersondb)
        final ListAction bases = Actions.list(BASES).must("userId").must("memberType");
        rows.add("/app/v1/commonMember/getApplyData", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                List<JsonObject> found = bases.select(req);
                if (found.isEmpty()) {
                    return Reply.put(Reply.of(0, "暂无申请资料"), "data", "");
                }
                Store store = req.store();
                JsonObject base = store.view(BASES, found.get(0));
                String rzid = Store.str(base, "rzid");
                // the company and person screens read the same id as qyid and ryid
                for (String id : new String[]{"qyid", "ryid"}) {
                    if (!base.has(id)) {
                        base.addProperty(id, rzid);
                    }
                }
                JsonObject data = new JsonObject();
                Reply.put(data, "base.data", base);
                sections(store, data, rzid);
                return Reply.put(Reply.of(1, "成功"), "data", data);
            }
        });
        // Api.UPFILE: RzJgryBase/RzQyinfo/MemberDoucment presenters.upFile (multipart fileList, user_id;
        // data[0].fileUrl)
        rows.add("/app/v1/commonMember/uploadFile", Actions.upload().asList("fileUrl").ok(1, "上传成功")
                .fail(0, "上传失败"));
        // Api.CHECKMEMBER: ChoseSHPresenterinterImp.getDate (userId, type = the from extra; data must be non-empty,
        // the whole body -> SHInfo dataList[{joinObjId, joinObjName, state, dataList[{joinObjId, joinObjName}]}]:
        // the groups of chambers of that type with the user's join state in each, "" when none)
        rows.add("/app/v1/commonMember/getJoinMemberList", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                Store store = req.store();
                List<JsonObject> joins = userJoins.select(req);
                JsonArray groups = new JsonArray();
                for (JsonObject group : store.all("chambers")) {
                    if (!Store.str(group, "parentId").isEmpty()
                            || req.has("type") && !req.param("type").equals(Store.str(group, "type"))) {
                        continue;
                    }
                    String id = Store.str(group, "joinObjId");
                    JsonArray children = new JsonArray();
                    List<String> ids = new ArrayList<>();
                    ids.add(id);
                    for (JsonObject chamber : store.all("chambers")) {
                        if (id.equals(Store.str(chamber, "parentId"))) {
                            children.add(item(chamber));
                            ids.add(Store.str(chamber, "joinObjId"));
                        }
                    }
                    JsonObject shown = item(group);
                    shown.addProperty("state", "");
                    for (JsonObject join : joins) {
                        if (ids.contains(Store.str(join, "joinObjId"))) {
                            shown.addProperty("state", Store.str(join, "state"));
                            break;
                        }
                    }
                    shown.add("dataList", children);
                    groups.add(shown);
                }
                JsonObject reply = Reply.put(Reply.of(1, "成功"), "data", groups);
                return Reply.put(reply, "dataList", groups);
            }
        });
        // the joining-notes page RHXZActivity's WebView loads (memberTips, in order)
        rows.add("/app/v1/commonMember/toMemberTipMobilePage", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                StringBuilder body = new StringBuilder();
                for (JsonObject tip : req.store().all("memberTips")) {
                    body.append("<h4>").append(Store.str(tip, "title").replace("&", "&amp;").replace("<", "&lt;"))
                            .append("</h4>").append(Store.str(tip, "content"));
                }
                JsonObject page = new JsonObject();
                page.addProperty("html", "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                        + "content=\"width=device-width\"><title>入会须知</title></head><body><h3>入会须知</h3>"
                        + (body.length() == 0 ? "<p>暂无入会须知</p>" : body) + "</body></html>");
                return page;
            }
        });

        final ListAction fgrsBases = Actions.list(BASES).must("userId").fixed("memberType", "HYLX-04");
        // Api.FGRSADD: RzFgrsBasePresenterinterImp.addFgrs (userId and FGRS_FIELDS; the user's 非公人士 data, made or
        // replaced; "1" -> data rzid)
        rows.add("/app/v1/legalizeMember/addLegalizeBase", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                List<JsonObject> found = fgrsBases.select(req);
                JsonObject base = found.isEmpty() ? new JsonObject() : found.get(0);
                copy(req, base, FGRS_FIELDS);
                if (found.isEmpty()) {
                    base.addProperty("memberType", "HYLX-04");
                    base.addProperty("createTime", Store.now());
                    req.store().insert(BASES, base);
                }
                return Reply.put(Reply.of(1, "提交成功"), "data", Store.str(base, "rzid"));
            }
        });
        // Api.FGRSMODIFY: RzFgrsBasePresenterinterImp.mofifyFgrs (rzid and FGRS_FIELDS; "1" -> data rzid)
        rows.add("/app/v1/legalizeMember/editLegalizeBase", Actions.save(BASES).updateOnly().fields(FGRS_FIELDS)
                .idOnly().ok(1, "修改成功").fail(0, "认证资料不存在"));
        // Api.COMPANYINFO: RzQyinfoActivityPresenterinterImp.saveQyinfo (rzid of the applicant's data,
        // INTRO_FIELDS; data = rzid, more than 4 characters = saved, else the message is shown)
        rows.add("/app/v1/legalizeMember/addLegalizeCompanyData", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                Store store = req.store();
                String rzid = req.param("rzid", "");
                if (store.find(BASES, rzid) == null) {
                    return Reply.put(Reply.of(0, "请先完成会员认证"), "data", "");
                }
                JsonObject intro = store.find("memberIntros", rzid);
                if (intro == null) {
                    intro = new JsonObject();
                    intro.addProperty("rzid", rzid);
                    store.insert("memberIntros", intro);
                }
                copy(req, intro, INTRO_FIELDS);
                intro.addProperty("release_time", Store.now());
                return Reply.put(Reply.of(1, "保存成功"), "data", rzid);
            }
        });

        // Api.CHECKJGRY: MeFragment/MyRz/RzJgryBase presenters.checkjgry (user_id; data = JGRYinfo with
        // approvalMap{approve_fail_reason}, "" when the user has none)
        rows.add("/app/v1/jgryrz/queryJgryrz", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject record = req.store().findBy(JGRY, "user_id", req.param("user_id"));
                if (record == null) {
                    return Reply.put(Reply.of(1, "未认证"), "data", "");
                }
                JsonObject shown = req.store().view(JGRY, record);
                Reply.put(shown, "approvalMap.approve_fail_reason", Store.str(record, "approve_fail_reason"));
                return Reply.put(Reply.of(1, "成功"), "data", shown);
            }
        });
        // Api.SZBM: RzJgryBasePresenterinterImp.getZD("szbm") (-> BMinfo data[{dept_id, dept_name}])
        rows.add("/app/v1/jgryrz/getJgParamList", Actions.list("jgDepts").sortAsc("dept_id"));
        // Api.BMZW: RzJgryBasePresenterinterImp.getZD (dept_id -> BMinfo data[{position_id, position_name}])
        rows.add("/app/v1/jgryrz/getJgPositionList", Actions.list("jgPositions").must("dept_id")
                .sortAsc("position_id"));
        // Api.JGRYADD: RzJgryBasePresenterinterImp.addJgry (user_id, JGRY_FIELDS; the user's one record, made or
        // replaced, goes to review; "1" -> data rzid)
        rows.add("/app/v1/jgryrz/addJgryrz", Actions.save(JGRY).key("user_id", "user_id").fields(JGRY_FIELDS)
                .set("state", "HYSP-01").set("approve_fail_reason", "").created("create_time").idOnly()
                .ok(1, "保存成功").fail(0, "保存失败"));
        // Api.MODIFYJGRY: RzJgryBasePresenterinterImp.modify (rzid, JGRY_FIELDS; goes to review again; "1" = saved)
        rows.add("/app/v1/jgryrz/editJgryrz", Actions.save(JGRY).updateOnly().fields(JGRY_FIELDS)
                .set("state", "HYSP-01").set("approve_fail_reason", "").idOnly()
                .ok(1, "保存成功").fail(0, "认证记录不存在"));
        // Api.GIVEUPJGRY: RzFaildActivityPresenterinterImp.giveUpJgry (user_id; "1" = withdrawn)
        rows.add("/app/v1/jgryrz/delJgryrz", Actions.delete(JGRY).must("user_id").ok(1, "已放弃")
                .fail(0, "没有该认证"));
    }

    /**
     * Puts an application's sections into data: qyjs/qyfr (one record each) and qyry/ry, qyzj/zj
     * (lists). A section without records is left out: the member hub reads a present section as
     * filled.
     */
    static void sections(Store store, JsonObject data, String rzid) {
        for (String[] one : new String[][]{{"qyjs", "memberIntros"}, {"qyfr", "memberLegals"}}) {
            JsonObject record = store.find(one[1], rzid);
            if (record != null) {
                Reply.put(data, one[0] + ".data", store.view(one[1], record));
            }
        }
        for (String[] list : new String[][]{{"qyry", "memberHonors"}, {"ry", "memberHonors"},
                {"qyzj", "memberFiles"}, {"zj", "memberFiles"}}) {
            JsonArray items = new JsonArray();
            for (JsonObject item : store.all(list[1])) {
                if (rzid.equals(Store.str(item, "rzid"))) {
                    items.add(store.view(list[1], item));
                }
            }
            if (items.size() > 0) {
                Reply.put(data, list[0] + ".data", items);
            }
        }
    }

    /** A chamber as the lists show it. */
    static JsonObject item(JsonObject chamber) {
        JsonObject item = new JsonObject();
        item.addProperty("joinObjId", Store.str(chamber, "joinObjId"));
        item.addProperty("joinObjName", Store.str(chamber, "joinObjName"));
        return item;
    }

    /** Copies the posted params among names into the record. */
    static void copy(Req req, JsonObject record, String... names) {
        for (String name : names) {
            if (req.param(name) != null) {
                record.addProperty(name, req.param(name));
            }
        }
    }
}
