/*
 * Opens the message list for one message type, as the count page does, and checks each row's tap,
 * the delete button and the empty case against the Backend rule's messages. A tap either starts a
 * screen chosen by the row's type, with the extras or preference values that screen reads, or
 * opens the system notice from the local database copy. The tests then read is_read on the backend
 * records. Rows are built through the adapter's getView, so the test clicks the row's own views.
 */
package com.bramevan.macro_ic.ui.activity.message;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.bean.SystemMessage;
import com.bramevan.macro_ic.dbhelper.DBManager;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.home.ConFerence.ConferenceMangerActivity;
import com.bramevan.macro_ic.ui.activity.home.Evaluate.EvaluateActivity;
import com.bramevan.macro_ic.ui.activity.home.HdManger.HdDetailActivity;
import com.bramevan.macro_ic.ui.activity.home.UpData.UpDataListActivity;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A type's message list (MessageListActivity, MessageLVAdapter), opened as the 讯聊 count page
 * opens it: rows from the server, a tap that marks read and opens the screen of its type, delete.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageListTest {

    /**
     * Seven unread messages for user 1001, one per type; bzid carries a key and an id for the
     * meeting and activity notices.
     */
    @Rule
    public Backend backend = new Backend().add("messages",
            "{flowing_id:'1', user_id:'1001', message_type:'双向评价', message_content:'请评价', is_read:'0', send_time:'2019-05-01'}",
            "{flowing_id:'2', user_id:'1001', message_type:'评论通知', is_read:'0', send_time:'2019-05-02'}",
            "{flowing_id:'3', user_id:'1001', message_type:'数据上报', is_read:'0', send_time:'2019-05-03'}",
            "{flowing_id:'4', user_id:'1001', message_type:'会议通知', bzid:'meeting_id:8001', is_read:'0', send_time:'2019-05-04'}",
            "{flowing_id:'5', user_id:'1001', message_type:'活动通知', bzid:'activity_id:8101', is_read:'0', send_time:'2019-05-05'}",
            "{flowing_id:'6', user_id:'1001', message_type:'入会认证', message_id:'76', message_content:'审核未通过', startTime:'2019-04-01', endTime:'2019-04-03', state:'2', is_read:'0', send_time:'2019-05-06'}",
            "{flowing_id:'7', user_id:'1001', message_type:'项目发布', message_id:'77', message_content:'项目已发布', send_name:'经信委', is_read:'0', send_time:'2019-05-07'}");

    @Before
    public void login() {
        // Each test runs as user 1001, the owner of every seeded message.
        PrefUtils.getprefUtils().putString("user_id", "1001");
    }

    private static MessageListActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class).putExtra("userId", "1001");
        // With a null type no extra is put at all, which is how the system-notice list is opened.
        if (type != null) {
            intent.putExtra("type", type);
        }
        return Robolectric.buildActivity(MessageListActivity.class, intent).setup().get();
    }

    private static ListView rows(MessageListActivity list, int n) {
        // The list view may not exist until the request finishes, so the wait checks for it before
        // reading its adapter count; n must match exactly.
        Backend.waitFor(() -> list.findViewById(R.id.lv_message_ms) != null
                && ((ListView) list.findViewById(R.id.lv_message_ms)).getAdapter().getCount() == n);
        return list.findViewById(R.id.lv_message_ms);
    }

    /** Taps the first row and answers the screen it opened. */
    private static Intent tap(MessageListActivity list) {
        ListView rows = rows(list, 1);
        // getView with no recycled view builds a fresh row, and the click goes to its ll_message
        // area.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.ll_message).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    private String isRead(String flowingId) {
        // Reads the backend's stored is_read, which a tap turns from 0 to 1.
        return backend.record("messages", flowingId).get("is_read").getAsString();
    }

    /** Each type opens its own screen with the extras that screen reads, and is marked read. */
    @Test
    public void aRowOpensTheScreenOfItsType() {
        assertEquals(EvaluateActivity.class.getName(), tap(open("双向评价")).getComponent().getClassName());
        assertEquals(UpDataListActivity.class.getName(), tap(open("数据上报")).getComponent().getClassName());

        Intent meeting = tap(open("会议通知"));
        assertEquals(ConferenceMangerActivity.class.getName(), meeting.getComponent().getClassName());
        assertEquals("hy", meeting.getStringExtra("message"));
        // The id after meeting_id: in bzid is saved in preferences for the meeting screen, which
        // gets only the marker hy as an extra.
        assertEquals("8001", PrefUtils.getprefUtils().getString("meeting_id", ""));

        Intent activity = tap(open("活动通知"));
        assertEquals(HdDetailActivity.class.getName(), activity.getComponent().getClassName());
        assertEquals("hd", activity.getStringExtra("message"));
        assertEquals("8101", PrefUtils.getprefUtils().getString("activity_id", ""));

        Intent member = tap(open("入会认证"));
        assertEquals(MessageDetialActivity.class.getName(), member.getComponent().getClassName());
        // The row's message_content goes out under the approve_fail_reason extra, together with
        // its endTime and state.
        assertEquals("审核未通过", member.getStringExtra("approve_fail_reason"));
        assertEquals("2019-04-03", member.getStringExtra("endTime"));
        assertEquals("2", member.getStringExtra("state"));
        assertEquals("76", PrefUtils.getprefUtils().getString("message_id", ""));

        Intent project = tap(open("项目发布"));
        assertEquals("项目发布", project.getStringExtra("type"));
        // The sender name comes from the row's send_name.
        assertEquals("经信委", project.getStringExtra("from"));
        // Every notice tapped so far, all but flowing id 2, must now be read on the backend; the
        // comment notice is tapped and checked last.
        for (String id : new String[]{"1", "3", "4", "5", "6", "7"}) {
            String flowingId = id;
            Backend.waitFor(() -> isRead(flowingId).equals("1"));
        }

        // Comment notices are read all at once and open the list of replies.
        assertEquals(MessagePLlistActivity.class.getName(), tap(open("评论通知")).getComponent().getClassName());
        Backend.waitFor(() -> isRead("2").equals("1"));
    }

    /** A meeting notice without a meeting id does not leave the meeting of a notice opened before. */
    @Test
    public void aMeetingNoticeWithoutAnIdLeavesNoEarlierMeeting() {
        // Notice 8 has an empty bzid and is newer than notice 4, so it comes first in the list.
        backend.add("messages",
                "{flowing_id:'8', user_id:'1001', message_type:'会议通知', bzid:'', message_content:'会议改期', is_read:'0', send_time:'2019-05-08'}");
        MessageListActivity list = open("会议通知");
        ListView rows = rows(list, 2);
        // Row 1 is notice 4, which sets meeting_id to 8001.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.ll_message).performClick();
        assertEquals("8001", PrefUtils.getprefUtils().getString("meeting_id", ""));
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.ll_message).performClick();
        // Tapping notice 8 afterwards clears meeting_id to an empty value instead of keeping 8001.
        assertEquals("", PrefUtils.getprefUtils().getString("meeting_id", ""));
    }

    /** Without a type the list holds the cached system notice; opening it marks the stored copy read. */
    @Test
    public void theSystemNoticeIsReadLocally() {
        String notice = "{message_type:'系统通知', message_content:'欢迎使用', send_time:'2019-05-01 08:00:00'}";
        // The untyped list reads its notice from this preference, while the read flag lives in the
        // database row.
        PrefUtils.getprefUtils().putString("systemmessage", notice);
        SystemMessage stored = new SystemMessage();
        stored.setContent(notice);
        stored.setIsread("0");
        DBManager db = DBManager.getInstance(RuntimeEnvironment.getApplication());
        db.insertSystemMessage(stored);

        // tap waits for exactly one row, the cached notice.
        Intent detail = tap(open(null));
        assertEquals("系统通知", detail.getStringExtra("type"));
        assertEquals("欢迎使用", detail.getStringExtra("content"));
        // No unread system message is left, so the tap marked the stored copy read.
        assertNull(db.querySystemMessageList("0"));
    }

    /** Delete removes the message on the server; a pull shows the list without it. */
    @Test
    public void deleteThenPullShowsTheRest() {
        // Two older read meeting notices; by date, notice 42 is row 1, between notice 4 and notice
        // 41.
        backend.add("messages",
                "{flowing_id:'41', user_id:'1001', message_type:'会议通知', is_read:'1', send_time:'2019-04-01'}",
                "{flowing_id:'42', user_id:'1001', message_type:'会议通知', is_read:'1', send_time:'2019-04-02'}");
        MessageListActivity list = open("会议通知");
        ListView rows = rows(list, 3);
        // The click goes to tv_delete on a freshly built row 1, which is notice 42.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.tv_delete).performClick();
        Backend.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(backend.record("messages", "42"));

        ((SmartRefreshLayout) list.findViewById(R.id.sr_refresh)).autoRefresh();
        // After the pull the list holds only notices 4 and 41.
        rows(list, 2);
    }

    /** A type with no messages shows the empty view. */
    @Test
    public void noMessagesShowTheEmptyView() {
        MessageListActivity list = open("广播通知");
        Backend.waitFor(() -> list.findViewById(R.id.message_empty_view) != null
                && list.findViewById(R.id.message_empty_view).getVisibility() == View.VISIBLE);
        // The empty view takes the list's place; the list is gone, not just empty.
        assertEquals(View.GONE, list.findViewById(R.id.lv_message_ms).getVisibility());
    }
}
