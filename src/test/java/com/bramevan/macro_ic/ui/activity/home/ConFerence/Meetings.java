/*
 * Holds the fixtures and steps the meeting tests share: a Backend seeded with user 1002 and three
 * meetings timed relative to now, the login prefs, and helpers that pick up the activity the app
 * started, open m1's hub, tap a hub menu by name and read or wait for a TextView's text. Times are
 * built with at() when backend() runs, so each meeting's state follows the clock at the start of
 * the test.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.utils.PrefUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared data and steps of the meeting tests: user 1002 (role RYJSLX_02) attends meeting m1 (under
 * way, with every hub menu), m2 (next week) and m3 (last week).
 */
final class Meetings {

    /**
     * Twelve menu names keyed "1" to "12"; the hub's grid shows one cell per entry, and tapMenu
     * matches cells by these names.
     */
    static final String MENUS = "{'1':'会议详情','2':'会议签到','3':'会议资料','4':'会议投票','5':'参会回执',"
            + "'6':'会议请假','7':'会议纪要','8':'学习心得','9':'会议座位','10':'会议导航','11':'会议新闻','12':'联系会务'}";

    private Meetings() {
    }

    /** The time minutes from now, as the server stores it. */
    static String at(long minutes) {
        // Uses the default time zone and a 60000 ms minute: at(-60) is one hour ago, and at(7 *
        // 1440) is exactly a week ahead.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + minutes * 60000));
    }

    static Backend backend() {
        // m1 runs from an hour ago to two hours ahead, so it is under way, and its meeting_ll is
        // longitude -89.9, latitude 35.0; m2 offers only 会议详情 and m3 only 会议投票.
        return new Backend()
                .add("users", "{user_id:'1002', user_phone:'13800000002', user_name:'李四', userRoleType:'RYJSLX_02'}")
                .add("meetings",
                        "{meeting_id:'m1', meeting_theme:'年度工作会议', meeting_address:'江北区会议中心', meeting_navigation:'会议中心',"
                                + " meeting_ll:'-89.9,35.0', meeting_starttime:'" + at(-60) + "', meeting_endtime:'" + at(120) + "',"
                                + " meeting_contacts:'王五', meeting_contacts_phone:'13800000003', meeting_type_name:'工作会议',"
                                + " meeting_seat:'/files/seat.png', news_id:'2001', meeting_data:'/files/agenda.docx,/files/map.jpg',"
                                + " vote_title:'评选议题', allow_item:'1', menu_map:" + MENUS + "}",
                        "{meeting_id:'m2', meeting_theme:'下周座谈会', meeting_starttime:'" + at(7 * 1440) + "', meeting_endtime:'"
                                + at(7 * 1440 + 120) + "', menu_map:{'1':'会议详情'}}",
                        "{meeting_id:'m3', meeting_theme:'上周总结会', meeting_starttime:'" + at(-7 * 1440) + "', meeting_endtime:'"
                                + at(-7 * 1440 + 120) + "', menu_map:{'4':'会议投票'}}")
                .add("meetingMembers", "{member_id:'p1', meeting_id:'m1', user_id:'1002'}",
                        "{member_id:'p2', meeting_id:'m2', user_id:'1002'}", "{member_id:'p3', meeting_id:'m3', user_id:'1002'}");
    }

    /** Logged in as 1002, as the login screen leaves the prefs. */
    static void login() {
        PrefUtils.getprefUtils().putString("user_id", "1002");
        PrefUtils.getprefUtils().putString("userRoleType", "RYJSLX_02");
    }

    /** Starts the activity of the intent the app started last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Class<T> expected) {
        // started() has already taken the intent off the queue, so a later call sees the next one.
        Intent intent = started(expected);
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The intent the app started last, which must open expected. */
    static Intent started(Class<? extends Activity> expected) {
        try {
            // Polls with peek, which leaves the intent queued, and turns a timeout of
            // Backend.waitFor into a message naming the expected screen.
            Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        } catch (AssertionError e) {
            throw new AssertionError("nothing started, expected " + expected.getSimpleName());
        }
        // getNextStartedActivity removes the intent it returns; the class check then makes sure it
        // opens the expected screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The hub of meeting m1 as a row of the 进行会议 list opens it. */
    static ConferenceMangerActivity hub() {
        PrefUtils.getprefUtils().putString("meeting_id", "m1");
        // State "2" is what a 进行会议 row passes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConferenceMangerActivity.class).putExtra("state", "2");
        ConferenceMangerActivity hub = Robolectric.buildActivity(ConferenceMangerActivity.class, intent).setup().get();
        // The grid appears only once the meeting has loaded, so callers can tap menus as soon as
        // this returns.
        Backend.waitFor(() -> hub.findViewById(com.bramevan.macro_ic.R.id.mygridview) != null);
        return hub;
    }

    /** Taps the hub's menu of that name. */
    static void tapMenu(Activity hub, String name) {
        GridView grid = hub.findViewById(com.bramevan.macro_ic.R.id.mygridview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // The grid's items are the menu name strings, compared by equals.
            if (name.equals(grid.getAdapter().getItem(i))) {
                grid.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no menu " + name);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void waitForText(Activity activity, int id, String expected) {
        Backend.waitFor(() -> activity.findViewById(id) != null && text(activity, id).contains(expected));
        assertTrue(text(activity, id).contains(expected));
    }
}
