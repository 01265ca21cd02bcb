// Stand-in for the app's own server (Api.BASEURL), which cannot be had here: the rows of the
// two-way evaluation (双向评价) calls.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows of the two-way evaluation (双向评价) calls. The evaluation login is AccountRows' login (it
 * also takes user_name), the industry names the sysParam list of ActivityRows (p_param_id 4.3.5)
 * and the introduction page of a unit OrganizationRows' getInstitutionIntroduce.
 * evaluationInstitutions (id institution_id, the units that evaluate and are evaluated):
 * institution_name, institution_type ("1" 区级部门, "2" 街镇, "3" the district government that
 * evaluates them; any other type evaluates the units of its topics by 主管/其他 and industry),
 * institution_describe, html_describe, headImg, street_main_id (a 街镇's: the only type "3" unit
 * that may open it), industry_id (a 4.3.5 key).
 * evalTopics (id topic_id): topic_name, evaluate_state ("2" 进行中, "3" 已结束),
 * evaluate_start_time, evaluate_end_time, standard_id (its evalStandards record).
 * evalInvites (id invite_id, who evaluates whom in a topic): topic_id, active_id, passive_id, main
 * ("0" 主管, "1" 其他; read for evaluators not of type "3").
 * evalStandards (id standard_id, EvaluateDetialInfo): standard_name, standard_type ("1" a topic's,
 * "2" 即时评价), standard_belonged (of a "2": the institution_type it scores), standard_plan_score,
 * evaluateDetailList [{detail_id, detail_name, detail_plan_score (whole number),
 * evaluateDetailChildList [{detail_id, detail_name, detail_plan_score}]}].
 * evaluations (id evaluate_id, one per topic, evaluator and unit): topic_id, active_id, passive_id,
 * active_name, passive_name, flag ("1" scored, "0" 不了解), evaluateDetailList (with
 * detail_real_score), real_score, work_content, suggest_initiate, create_time.
 * forthwithEvaluations (id forthwith_id, 即时评价): standard_id, active_id, passive_id,
 * evaluate_active_name, evaluate_passive_name, flag, real_score_sum, evaluateDetailList,
 * work_content, suggest_initiate, evaluate_time, create_time, is_answer ("1" the unit answered),
 * answer_content.
 */
public final class EvaluationRows {

    private static final String UNITS = "evaluationInstitutions";
    private static final String TOPICS = "evalTopics";
    private static final String INVITES = "evalInvites";
    private static final String STANDARDS = "evalStandards";
    private static final String EVALUATIONS = "evaluations";
    private static final String FORTHWITH = "forthwithEvaluations";

    private EvaluationRows() {
    }

