// Stand-in for the app's own server (Api.BASEURL), which cannot be had here: the rows of the
// meetings (会议) calls.
package backend.rows;

import backend.Actions;
import backend.Handler;
import backend.Reply;
import backend.Req;
import backend.Rows;
import backend.Store;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Meeting rows. A meeting's state is not stored: it is "1" (待开) before meeting_starttime, "2" (进行)
 * until meeting_endtime, "3" (已开) after it.
 * meetings: meeting_id, meeting_theme, meeting_address, meeting_navigation (the place's name for
 * the map), meeting_ll ("longitude,latitude"), meeting_starttime, meeting_endtime
 * (yyyy-MM-dd HH:mm:ss), meeting_contacts, meeting_contacts_phone, meeting_type_name,
 * meeting_content (the detail page), meeting_minutes (纪要 file path), meeting_seat (seat plan
 * picture path), meeting_data (material paths, comma-joined), news_id, menu_map (the hub's menus,
 * {"1": name, ... "12": name}), vote_title and allow_item (the option poll's title and how many
 * options a user may choose), link_num (likes of the minutes).
 * meetingMembers (who attends): member_id, meeting_id, user_id, vote_options (the option texts the
 * user chose, comma-joined), is_read ("1" once the materials were opened), read_menus (menu types
 * looked at, comma-joined).
 * meetingReceipts (回执, one per member): receipt_id, meeting_id, user_id, participate_state ("1"
 * attends, "0" not), plate_number, person_content ("name,zw,phone,xb" per person, "-"-joined),
 * person_num, leave_reason, is_leave ("1" asked for leave), create_time, update_time.
 * meetingSigns (a sign-in, by place or by QR code): sign_id, meeting_id, user_id, group_name,
 * sign_name, sign_phone, company_title, sign_time. meetingCompanies (the QR form's company list):
 * id, meeting_id, group_name.
 * meetingOptions (the option poll): options_id, meeting_id, options, sequence.
 * meetingVotes (the live votes on persons): vote_id, meeting_id, vote_xm, vote_dwzw, vote_tmzw,
 * vote_starttime, vote_endtime. meetingVoteRecords: id, vote_id, user_id, options_state ("1"
 * agree, "2" against, "3" abstain).
 * meetingComments (on the minutes): operatingId, meeting_id, userId, userName, head_img, content,
 * commentState (the comment check's verdict; "3" = refused, not shown), commentLikeNums, type "0",
 * createTime.
 * meetingNotes (学习心得, one per member): id, meeting_id, user_id, type ("1" text, "0" file path),
 * content, create_time.
 */
public final class MeetingRows {

    private static final String MEETINGS = "meetings";
    private static final String MEMBERS = "meetingMembers";
    private static final String RECEIPTS = "meetingReceipts";
    private static final String SIGNS = "meetingSigns";
    private static final String COMPANIES = "meetingCompanies";
    private static final String OPTIONS = "meetingOptions";
    private static final String VOTES = "meetingVotes";
    private static final String VOTE_RECORDS = "meetingVoteRecords";
    private static final String COMMENTS = "meetingComments";
    private static final String NOTES = "meetingNotes";

    private MeetingRows() {
    }

    public static void register(Rows rows) {
        rows.collection(MEETINGS, "meeting_id");
        rows.collection(MEMBERS, "member_id");
        rows.collection(RECEIPTS, "receipt_id");
        rows.collection(SIGNS, "sign_id");
        rows.collection(COMPANIES, "id");
        rows.collection(OPTIONS, "options_id");
        rows.collection(VOTES, "vote_id");
        rows.collection(VOTE_RECORDS, "id");
        rows.collection(COMMENTS, "operatingId");
        rows.collection(NOTES, "id");

        // Api.CONFERTOTAL: ConferenceTotalPresenterinterImp (user_id; data{"1","2","3"} = the user's
        // meetings in each state -> the tab titles)
        rows.add("/app/v1/meeting/getMeetingListTotal", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                int[] counts = new int[4];
                for (JsonObject meeting : meetingsOf(req)) {
                    counts[Integer.parseInt(state(meeting))]++;
                }
                JsonObject reply = Reply.of(1, "成功");
                for (int i = 1; i <= 3; i++) {
                    Reply.put(reply, "data." + i, counts[i]);
                }
                return reply;
            }
        });
        // Api.CONFERENCELIST: ConferenceListPresenterinterImp (user_id, meeting_state, pageNo, pageSize;
        // data -> ConferenceListBean{total, dataList[...]}; an empty list = 当前没有您要出席的会议)
        rows.add("/app/v1/meeting/getMeetingList", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                List<JsonObject> matched = new ArrayList<>();
                for (JsonObject meeting : meetingsOf(req)) {
                    if (state(meeting).equals(req.param("meeting_state"))) {
                        matched.add(meeting);
                    }
                }
                RowHelpers.newestFirst(matched, "meeting_starttime");
                List<Object> items = new ArrayList<>();
                for (JsonObject meeting : Actions.page(req, matched, "pageNo")) {
                    JsonObject item = view(req, meeting, req.param("user_id"));
                    item.remove("meeting_content");
                    item.remove("menu_map");
                    items.add(item);
                }
                return RowHelpers.total(matched.size(), "dataList", items);
            }
        });
        // Api.MESSAGECONFERENCEDH: ConferenceManagerPresenterinterImp.getDetail (data -> ConferenceDetalBean and
        // data.menu_map) and ConferenceDetailPresenterinterImp.getDetail (the body -> ConferenceItem)
        // (meeting_id, user_id; no data when the meeting is unknown)
        Handler detail = new OfMeeting() {
            @Override
            JsonObject found(Req req, JsonObject meeting) {
                return Reply.put(Reply.of(1, "成功"), "data", view(req, meeting, req.param("user_id")));
            }
        };
        rows.add("/app/v1/meeting/meetingDetail", detail);
        // Api.CONFERENCEFUNCTION: ConferenceManagerPresenterinterImp.getFunction (user_id, meeting_id,
        // meeting_state; as meetingDetail: the hub needs data.menu_map)
        rows.add("/app/v1/meeting/getMeetingMenuList", detail);
        // Api.CONFERENCEMESSAGETYPE: ConferenceManagerPresenterinterImp.modifystate (user_id, meeting_id,
        // type = the menu's key; records that the member looked at that menu)
        rows.add("/app/v1/meeting/updateMeetingMenuState", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject member = member(req.store(), req.param("meeting_id"), req.param("user_id"));
                if (member == null || !req.has("type")) {
                    return Reply.of(0, "修改失败");
                }
                List<String> read = split(Store.str(member, "read_menus"));
                if (!read.contains(req.param("type"))) {
                    read.add(req.param("type"));
                }
                member.addProperty("read_menus", join(read));
                return Reply.of(1, "修改成功");
            }
        });
        // Api.CONFERENCEDH: ConferenceManagerPresenterinterImp/ConferenceDetailPresenterinterImp.getNavigation
        // (meeting_id; data{meeting_address, meeting_navigation, meeting_ll})
        rows.add("/app/v1/meeting/meetingAddress", new OfMeeting() {
            @Override
            JsonObject found(Req req, JsonObject meeting) {
                JsonObject data = new JsonObject();
                for (String field : new String[]{"meeting_address", "meeting_navigation", "meeting_ll"}) {
                    data.addProperty(field, Store.str(meeting, field));
                }
                return Reply.put(Reply.of(1, "成功"), "data", data);
            }
        });
        // Api.CONFERENCEZW: ConferenceManagerPresenterinterImp.getHyzw (meeting_id; data = the seat plan's
        // picture path, "" when none)
        rows.add("/app/v1/meeting/meetingSeat", meetingField("meeting_seat"));
        // Api.CONFERENCENEWS: ConferenceManagerPresenterinterImp.getNews (meeting_id; data = the news id, ""
        // = 暂无该会议新闻)
        rows.add("/app/v1/meeting/meetingNews", meetingField("news_id"));
        // Api.GETSYSTEMTIME (GET): ConferenceManagerPresenterinterImp.getsysTime (data = the server's time)
        rows.add("/app/v1/meeting/systemTime", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                return Reply.put(Reply.of(1, "成功"), "data", Store.now());
            }
        });
        // Api.CONFERENCECONTENT (GET, DetailConference's web page): meeting_id; data{meeting_content}
        rows.add("/app/v1/meeting/meetingContent", meetingObject("meeting_content"));
        // Api.CONFERENCEJY: ConferenceDetailPresenterinterImp.getHyjy (meeting_id; data{meeting_minutes} =
        // the minutes' file path), and ConferenceJyActivity's web page (GET)
        rows.add("/app/v1/meeting/meetingMinutes", meetingObject("meeting_minutes"));
        // Api.CONFERENCEHYZL: ConferenceHyzlPresenterinterImp (meeting_id, user_id; data.data = the material
        // paths; marks the materials read for the member)
        rows.add("/app/v1/meeting/meetingData", new OfMeeting() {
            @Override
            JsonObject found(Req req, JsonObject meeting) {
                JsonObject member = member(req.store(), req.param("meeting_id"), req.param("user_id"));
                if (member != null) {
                    member.addProperty("is_read", "1");
                }
                JsonObject reply = Reply.of(1, "成功");
                Reply.put(reply, "data.meeting_data", Store.str(meeting, "meeting_data"));
                return Reply.put(reply, "data.data", new ArrayList<Object>(split(Store.str(meeting, "meeting_data"))));
            }
        });
        // Api.CONFERENCESIGIN: ConferenceSignin.sigIn, ConferenceDetailPresenterinterImp.sigIn (user_id,
        // meeting_id; data{state "1" = signed in, message})
        rows.add("/app/v1/meeting/meetingSign", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                Store store = req.store();
                String refused = closed(req, store.find(MEETINGS, req.param("meeting_id")));
                if (refused == null && signOf(store, req.param("meeting_id"), req.param("user_id")) != null) {
                    refused = "您已签到";
                }
                if (refused != null) {
                    return inData(0, refused);
                }
                JsonObject sign = new JsonObject();
                sign.addProperty("meeting_id", req.param("meeting_id"));
                sign.addProperty("user_id", req.param("user_id"));
                sign.addProperty("sign_time", Store.now());
                store.insert(SIGNS, sign);
                return inData(1, "签到成功");
            }
        });
        // Api.SAOMASIGIN: ConferenceSaoMaoSiginPresenterinterImp.sigIn (meeting_id, user_id, group_name,
        // sign_name, sign_phone, company_title; data{state "1" = signed in, message})
        rows.add("/app/v1/meeting/meetingSignQr", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                Store store = req.store();
                JsonObject meeting = store.find(MEETINGS, req.param("meeting_id"));
                if (meeting == null) {
                    return inData(0, "会议不存在");
                }
                if ("3".equals(state(meeting))) {
                    return inData(0, "会议已结束");
                }
                for (JsonObject sign : store.all(SIGNS)) {
                    if (Store.str(sign, "meeting_id").equals(req.param("meeting_id"))
                            && Store.str(sign, "sign_phone").equals(req.param("sign_phone"))) {
                        return inData(0, "该手机号已签到");
                    }
                }
                JsonObject sign = new JsonObject();
                for (String field : new String[]{"meeting_id", "user_id", "group_name", "sign_name", "sign_phone", "company_title"}) {
                    sign.addProperty(field, req.param(field, ""));
                }
                sign.addProperty("sign_time", Store.now());
                store.insert(SIGNS, sign);
                return inData(1, "签到成功");
            }
        });
        // Api.CHECKCOMPANY: ConferencefindCompanyPresenterinterImp (meeting_id, group_name = a part of the
        // name, optional; the body -> ConferenceCompanyBean{data[group_name]}; empty = 未查到数据)
        rows.add("/app/v1/meeting/meetingSignQuery", Actions.list(COMPANIES).must("meeting_id").like("group_name")
                .sortAsc("group_name").ok(1, "成功"));
        // Api.CONFERENCEPL: ConferencejyPresenterinterImp.loadPL (meeting_id; data -> ConferencplBean{data[...]},
        // newest first, without the refused ones)
        rows.add("/app/v1/meeting/meetingMinutesOperationShow", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                List<Object> shown = new ArrayList<>();
                for (JsonObject comment : commentsOf(req)) {
                    shown.add(req.store().view(COMMENTS, comment));
                }
                return Reply.put(Reply.of(1, "成功"), "data.data", shown);
            }
        });
        // Api.CONFERENCEPLDZNUMBER: ConferencejyPresenterinterImp.getPlDzNumber (meeting_id; data{linkNum =
        // likes of the minutes, operationsNum = comments})
        rows.add("/app/v1/meeting/meetingMinutesOperationCount", new OfMeeting() {
            @Override
            JsonObject found(Req req, JsonObject meeting) {
                JsonObject reply = Reply.of(1, "成功");
                Reply.put(reply, "data.linkNum", Store.number(meeting, "link_num"));
                return Reply.put(reply, "data.operationsNum", commentsOf(req).size());
            }
        });
        // Api.CONFERENCEJYDZ: ConferencejyPresenterinterImp.jyDz (meeting_id; state "1" = liked)
        rows.add("/app/v1/meeting/meetingMinutesLinkNumSave", new OfMeeting() {
            @Override
            JsonObject found(Req req, JsonObject meeting) {
                meeting.addProperty("link_num", Store.number(meeting, "link_num") + 1);
                return Reply.of(1, "点赞成功");
            }
        });
        // Api.SAVECONFERENCEPLDZ: ConferencejyPresenterinterImp.savePl (type "0": meeting_id, content,
        // userId, feelingType = the check's commentState) and commentDz (type "1": operatingId = the
        // comment liked); state "1" with a data object = saved
        rows.add("/app/v1/meeting/meetingMinutesOperationSave", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                Store store = req.store();
                if ("1".equals(req.param("type"))) {
                    JsonObject comment = store.find(COMMENTS, req.param("operatingId"));
                    if (comment == null) {
                        return Reply.of(0, "评论不存在");
                    }
                    comment.addProperty("commentLikeNums", String.valueOf(Store.number(comment, "commentLikeNums") + 1));
                    return Reply.put(Reply.of(1, "点赞成功"), "data", store.view(COMMENTS, comment));
                }
                if (store.find(MEETINGS, req.param("meeting_id")) == null || !req.has("content")) {
                    return Reply.put(Reply.of(0, "请输入评论内容"), "data", new JsonObject());
                }
                JsonObject user = store.find(Actions.USERS, req.param("userId"));
                JsonObject comment = new JsonObject();
                comment.addProperty("meeting_id", req.param("meeting_id"));
                comment.addProperty("userId", req.param("userId", ""));
                comment.addProperty("userName", Store.str(user, "user_name"));
                comment.addProperty("head_img", Store.str(user, "head_img"));
                comment.addProperty("content", req.param("content"));
                comment.addProperty("commentState", req.param("feelingType", ""));
                comment.addProperty("commentLikeNums", "0");
                comment.addProperty("type", "0");
                comment.addProperty("createTime", Store.now());
                store.insert(COMMENTS, comment);
                return Reply.put(Reply.of(1, "评论成功"), "data", store.view(COMMENTS, comment));
            }
        });
        // Api.CONFERENCECD: ConferenceManagerPresenterinterImp/ConferencejyPresenterinterImp.getCdxx (user_id,
        // meeting_id; data{type, content} of the member's 学习心得, type "" when none yet)
        rows.add("/app/v1/meeting/meetingMinutesLearn", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject note = noteOf(req.store(), req.param("meeting_id"), req.param("user_id"));
                JsonObject data = new JsonObject();
                data.addProperty("type", Store.str(note, "type"));
                data.addProperty("content", Store.str(note, "content"));
                return Reply.put(Reply.of(1, "成功"), "data", data);
            }
        });
        // Api.CONFERENCEWIRTEORUPDATA: ConferenceCdxxPresenterinterImp.saveData (user_id, meeting_id, type "1"
        // text / "0" file path, content; state "1" = saved, else toast message)
        rows.add("/app/v1/meeting/meetingMinutesLearnSave", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                Store store = req.store();
                if (member(store, req.param("meeting_id"), req.param("user_id")) == null) {
                    return Reply.of(0, "您不是本次会议的参会人员");
                }
                if (!req.has("content") || !Arrays.asList("0", "1").contains(req.param("type"))) {
                    return Reply.of(0, "请填写心得");
                }
                JsonObject note = noteOf(store, req.param("meeting_id"), req.param("user_id"));
                if (note == null) {
                    note = new JsonObject();
                    note.addProperty("meeting_id", req.param("meeting_id"));
                    note.addProperty("user_id", req.param("user_id"));
                    store.insert(NOTES, note);
                }
                note.addProperty("type", req.param("type"));
                note.addProperty("content", req.param("content"));
                note.addProperty("create_time", Store.now());
                return Reply.of(1, "提交成功");
            }
        });
        // Api.CONFERENCECDUPDATA: ConferenceCdxxPresenterinterImp.upFile (multipart file, user_id; the
        // top-level path = the stored file)
        rows.add("/upload/uploadMeetingFiles", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                Req.Upload file = req.file("file");
                if (file == null) {
                    return Reply.of(0, "上传失败");
                }
                JsonObject reply = Reply.of(1, "上传成功");
                reply.addProperty("path", Actions.saveFile(req.store(), file));
                return reply;
            }
        });
        // Api.CONFERENCEHZ: ConferenceHzlPresenterinterImp.saveHz (user_id, meeting_id, participate_state,
        // plate_number, leave_reason, xm, xb, zw, sj = the first person, person_content = every person;
        // data{state "1" = saved, message})
        rows.add("/app/v1/meeting/saveMeetingRecept", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                Store store = req.store();
                String refused = closed(req, store.find(MEETINGS, req.param("meeting_id")));
                if (refused != null) {
                    return inData(0, refused);
                }
                String persons = req.param("person_content", "");
                if (persons.isEmpty() && req.has("xm")) {
                    persons = req.param("xm") + "," + req.param("zw", "") + "," + req.param("sj", "") + "," + req.param("xb", "");
                }
                JsonObject receipt = receiptFor(store, req);
                receipt.addProperty("participate_state", req.param("participate_state", ""));
                receipt.addProperty("plate_number", req.param("plate_number", ""));
                receipt.addProperty("leave_reason", req.param("leave_reason", ""));
                receipt.addProperty("person_content", persons);
                receipt.addProperty("person_num", persons.isEmpty() ? 0 : persons.split("-").length);
                receipt.addProperty("person", persons.isEmpty() ? "" : persons.split(",")[0]);
                receipt.addProperty("is_leave", "0");
                return inData(1, "回执成功");
            }
        });
        // Api.CONFERENCEHZDETAIL: ConferenceHzDetailPresenterinterImp.getHz (user_id, meeting_id; the body ->
        // ConferenceHzBean{data}; no data = none yet)
        rows.add("/app/v1/meeting/showMeetingReceptDetail", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                JsonObject receipt = receiptOf(req.store(), req.param("meeting_id"), req.param("user_id"));
                if (receipt == null) {
                    return Reply.of(0, "暂无回执");
                }
                return Reply.put(Reply.of(1, "成功"), "data", req.store().view(RECEIPTS, receipt));
            }
        });
        // Api.CONFERENCEQJ / Api.CONFERENCELEAVE: ConferenceHzDetailPresenterinterImp.hzQj (reads data.state)
        // and ConferenceLeave (reads the top-level state) (user_id, meeting_id, leave_reason; "1" = granted)
        rows.add("/app/v1/meeting/meetingReceptLeave", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                Store store = req.store();
                String refused = closed(req, store.find(MEETINGS, req.param("meeting_id")));
                if (refused == null && !req.has("leave_reason")) {
                    refused = "请填写请假原因";
                }
                if (refused != null) {
                    return both(0, refused);
                }
                JsonObject receipt = receiptFor(store, req);
                if (Store.str(receipt, "participate_state").isEmpty()) {
                    receipt.addProperty("participate_state", "1");
                }
                receipt.addProperty("is_leave", "1");
                receipt.addProperty("leave_reason", req.param("leave_reason"));
                return both(1, "请假成功");
            }
        });
        // Api.CONFERENCETPDETAIL / Api.CONFERENCELISTNEW (the same path): without pageSize,
        // ConferenceTouPiaoPresenterinterImp.getDate (user_id, meeting_id; the body -> ConferenceTPBean:
        // data{allow_item, meetings = the poll's title, vote_options = the user's choices, num, dataList
        // = the options}); with pageSize, ConferenceTouPiaoNewInterImp/ConferenceTouPiaoDetailInterImp
        // (data -> ConferenceTPNewBean{total, dataList = the votes with their counts and second = seconds
        // left})
        rows.add("/app/v1/meeting/meetingVoteList", new OfMeeting() {
            @Override
            JsonObject found(Req req, JsonObject meeting) {
                return req.has("pageSize") ? votes(req, meeting) : poll(req, meeting);
            }
        });
        // Api.SAVECONFERENCETP / Api.CONFERENCETPNEW (the same path): ConferenceTouPiao (user_id, meeting_id,
        // vote_options = the chosen options_ids, comma-joined; reads data.state) or ConferenceTouPiacoNew
        // (vote_id, options_state "1" agree / "2" against / "3" abstain; reads the top-level state)
        rows.add("/app/v1/meeting/saveMeetingVote", new Handler() {
            @Override
            public JsonObject handle(Req req) {
                String refused = req.has("vote_id") ? vote(req) : choose(req);
                return refused == null ? both(1, "投票成功") : both(0, refused);
            }
        });
    }

    /** The option poll's reply for ConferenceTouPiao. */
    private static JsonObject poll(Req req, JsonObject meeting) {
        Store store = req.store();
        String meetingId = Store.str(meeting, "meeting_id");
        List<JsonObject> options = optionsOf(store, meetingId);
        List<Object> list = new ArrayList<>();
        for (JsonObject option : options) {
            list.add(store.view(OPTIONS, option));
        }
        int voters = 0;
        for (JsonObject member : store.all(MEMBERS)) {
            if (Store.str(member, "meeting_id").equals(meetingId) && !Store.str(member, "vote_options").isEmpty()) {
                voters++;
            }
        }
        JsonObject member = member(store, meetingId, req.param("user_id"));
        JsonObject reply = Reply.of(1, "成功");
        Reply.put(reply, "data.meeting_id", meetingId);
        Reply.put(reply, "data.allow_item", Store.str(meeting, "allow_item").isEmpty() ? "1" : Store.str(meeting, "allow_item"));
        Reply.put(reply, "data.meetings", Store.str(meeting, "vote_title"));
        Reply.put(reply, "data.vote_options", Store.str(member, "vote_options"));
        Reply.put(reply, "data.num", String.valueOf(voters));
        return Reply.put(reply, "data.dataList", list);
    }

    /** The live votes' reply for ConferenceTouPiacoNew and ConferenceTouPiacoDetail. */
    private static JsonObject votes(Req req, JsonObject meeting) {
        Store store = req.store();
        List<JsonObject> votes = new ArrayList<>();
        for (JsonObject vote : store.all(VOTES)) {
            if (Store.str(vote, "meeting_id").equals(Store.str(meeting, "meeting_id"))) {
                votes.add(vote);
            }
        }
        List<Object> items = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonObject vote : Actions.page(req, votes, "pageNo")) {
            JsonObject item = store.view(VOTES, vote);
            int[] sums = new int[4];
            String mine = "0";
            for (JsonObject record : store.all(VOTE_RECORDS)) {
                if (Store.str(record, "vote_id").equals(Store.str(vote, "vote_id"))) {
                    sums[0]++;
                    long choice = Store.number(record, "options_state");
                    if (choice >= 1 && choice <= 3) {
                        sums[(int) choice]++;
                    }
                    if (Store.str(record, "user_id").equals(req.param("user_id"))) {
                        mine = Store.str(record, "options_state");
                    }
                }
            }
            item.addProperty("options_state", mine);
            item.addProperty("total_sum", String.valueOf(sums[0]));
            item.addProperty("agree_sum", String.valueOf(sums[1]));
            item.addProperty("against_sum", String.valueOf(sums[2]));
            item.addProperty("waiver_sum", String.valueOf(sums[3]));
            long end = millis(Store.str(vote, "vote_endtime"));
            item.addProperty("second", String.valueOf(end < 0 ? 0 : Math.max(0, (end - now) / 1000)));
            items.add(item);
        }
        return RowHelpers.total(votes.size(), "dataList", items);
    }

    /** Records the member's choices in the option poll; the refusal, or null. */
    private static String choose(Req req) {
        Store store = req.store();
        JsonObject meeting = store.find(MEETINGS, req.param("meeting_id"));
        JsonObject member = member(store, req.param("meeting_id"), req.param("user_id"));
        if (meeting == null || member == null) {
            return "您不是本次会议的参会人员";
        }
        if (!Store.str(member, "vote_options").isEmpty()) {
            return "您已投过票";
        }
        List<String> ids = split(req.param("vote_options", ""));
        long allowed = Math.max(1, Store.number(meeting, "allow_item"));
        if (ids.isEmpty()) {
            return "您还没做出任何选择";
        }
        if (ids.size() > allowed) {
            return "您最多可选择" + allowed + "项";
        }
        List<String> texts = new ArrayList<>();
        for (String id : ids) {
            JsonObject option = store.find(OPTIONS, id);
            if (option == null || !Store.str(option, "meeting_id").equals(req.param("meeting_id"))) {
                return "投票选项不存在";
            }
            texts.add(Store.str(option, "options"));
        }
        member.addProperty("vote_options", join(texts));
        return null;
    }

    /** Records the user's vote on one person; the refusal, or null. */
    private static String vote(Req req) {
        Store store = req.store();
        JsonObject vote = store.find(VOTES, req.param("vote_id"));
        if (vote == null || member(store, Store.str(vote, "meeting_id"), req.param("user_id")) == null) {
            return "您不是本次会议的参会人员";
        }
        if (!Arrays.asList("1", "2", "3").contains(req.param("options_state"))) {
            return "投票选项不存在";
        }
        long now = System.currentTimeMillis();
        long start = millis(Store.str(vote, "vote_starttime"));
        long end = millis(Store.str(vote, "vote_endtime"));
        if ((start >= 0 && now < start) || (end >= 0 && now > end)) {
            return "不在投票时间内";
        }
        for (JsonObject record : store.all(VOTE_RECORDS)) {
            if (Store.str(record, "vote_id").equals(req.param("vote_id"))
                    && Store.str(record, "user_id").equals(req.param("user_id"))) {
                return "您已投过票";
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("vote_id", req.param("vote_id"));
        record.addProperty("user_id", req.param("user_id"));
        record.addProperty("options_state", req.param("options_state"));
        record.addProperty("create_time", Store.now());
        store.insert(VOTE_RECORDS, record);
        return null;
    }

    /**
     * The meeting as the detail, the hub and the list show it, with the member's own fields: sign,
     * receipt, poll and materials state, and the count of receipts that attend.
     */
    private static JsonObject view(Req req, JsonObject meeting, String userId) {
        Store store = req.store();
        String meetingId = Store.str(meeting, "meeting_id");
        JsonObject item = store.view(MEETINGS, meeting);
        String state = state(meeting);
        item.addProperty("meeting_state", state);
        item.addProperty("meeting_show_val", "1".equals(state) ? "未开始" : "2".equals(state) ? "进行中" : "已结束");
        JsonObject member = member(store, meetingId, userId);
        JsonObject receipt = receiptOf(store, meetingId, userId);
        JsonObject sign = signOf(store, meetingId, userId);
        item.addProperty("member_id", Store.str(member, "member_id"));
        item.addProperty("receipt_id", Store.str(receipt, "receipt_id"));
        item.addProperty("participate_state", Store.str(receipt, "participate_state"));
        item.addProperty("is_leave", Store.str(receipt, "is_leave").isEmpty() ? "0" : Store.str(receipt, "is_leave"));
        item.addProperty("sign_id", Store.str(sign, "sign_id"));
        item.addProperty("vote_options", Store.str(member, "vote_options"));
        // "0": the meeting has an option poll to open (DetailConference's 投票 tile opens it only then).
        item.addProperty("is_vote", optionsOf(store, meetingId).isEmpty() ? "1" : "0");
        item.addProperty("is_read", Store.str(member, "is_read").isEmpty() ? "0" : Store.str(member, "is_read"));
        int attending = 0;
        for (JsonObject other : store.all(RECEIPTS)) {
            if (Store.str(other, "meeting_id").equals(meetingId) && "1".equals(Store.str(other, "participate_state"))
                    && !"1".equals(Store.str(other, "is_leave"))) {
                attending++;
            }
        }
        item.addProperty("yhzrs", String.valueOf(attending));
        return item;
    }

    /** A row about the meeting of meeting_id: 会议不存在 when it is unknown. */
    private abstract static class OfMeeting extends RowHelpers.OfRecord {
        OfMeeting() {
            super(MEETINGS, "meeting_id", 0, "会议不存在");
        }
    }

    /** A row answering data = one field of the meeting ("" when unset). */
    private static Handler meetingField(final String field) {
        return new OfMeeting() {
            @Override
            JsonObject found(Req req, JsonObject meeting) {
                return Reply.put(Reply.of(1, "成功"), "data", Store.str(meeting, field));
            }
        };
    }

    /** A row answering data{field} of the meeting. */
    private static Handler meetingObject(final String field) {
        return new OfMeeting() {
            @Override
            JsonObject found(Req req, JsonObject meeting) {
                return Reply.put(Reply.of(1, "成功"), "data." + field, Store.str(meeting, field));
            }
        };
    }

    /** The meeting's shown comments (not refused by the check, commentState "3"), newest first. */
    private static List<JsonObject> commentsOf(Req req) {
        List<JsonObject> comments = new ArrayList<>();
        for (JsonObject comment : req.store().all(COMMENTS)) {
            if (Store.str(comment, "meeting_id").equals(req.param("meeting_id")) && !"3".equals(Store.str(comment, "commentState"))) {
                comments.add(comment);
            }
        }
        RowHelpers.newestFirst(comments, "createTime");
        return comments;
    }

    /** The meetings whose member the user_id param is. */
    private static List<JsonObject> meetingsOf(Req req) {
        List<JsonObject> meetings = new ArrayList<>();
        if (!req.has("user_id")) {
            return meetings;
        }
        for (JsonObject member : req.store().all(MEMBERS)) {
            if (Store.str(member, "user_id").equals(req.param("user_id"))) {
                JsonObject meeting = req.store().find(MEETINGS, Store.str(member, "meeting_id"));
                if (meeting != null && !meetings.contains(meeting)) {
                    meetings.add(meeting);
                }
            }
        }
        return meetings;
    }

    private static JsonObject member(Store store, String meetingId, String userId) {
        return firstOf(store, MEMBERS, meetingId, "user_id", userId);
    }

    private static JsonObject receiptOf(Store store, String meetingId, String userId) {
        return firstOf(store, RECEIPTS, meetingId, "user_id", userId);
    }

    private static JsonObject signOf(Store store, String meetingId, String userId) {
        return firstOf(store, SIGNS, meetingId, "user_id", userId);
    }

    private static JsonObject noteOf(Store store, String meetingId, String userId) {
        return firstOf(store, NOTES, meetingId, "user_id", userId);
    }

    /** The member's receipt, created (and stored) when there is none. */
    private static JsonObject receiptFor(Store store, Req req) {
        JsonObject receipt = receiptOf(store, req.param("meeting_id"), req.param("user_id"));
        if (receipt == null) {
            receipt = new JsonObject();
            receipt.addProperty("meeting_id", req.param("meeting_id"));
            receipt.addProperty("user_id", req.param("user_id"));
            receipt.addProperty("member_id", Store.str(member(store, req.param("meeting_id"), req.param("user_id")), "member_id"));
            receipt.addProperty("create_time", Store.now());
            store.insert(RECEIPTS, receipt);
        }
        receipt.addProperty("update_time", Store.now());
        return receipt;
    }

    /** The first record of the meeting whose field equals value; null when value is empty. */
    private static JsonObject firstOf(Store store, String collection, String meetingId, String field, String value) {
        if (meetingId == null || value == null || value.isEmpty()) {
            return null;
        }
        for (JsonObject record : store.all(collection)) {
            if (Store.str(record, "meeting_id").equals(meetingId) && Store.str(record, field).equals(value)) {
                return record;
            }
        }
        return null;
    }

    private static List<JsonObject> optionsOf(Store store, String meetingId) {
        List<JsonObject> options = new ArrayList<>();
        for (JsonObject option : store.all(OPTIONS)) {
            if (Store.str(option, "meeting_id").equals(meetingId)) {
                options.add(option);
            }
        }
        Collections.sort(options, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(Store.number(a, "sequence"), Store.number(b, "sequence"));
            }
        });
        return options;
    }

    /** "1" before the start, "2" until the end, "3" after it. */
    static String state(JsonObject meeting) {
        long now = System.currentTimeMillis();
        long start = millis(Store.str(meeting, "meeting_starttime"));
        long end = millis(Store.str(meeting, "meeting_endtime"));
        if (start >= 0 && now < start) {
            return "1";
        }
        return end >= 0 && now > end ? "3" : "2";
    }

    /** Why the user (user_id) may not act on the meeting: not a member, or it is over; null when they may. */
    private static String closed(Req req, JsonObject meeting) {
        if (meeting == null || member(req.store(), req.param("meeting_id"), req.param("user_id")) == null) {
            return "您不是本次会议的参会人员";
        }
        return "3".equals(state(meeting)) ? "会议已结束" : null;
    }

    /** A reply whose data holds the state and message (the callers read them there). */
    private static JsonObject inData(int state, String message) {
        return RowHelpers.outcome(1, "成功", String.valueOf(state), message);
    }

    /** A reply with the state and message at the top and in data (its callers read one or the other). */
    private static JsonObject both(int state, String message) {
        return RowHelpers.outcome(state, message, String.valueOf(state), message);
    }

    private static long millis(String time) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern).parse(time).getTime();
            } catch (ParseException e) {
                // the next pattern
            }
        }
        return -1;
    }

    private static List<String> split(String joined) {
        List<String> parts = new ArrayList<>();
        for (String part : joined.split(",")) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return parts;
    }

    private static String join(List<String> parts) {
        StringBuilder joined = new StringBuilder();
        for (String part : parts) {
            joined.append(joined.length() == 0 ? "" : ",").append(part);
        }
        return joined.toString();
    }
}
