/*
 * Tests the message tab and MainActivity's unread badge against a Backend seeded with four
 * messages and one system message. Three of the messages belong to user 1001 (one already read)
 * and one to 1002. Each test logs in by writing user_id to prefs, builds MainActivity through its
 * own main(), switches tabs by clicking the tab layout's children, and reads counts from badges,
 * from the count fragment nested in MessageFragment, and from the local database. A system notice
 * stored in prefs and DBManager before the screen is built adds one to the badge. The controller
 * field keeps the activity's lifecycle reachable for pause and resume.
 */
package com.bramevan.macro_ic.ui.fragment.message;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.bean.SystemMessage;
import com.bramevan.macro_ic.dbhelper.DBManager;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.MainActivity;
import com.bramevan.macro_ic.ui.activity.message.MessageDetialActivity;
import com.bramevan.macro_ic.ui.activity.message.MessageListActivity;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.flyco.tablayout.widget.MsgView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 讯聊 tab: MainActivity's unread badge, the counts by message type and the way into a type's
 * list, against the stand-in backend's messages.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

    /**
     * Only flowing ids 1 and 2 are unread messages of user 1001, so the badge starts at 2; id 3 is
     * already read and id 4 belongs to 1002.
     */
    @Rule
    public Backend backend = new Backend()
            .add("messages",
                    "{flowing_id:'1', user_id:'1001', message_type:'会议通知', message_title:'会员大会', is_read:'0', send_time:'2019-05-21 09:00:00'}",
                    "{flowing_id:'2', user_id:'1001', message_type:'广播通知', message_title:'放假安排', message_content:'端午放假三天', is_read:'0', send_name:'工商联', send_time:'2019-05-20 09:00:00'}",
                    "{flowing_id:'3', user_id:'1001', message_type:'广播通知', message_title:'旧通知', is_read:'1', send_time:'2019-05-19 09:00:00'}",
                    "{flowing_id:'4', user_id:'1002', message_type:'会议通知', message_title:'别人的', is_read:'0', send_time:'2019-05-22 09:00:00'}")
            .add("sysMessages", "{id:'1', message_type:'系统通知', message_title:'欢迎', message_content:'欢迎使用', send_name:'系统', send_time:'2019-05-01 08:00:00'}");

    /**
     * The same JSON string is cached in prefs and stored as the database row's content, so both
     * stores describe one notice.
     */
    private static final String NOTICE = "{message_type:'系统通知', message_content:'欢迎使用', send_time:'2019-05-01 08:00:00'}";

    /** The system notice a returning user already has: cached and stored unread. */
    private static void storedNotice() {
        PrefUtils.getprefUtils().putString("systemmessage", NOTICE);
        SystemMessage message = new SystemMessage();
        message.setContent(NOTICE);
        // Stored unread, this notice lifts the badge from 2 to 3 in the tests that call this
        // before main().
        message.setIsread("0");
        DBManager.getInstance(RuntimeEnvironment.getApplication()).insertSystemMessage(message);
    }

    private ActivityController<MainActivity> controller;

    private MainActivity main(String userId) {
        // A null userId writes no user_id, which is how the logged-out test builds its screen.
        if (userId != null) {
            PrefUtils.getprefUtils().putString("user_id", userId);
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The tab layout can still be null right after setup, so this polls until it exists before
        // any tab is clicked.
        Backend.waitFor(() -> controller.get().getCommonTabLayout() != null);
        return controller.get();
    }

    public static void tab(MainActivity main, int tab) {
        ((ViewGroup) main.getCommonTabLayout().getChildAt(0)).getChildAt(tab).performClick();
        Backend.idle();
    }

    private static String badge(MainActivity main, int tab) {
        MsgView msg = main.getCommonTabLayout().getMsgView(tab);
        // A badge that is not visible reads as empty, whatever text it still holds.
        return msg.getVisibility() == View.VISIBLE ? msg.getText().toString() : "";
    }

    /**
     * Searches MessageFragment's children first and then the MessageFragment itself; fragments
     * outside MessageFragment are never returned.
     */
    private static <T> T fragment(MainActivity main, Class<T> type) {
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                for (Object child : ((MessageFragment) f).getChildFragmentManager().getFragments()) {
                    if (type.isInstance(child)) {
                        return type.cast(child);
                    }
                }
                if (type.isInstance(f)) {
                    return type.cast(f);
                }
            }
        }
        return null;
    }

    /** The count page's list, once it shows n rows. */
    public static ListView countList(MainActivity main, int n) {
        // Each stage may still be null while the tab loads (no fragment, no view, no list), and
        // any null just keeps the wait going.
        Backend.waitFor(() -> {
            MessageNumListFragment counts = fragment(main, MessageNumListFragment.class);
            View view = counts == null ? null : counts.getView();
            ListView list = view == null ? null : view.findViewById(R.id.lv_message_num);
            return list != null && list.getCount() == n;
        });
        // The list is looked up again after the wait, since the lambda cannot hand back its
        // result.
        return fragment(main, MessageNumListFragment.class).getView().findViewById(R.id.lv_message_num);
    }

    /** The main screen's badge sits on 讯聊 and counts the user's unread messages plus the system notice. */
    @Test
    public void badgeCountsStoredMessagesAndTheSystemNotice() {
        MainActivity main = main("1001");
        // 2 comes from messages 1 and 2; tab 1 carries no badge.
        Backend.waitFor(() -> badge(main, 3).equals("2"));
        assertEquals("", badge(main, 1));

        // Opening 讯聊 fetches the system notice and stores it unread; the next load counts it.
        tab(main, 3);
        DBManager db = DBManager.getInstance(main);
        // The query turns non-null once the fetched notice has been stored as unread.
        Backend.waitFor(() -> db.querySystemMessageList("0") != null);
        assertNotEquals("", PrefUtils.getprefUtils().getString("systemmessage", ""));
        // Leaving 讯聊 and opening it again triggers a fresh count that now includes the stored
        // notice, hence 3.
        tab(main, 0);
        tab(main, 3);
        Backend.waitFor(() -> badge(main, 3).equals("3"));
        // The total is also cached in prefs under the key "0".
        assertEquals("3", PrefUtils.getprefUtils().getString("0", ""));
        // Pausing and resuming must keep 3 on the badge rather than reset it.
        controller.pause().resume();
        assertEquals("3", badge(main, 3));
    }

    /** One row a type with its unread count (the system notice first); a row opens that type's list. */
    @Test
    public void countsByTypeOpenTheTypesList() {
        storedNotice();
        MainActivity main = main("1001");
        tab(main, 3);
        ListView list = countList(main, 3);
        String[] titles = {"系统通知", "会议通知", "广播通知"};
        // The system row shows no number even though its notice is unread, while each message type
        // shows one unread message: 会议通知 has message 1, and 广播通知 has message 2.
        String[] nums = {"", "1", "1"};
        for (int i = 0; i < 3; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
            MsgView num = row.findViewById(R.id.rtv_msg_tip);
            assertEquals(nums[i], num.getVisibility() == View.VISIBLE ? num.getText().toString() : "");
        }

        // Position 1 opens MessageListActivity with the type 会议通知 and the user id; position 0, the
        // system row, opens a screen with no type extra.
        list.performItemClick(null, 1, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("会议通知", intent.getStringExtra("type"));
        assertEquals("1001", intent.getStringExtra("userId"));
        list.performItemClick(null, 0, 0);
        assertNull(shadowOf(main).getNextStartedActivity().getStringExtra("type"));
    }

    /** Reading a message marks it read on the server and lowers the badge when the detail is left. */
    @Test
    public void readingAMessageLowersTheBadge() {
        storedNotice();
        MainActivity main = main("1001");
        tab(main, 3);
        Backend.waitFor(() -> badge(main, 3).equals("3"));
        // Position 2 is 广播通知, which holds message 2 (unread) and message 3 (read), so its list
        // shows two rows.
        countList(main, 3).performItemClick(null, 2, 0);

        Intent open = shadowOf(main).getNextStartedActivity();
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class, open).setup().get();
        // the list is drawn with the first reply
        Backend.waitFor(() -> list.findViewById(R.id.lv_message_ms) != null
                && ((ListView) list.findViewById(R.id.lv_message_ms)).getAdapter().getCount() == 2);
        ListView rows = list.findViewById(R.id.lv_message_ms);
        // Row 0 is message 2, the newer one; the wait reads its is_read back from the server's
        // record until it becomes 1.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.ll_message).performClick();
        Backend.waitFor(() -> "1".equals(backend.record("messages", "2").get("is_read").getAsString()));

        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(MessageDetialActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("端午放假三天", detail.getStringExtra("content"));
        MessageDetialActivity screen = Robolectric.buildActivity(MessageDetialActivity.class, detail).setup().get();
        assertEquals("端午放假三天", ((TextView) screen.findViewById(R.id.tv_message_detial)).getText().toString());
        screen.findViewById(R.id.tool_bar_iv).performClick();
        Backend.waitFor(() -> badge(main, 3).equals("2"));
    }

    /** Without a login nothing is counted: no badge, and the count page shows its empty text. */
    @Test
    public void loggedOutShowsNoBadgeAndAnEmptyCountPage() {
        // With sysMessages cleared and no user, nothing feeds any row, so the count page should
        // show zero rows.
        backend.store().all("sysMessages").clear();
        MainActivity main = main(null);
        tab(main, 3);
        countList(main, 0);
        View empty = fragment(main, MessageNumListFragment.class).getView().findViewById(R.id.tv_message_num_empty);
        // The empty text can appear after the list settles, so its visibility is waited on as
        // well.
        Backend.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("暂无消息", ((TextView) empty).getText().toString());
        assertEquals("", badge(main, 3));
    }
}