    public static void register(Rows rows) {
        rows.collection(UNITS, "institution_id");
        rows.collection(TOPICS, "topic_id");
        rows.collection(INVITES, "invite_id");
        rows.collection(STANDARDS, "standard_id");
        rows.collection(EVALUATIONS, "evaluate_id");
        rows.collection(FORTHWITH, "forthwith_id");

        // Api.GETEVALUATETYPE: HomeJumpFactory / MeFragment, the 双向评价 gate (user_id; data.user_type, "2" may
        // evaluate)
        rows.add("/app/v1/topicEvaluate/getUserType", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject user = req.store().find("users", req.param("user_id", ""));
                if (user == null) {
                    return Reply.of(0, "用户不存在");
                }
                return Reply.put(Reply.of(1, "成功"), "data.user_type", Store.str(user, "user_type"));
            }
        });
        // Api.EVALUATETITLENUMBER: EvaluateActivity.getTitleNumber (institution_id; data "0"/"1"/"2" = how many
        // topics are 待评价 / 已完成 / 已结束)
        rows.add("/app/v1/topicEvaluate/getToTopicEvaluateTotal", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                String unit = req.param("institution_id", "");
                JsonObject reply = Reply.of(1, "成功");
                Reply.put(reply, "data.0", topics(req, unit, "0", "2").size());
                Reply.put(reply, "data.1", topics(req, unit, "1", "2").size());
                return Reply.put(reply, "data.2", topics(req, unit, "", "3").size());
            }
        });
        // Api.EVALUATEWAIT: EvaluateWaitActivityPresenterinterImp.evaluateWait (is_evaluate "0" some unit left /
        // "1" all evaluated / "" any, evaluate_state, pageNo, pageSize, institution_id; data -> EvaluateInfo
        // {total, institutionType = the evaluator's type, evaluateBean[]})
        rows.add("/app/v1/topicEvaluate/queryToTopicEvaluate", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                String unit = req.param("institution_id", "");
                List<JsonObject> topics = topics(req, unit, req.param("is_evaluate", ""), req.param("evaluate_state", ""));
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject topic : Actions.page(req, topics, "pageNo")) {
                    JsonObject row = new JsonObject();
                    for (String field : new String[]{"topic_id", "topic_name", "evaluate_start_time", "evaluate_end_time"}) {
                        row.addProperty(field, Store.str(topic, field));
                    }
                    List<JsonObject> invites = invites(req, Store.str(topic, "topic_id"), unit);
                    row.addProperty("passiveInstitutionNum", invites.size());
                    row.addProperty("alreadyEvaluateNum", invites.size() - state(req, invites, "0").size());
                    list.add(row);
                }
                JsonObject reply = Reply.of(1, "成功");
                Reply.put(reply, "data.total", topics.size());
                Reply.put(reply, "data.institutionType", Store.str(req.store().find(UNITS, unit), "institution_type"));
                return Reply.put(reply, "data.evaluateBean", list);
            }
        });
        // Api.EVALUATEBUMENLIST: a type "3" evaluator's units. EvaluateClassifyPresenterinterImp.load (institution_id,
        // topic_id, is_alreadyEvaluate, institution_type "3"; data {total1 区级部门, total2 街镇}) and, with paging,
        // EvaluateStateActivityPresenterinterImp.evaluatestate (institution_type "1"/"2" = the units' type, pageNo,
        // pageSize; data -> EvaluateStateInfo {total, evaluateBean[]})
        rows.add("/app/v1/topicEvaluate/getGovernmentInstitutionList", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                List<JsonObject> invites = state(req, invites(req), req.param("is_alreadyEvaluate", ""));
                if (!req.has("pageNo")) {
                    JsonObject reply = Reply.of(1, "成功");
                    Reply.put(reply, "data.total1", byUnit(req, invites, "institution_type", "1").size());
                    return Reply.put(reply, "data.total2", byUnit(req, invites, "institution_type", "2").size());
                }
                return units(req, byUnit(req, invites, "institution_type", req.param("institution_type", "")));
            }
        });
        // Api.EVALUATEQIYELIST / EVALUATEHANGYELIST (one path): the units of other evaluators.
        // EvaluateClassifyPresenterinterImp.loadZF (institution_id, topic_id, is_alreadyEvaluate, institution_type;
        // data {total1 主管企业, total2 其他企业}); with main ("0" 主管 / "1" 其他)
        // EvaluateClassifyTwoPresenterinterImp.load (data -> GrovementInfo {dataList[{industry_id, total}]});
        // with industry_type EvaluateStateActivityPresenterinterImp.evaluateGovernment (data -> EvaluateStateInfo)
        rows.add("/app/v1/topicEvaluate/getCompanyInstitutionList", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                List<JsonObject> invites = state(req, invites(req), req.param("is_alreadyEvaluate", ""));
                if (req.has("industry_type")) {
                    return units(req, byUnit(req, invites, "industry_id", req.param("industry_type")));
                }
                if (!req.has("main")) {
                    JsonObject reply = Reply.of(1, "成功");
                    Reply.put(reply, "data.total1", byMain(invites, "0").size());
                    return Reply.put(reply, "data.total2", byMain(invites, "1").size());
                }
                Map<String, Integer> industries = new LinkedHashMap<>();
                for (JsonObject invite : byMain(invites, req.param("main"))) {
                    String industry = Store.str(req.store().find(UNITS, Store.str(invite, "passive_id")), "industry_id");
                    industries.put(industry, industries.containsKey(industry) ? industries.get(industry) + 1 : 1);
                }
                List<JsonObject> groups = new ArrayList<>();
                for (Map.Entry<String, Integer> industry : industries.entrySet()) {
                    JsonObject group = new JsonObject();
                    group.addProperty("industry_id", industry.getKey());
                    group.addProperty("total", String.valueOf(industry.getValue()));
                    groups.add(group);
                }
                return Reply.put(Reply.of(1, "成功"), "data.dataList", groups);
            }
        });
        // Api.EVALUATESHOW (= EVALUATECLASSIFY, EVALUATESTATE): EvaluateSuccessPresenterinterImp.getSuccessEvaluate
        // (is_alreadyEvaluate, pageNo, pageSize, topic_id, institution_id; data -> EvaluateStateInfo)
        rows.add("/app/v1/topicEvaluate/queryEvaluatePassiveInstitutionByIds", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                return units(req, state(req, invites(req), req.param("is_alreadyEvaluate", "")));
            }
        });
        // Api.NOEVALUATE (no caller): the same for the units not evaluated yet
        rows.add("/app/v1/topicEvaluate/queryNoEvaluatePassiveInstitutionByIds", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                return units(req, state(req, invites(req), "0"));
            }
        });
        // Api.EVALUATESERACH: the search of the evaluation lists (topic_id, is_alreadyEvaluate, active_id,
        // passive_name, optional institution_type "1"/"2"; data -> SearchEvaluateInfo {passiveIdsList[]})
        rows.add("/app/v1/topicEvaluate/queryByCondition", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                List<JsonObject> invites = state(req, invites(req, req.param("topic_id", ""), req.param("active_id", "")),
                        req.param("is_alreadyEvaluate", ""));
                String type = req.param("institution_type", "");
                if (type.equals("1") || type.equals("2")) {
                    invites = byUnit(req, invites, "institution_type", type);
                }
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject invite : invites) {
                    found.add(req.store().find(UNITS, Store.str(invite, "passive_id")));
                }
                return search(req, found);
            }
        });
        // Api.HAVAEVALUATE: EvaluateStartActivityPresenterinterImp.loaddetial, EvaluateDetialActivityPresenterinterImp
        // (active_id, passive_id, topic_id; data.data -> EvaluateDetialInfo: the topic's standard, with the scores
        // and texts of the evaluation when there is one)
        rows.add("/app/v1/topicEvaluate/showEvaluatePage", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject invite = invite(req);
                JsonObject topic = req.store().find(TOPICS, req.param("topic_id", ""));
                JsonObject standard = req.store().find(STANDARDS, Store.str(topic, "standard_id"));
                if (invite == null || standard == null) {
                    return Reply.of(0, "评价内容不存在");
                }
                JsonObject page = standard.deepCopy();
                page.addProperty("topic_id", Store.str(topic, "topic_id"));
                JsonObject evaluation = evaluation(req, invite);
                if (evaluation != null) {
                    copy(evaluation, page, "evaluateDetailList", "real_score", "work_content", "suggest_initiate");
                }
                return Reply.put(Reply.of(1, "成功"), "data.data", page);
            }
        });
        // Api.SAVEEVALUATE: EvaluateStartActivityPresenterinterImp.evaluatestart (flag "1" scored / "0" 不了解,
        // active_id, passive_id, topic_id, active_name, passive_name, evaluateFlowingScoreJson
        // {"evaluateDetailList":[...]}, evaluateFlowingSuggestJson, work_content, suggest_initiate; state "1" = saved)
        rows.add("/app/v1/topicEvaluate/saveEvaluatePage", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject invite = invite(req);
                if (invite == null) {
                    return Reply.of(0, "无此评价");
                }
                if (Store.str(req.store().find(TOPICS, req.param("topic_id", "")), "evaluate_state").equals("3")) {
                    return Reply.of(0, "评价已结束");
                }
                JsonArray details = details(req.param("evaluateFlowingScoreJson", ""));
                if (details == null) {
                    return Reply.of(0, "评分有误");
                }
                JsonObject evaluation = evaluation(req, invite);
                if (evaluation == null) {
                    evaluation = new JsonObject();
                    for (String field : new String[]{"topic_id", "active_id", "passive_id"}) {
                        evaluation.addProperty(field, Store.str(invite, field));
                    }
                    req.store().insert(EVALUATIONS, evaluation);
                }
                for (String field : new String[]{"active_name", "passive_name", "flag", "work_content", "suggest_initiate"}) {
                    evaluation.addProperty(field, req.param(field, ""));
                }
                evaluation.add("evaluateDetailList", details);
                evaluation.addProperty("real_score", score(details));
                evaluation.addProperty("create_time", Store.now());
                return Reply.of(1, "提交成功");
            }
        });

        // Api.IMMEDIAEVALUATE: ImmediaEvaluateClassifyPresenterinterImp.load (institution_id; data {districtNum,
        // streetNum}) and ImmediaEvaluateActivityPresenterinterImp.load (institution_type "1"/"2", pageNo, pageSize;
        // data -> ImmediaEvaluateInfo / ImmediaEvaluateTwoInfo {topicEvaluateList[]}): every 区级部门 and 街镇 but the
        // evaluator itself
        rows.add("/app/v1/forthwithEvaluate/queryForthWithEvaluate", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                String unit = req.param("institution_id", "");
                JsonObject reply = Reply.of(1, "成功");
                Reply.put(reply, "data.districtNum", ofType(req, unit, "1").size());
                Reply.put(reply, "data.streetNum", ofType(req, unit, "2").size());
                if (req.has("institution_type")) {
                    List<JsonObject> list = new ArrayList<>();
                    for (JsonObject found : Actions.page(req, ofType(req, unit, req.param("institution_type")), "pageNo")) {
                        list.add(unit(found));
                    }
                    Reply.put(reply, "data.topicEvaluateList", list);
                }
                return reply;
            }
        });
        // Api.IMMEDIAEVALUATESERACH: the search of the 即时评价 lists (active_id, passive_name, optional
        // institution_type; data -> SearchImmEvaluateInfo {passiveIdsList[]})
        rows.add("/app/v1/forthwithEvaluate/queryByCondition", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                String unit = req.param("active_id", "");
                List<JsonObject> found = new ArrayList<>(ofType(req, unit, "1"));
                found.addAll(ofType(req, unit, "2"));
                if (req.has("institution_type")) {
                    found = ofType(req, unit, req.param("institution_type"));
                }
                return search(req, found);
            }
        });
        // Api.IMMEDIAEVALUATECONTENT: EvaluateImmediaStartPresenterinterImp.loadcontent (active_id, passive_id;
        // data.data -> ImmediaEvaluateDetialInfo: the 即时评价 standard of the unit's type)
        rows.add("/app/v1/forthwithEvaluate/showEvaluatePage", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject standard = forthwithStandard(req, req.param("passive_id", ""));
                if (standard == null) {
                    return Reply.of(0, "评价内容不存在");
                }
                return Reply.put(Reply.of(1, "成功"), "data.data", standard.deepCopy());
            }
        });
        // Api.IMMEDIASAVE: EvaluateImmediaStartPresenterinterImp.immediaevaluatesave (standard_id, active_id,
        // passive_id, active_name, passive_name, flag, real_score_sum, forthwithScoreJson {"evaluateDetailList":[...]},
        // forthwithSuggestJson {"forthwithSuggestJson":{work_content, suggest_initiate, ...}}; state "1" = saved)
        rows.add("/app/v1/forthwithEvaluate/saveEvaluatePage", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject standard = forthwithStandard(req, req.param("passive_id", ""));
                JsonArray details = details(req.param("forthwithScoreJson", ""));
                JsonObject suggest = object(req.param("forthwithSuggestJson", ""), "forthwithSuggestJson");
                if (standard == null || !Store.str(standard, "standard_id").equals(req.param("standard_id"))
                        || req.store().find(UNITS, req.param("active_id", "")) == null) {
                    return Reply.of(0, "无此评价");
                }
                if (details == null || suggest == null) {
                    return Reply.of(0, "评分有误");
                }
                JsonObject record = new JsonObject();
                for (String field : new String[]{"standard_id", "active_id", "passive_id", "flag"}) {
                    record.addProperty(field, req.param(field, ""));
                }
                record.addProperty("evaluate_active_name", req.param("active_name", ""));
                record.addProperty("evaluate_passive_name", req.param("passive_name", ""));
                record.add("evaluateDetailList", details);
                record.addProperty("real_score_sum", score(details));
                record.addProperty("work_content", Store.str(suggest, "work_content"));
                record.addProperty("suggest_initiate", Store.str(suggest, "suggest_initiate"));
                record.addProperty("evaluate_time", Store.now());
                record.addProperty("create_time", Store.now());
                record.addProperty("is_answer", "0");
                record.addProperty("answer_content", "");
                req.store().insert(FORTHWITH, record);
                return Reply.of(1, "提交成功");
            }
        });
        // Api.MYEVALUATE: the 即时评价 history. MyEvaluatePresenterinterImp.myEvaluateClassify (institution_id;
        // data {districtNum, streetNum}) and MyEvaluateListPresenterinterImp.load (institution_type "1"/"2", pageNo,
        // pageSize; data -> MyEvaluateInfo {districtInstitutionList[]} / MyEvaluateTwoInfo {streetInstitutionList[]})
        rows.add("/app/v1/forthwithEvaluate/showHistoryEvaluateInstitutions", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                List<JsonObject> district = history(req, "active_id", "passive_id", "1");
                List<JsonObject> street = history(req, "active_id", "passive_id", "2");
                JsonObject reply = Reply.of(1, "成功");
                Reply.put(reply, "data.districtNum", district.size());
                Reply.put(reply, "data.streetNum", street.size());
                String type = req.param("institution_type", "");
                if (type.equals("1") || type.equals("2")) {
                    List<JsonObject> list = new ArrayList<>();
                    for (JsonObject record : Actions.page(req, type.equals("1") ? district : street, "pageNo")) {
                        list.add(historyRow(req, record, "passive_id"));
                    }
                    Reply.put(reply, type.equals("1") ? "data.districtInstitutionList" : "data.streetInstitutionList", list);
                }
                return reply;
            }
        });
        // Api.BEEVALUATE: MyEvaluatePresenterinterImp.beEvaluate, the evaluations the unit received (institution_id,
        // pageNo, pageSize; data -> BeEvaluateInfo {total, dataList[]})
        rows.add("/app/v1/forthwithEvaluate/showEvaluateScore", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                List<JsonObject> received = history(req, "passive_id", "active_id", "");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject record : Actions.page(req, received, "pageNo")) {
                    list.add(historyRow(req, record, "active_id"));
                }
                return RowHelpers.total(received.size(), "dataList", list);
            }
        });
        // Api.BEEVALUATEDETIAL: MyEvaluateDetialPresenterinterImp (standard_id, institution_id = the evaluator,
        // passive_id, forthwith_id; data.data -> EvaluateDetialInfo, suggest_is_answer = the unit's answer or "")
        rows.add("/app/v1/forthwithEvaluate/showDetailForthwithEvaluatePage", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject record = req.store().find(FORTHWITH, req.param("forthwith_id", ""));
                JsonObject standard = req.store().find(STANDARDS, Store.str(record, "standard_id"));
                if (standard == null || !Store.str(record, "active_id").equals(req.param("institution_id"))
                        || !Store.str(record, "passive_id").equals(req.param("passive_id"))) {
                    return Reply.of(0, "评价不存在");
                }
                JsonObject page = standard.deepCopy();
                copy(record, page, "evaluateDetailList", "work_content", "suggest_initiate");
                page.addProperty("real_score", Store.str(record, "real_score_sum"));
                page.addProperty("suggest_is_answer",
                        Store.str(record, "is_answer").equals("1") ? Store.str(record, "answer_content") : "");
                return Reply.put(Reply.of(1, "成功"), "data.data", page);
            }
        });
    }

    /** The topics the unit evaluates in a state ("" any), by isEvaluate ("0" some unit left, "1" none, "" any). */
    private static List<JsonObject> topics(Req req, String unit, String isEvaluate, String state) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject topic : req.store().all(TOPICS)) {
            List<JsonObject> invites = invites(req, Store.str(topic, "topic_id"), unit);
            int left = state(req, invites, "0").size();
            if (!invites.isEmpty() && (state.isEmpty() || Store.str(topic, "evaluate_state").equals(state))
                    && (isEvaluate.isEmpty() || (isEvaluate.equals("0") == left > 0))) {
                found.add(topic);
            }
        }
        RowHelpers.newestFirst(found, "evaluate_start_time");
        return found;
    }

    /** The units the unit evaluates in a topic. */
    private static List<JsonObject> invites(Req req, String topic, String unit) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject invite : req.store().all(INVITES)) {
            if (!unit.isEmpty() && Store.str(invite, "topic_id").equals(topic) && Store.str(invite, "active_id").equals(unit)) {
                found.add(invite);
            }
        }
        return found;
    }

    /** The invites of topic_id and institution_id. */
    private static List<JsonObject> invites(Req req) {
        return invites(req, req.param("topic_id", ""), req.param("institution_id", ""));
    }

    /** The invite of topic_id, active_id and passive_id, or null. */
    private static JsonObject invite(Req req) {
        for (JsonObject invite : invites(req, req.param("topic_id", ""), req.param("active_id", ""))) {
            if (Store.str(invite, "passive_id").equals(req.param("passive_id"))) {
                return invite;
            }
        }
        return null;
    }

    /** The evaluation made for an invite, or null. */
    private static JsonObject evaluation(Req req, JsonObject invite) {
        for (JsonObject evaluation : req.store().all(EVALUATIONS)) {
            if (Store.str(evaluation, "topic_id").equals(Store.str(invite, "topic_id"))
                    && Store.str(evaluation, "active_id").equals(Store.str(invite, "active_id"))
                    && Store.str(evaluation, "passive_id").equals(Store.str(invite, "passive_id"))) {
                return evaluation;
            }
        }
        return null;
    }

    /** The invites evaluated ("1") or not ("0"); any other value keeps them all. */
    private static List<JsonObject> state(Req req, List<JsonObject> invites, String evaluated) {
        if (!evaluated.equals("0") && !evaluated.equals("1")) {
            return invites;
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject invite : invites) {
            if ((evaluation(req, invite) != null) == evaluated.equals("1")) {
                found.add(invite);
            }
        }
        return found;
    }

    /** The invites whose unit has value in field. */
    private static List<JsonObject> byUnit(Req req, List<JsonObject> invites, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject invite : invites) {
            if (Store.str(req.store().find(UNITS, Store.str(invite, "passive_id")), field).equals(value)) {
                found.add(invite);
            }
        }
        return found;
    }

    private static List<JsonObject> byMain(List<JsonObject> invites, String main) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject invite : invites) {
            if (Store.str(invite, "main").equals(main)) {
                found.add(invite);
            }
        }
        return found;
    }

    /** The invited units as EvaluateStateInfo: a page when paging is sent, else all. */
    private static JsonObject units(Req req, List<JsonObject> invites) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject invite : Actions.page(req, invites, "pageNo")) {
            list.add(unit(req.store().find(UNITS, Store.str(invite, "passive_id"))));
        }
        return RowHelpers.total(invites.size(), "evaluateBean", list);
    }

    /** A unit as a list row shows it. */
    private static JsonObject unit(JsonObject found) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"institution_id", "institution_name", "institution_describe", "html_describe",
                "headImg", "street_main_id"}) {
            row.addProperty(field, Store.str(found, field));
        }
        return row;
    }

    /** The units whose name holds passive_name (all while it is empty), as passiveIdsList. */
    private static JsonObject search(Req req, List<JsonObject> units) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject found : units) {
            if (found != null && Store.str(found, "institution_name").contains(req.param("passive_name", ""))) {
                list.add(unit(found));
            }
        }
        return Reply.put(Reply.of(1, "成功"), "data.passiveIdsList", list);
    }

    /** The units of a type, but the given one. */
    private static List<JsonObject> ofType(Req req, String unit, String type) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject candidate : req.store().all(UNITS)) {
            if (Store.str(candidate, "institution_type").equals(type) && !Store.str(candidate, "institution_id").equals(unit)) {
                found.add(candidate);
            }
        }
        return found;
    }

    /** The 即时评价 standard for a 区级部门 or 街镇, or null. */
    private static JsonObject forthwithStandard(Req req, String unit) {
        String type = Store.str(req.store().find(UNITS, unit), "institution_type");
        if (!type.equals("1") && !type.equals("2")) {
            return null;
        }
        for (JsonObject standard : req.store().all(STANDARDS)) {
            if (Store.str(standard, "standard_type").equals("2") && Store.str(standard, "standard_belonged").equals(type)) {
                return standard;
            }
        }
        return null;
    }

    /**
     * The 即时评价 records whose own field is institution_id, newest first; type "1"/"2" keeps those whose
     * other party is of that type.
     */
    private static List<JsonObject> history(Req req, String own, String other, String type) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : req.store().all(FORTHWITH)) {
            if (req.has("institution_id") && Store.str(record, own).equals(req.param("institution_id")) && (type.isEmpty()
                    || Store.str(req.store().find(UNITS, Store.str(record, other)), "institution_type").equals(type))) {
                found.add(record);
            }
        }
        RowHelpers.newestFirst(found, "create_time");
        return found;
    }

    /** A 即时评价 record as a history row, with the picture and description of the other party. */
    private static JsonObject historyRow(Req req, JsonObject record, String other) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"forthwith_id", "standard_id", "active_id", "passive_id", "evaluate_active_name",
                "evaluate_passive_name", "real_score_sum", "evaluate_time", "create_time", "is_answer", "answer_content"}) {
            row.addProperty(field, Store.str(record, field));
        }
        JsonObject party = req.store().find(UNITS, Store.str(record, other));
        row.addProperty("describe", Store.str(party, "institution_describe"));
        row.addProperty("headImg", Store.str(party, "headImg"));
        row.addProperty("institution_type", Store.str(party, "institution_type"));
        return row;
    }

    /** The evaluateDetailList of a posted {"evaluateDetailList":[...]}, or null. */
    private static JsonArray details(String json) {
        try {
            JsonElement list = new JsonParser().parse(json).getAsJsonObject().get("evaluateDetailList");
            return list != null && list.isJsonArray() ? list.getAsJsonArray() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The object under key of a posted JSON object, or null. */
    private static JsonObject object(String json, String key) {
        try {
            JsonElement value = new JsonParser().parse(json).getAsJsonObject().get(key);
            return value != null && value.isJsonObject() ? value.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Copies the fields record has onto page. */
    private static void copy(JsonObject record, JsonObject page, String... fields) {
        for (String field : fields) {
            if (record.has(field)) {
                page.add(field, record.get(field).deepCopy());
            }
        }
    }

    /** The sum of the children's scores. */
    private static double score(JsonArray details) {
        double sum = 0;
        for (JsonElement group : details) {
            JsonElement children = group.getAsJsonObject().get("evaluateDetailChildList");
            if (children != null && children.isJsonArray()) {
                for (JsonElement child : children.getAsJsonArray()) {
                    JsonElement score = child.getAsJsonObject().get("detail_real_score");
                    sum += score != null && score.isJsonPrimitive() ? score.getAsDouble() : 0;
                }
            }
        }
        return sum;
    }
}
