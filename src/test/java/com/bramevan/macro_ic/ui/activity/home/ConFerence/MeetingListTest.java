/*
 * Drives the meeting list and hub screens under Robolectric against a Backend seeded by
 * Meetings.backend(). meetings() walks from the main screen's 会议 tile to ConferenceActivity and
 * waits until its tab bar and three page fragments exist. page() and rows() then reach one tab's
 * fragment and its list adapter, and clickRow() lays the list out so a row can be tapped. The
 * tests check tab counts, paging, the reload after a ChangeMessage, the hub's menus and its error
 * page, reading the prefs and backend records the screens leave behind.
 */
package com.bramevan.macro_ic.ui.activity.home.ConFerence;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.home.PhotoBrowserActivity;
import com.bramevan.macro_ic.ui.fragment.home.ConferencePageFragment;
import com.bramevan.macro_ic.ui.fragment.home.HomeScreens;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import backend.Store;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.bramevan.macro_ic.ui.activity.home.ConFerence.Meetings.at;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * My meetings by state (ConferenceActivity and its ConferencePageFragment tabs) and the meeting hub
 * (ConferenceMangerActivity) a row or a 会议通知 message opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingListTest {

    /**
     * A new Backend for each test, holding user 1002 and meetings m1, m2 and m3; tests add or
     * remove records before opening a screen so the screen loads the changed data.
     */
    @Rule
    public Backend backend = Meetings.backend();

    /** 首页 → the header tile 会议, for a user with the role RYJSLX_02. */
    private static ConferenceActivity meetings() {
        Meetings.login();
        View home = HomeScreens.home(HomeScreens.main()).getView();
        HomeScreens.layout(HomeScreens.list(home, R.id.rv_home_list));
        // The home list is laid out first so its header views are bound and the sixth header menu
        // can be clicked.
        home.findViewById(R.id.fr_home_head_menu_six).performClick();
        ConferenceActivity activity = Meetings.next(ConferenceActivity.class);
        // All three fragments must exist because page() indexes the fragment list by tab; with
        // fewer, get(tab) would fail or return the wrong page.
        Backend.waitFor(() -> activity.findViewById(R.id.cf_table) != null
                && activity.getSupportFragmentManager().getFragments().size() == 3);
        return activity;
    }

    private static ConferencePageFragment page(ConferenceActivity activity, int tab) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Relies on the manager listing the fragments in tab order: index 0 is 待开会议, 1 is 进行会议 and
        // 2 is 已开会议.
        return (ConferencePageFragment) fragments.get(tab);
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<?, ?> rows(ConferencePageFragment page) {
        // getData() on this adapter gives the rows loaded so far, which the tests count to tell
        // when a page of results has arrived.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) page.getView().findViewById(R.id.rv_list)).getAdapter();
    }

    /** Taps the row at position as the user would (laid out tall enough to show it). */
    static void clickRow(ConferencePageFragment page, int position) {
        RecyclerView list = page.getView().findViewById(R.id.rv_list);
        // findViewHolderForAdapterPosition returns null for rows outside the laid-out area, so the
        // list is given a 1080 by 20000 pixel box, tall enough for the 13 rows the paging tests
        // reach.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void tabsCountTheMeetingsByStateAndARowOpensItsHub() {
        ConferenceActivity activity = meetings();
        TabLayout tabs = activity.findViewById(R.id.cf_table);
        // Each state holds one of 1002's meetings: m2 starts in a week (待开), m1 began an hour ago
        // and ends in two (进行), m3 was a week ago (已开).
        assertEquals(3, tabs.getTabCount());
        assertEquals("待开会议(1)", tabs.getTabAt(0).getText().toString());
        assertEquals("进行会议(1)", tabs.getTabAt(1).getText().toString());
        assertEquals("已开会议(1)", tabs.getTabAt(2).getText().toString());

        ConferencePageFragment first = page(activity, 0);
        Backend.waitFor(() -> first.getView().findViewById(R.id.rv_list) != null && rows(first).getData().size() == 1);
        clickRow(first, 0);
        Intent hub = Meetings.started(ConferenceMangerActivity.class);
        // Rows of the 待开会议 tab open the hub with state "1", while Meetings.hub() opens it as a
        // 进行会议 row would, with "2".
        assertEquals("1", hub.getStringExtra("state"));
        // The row click stores the chosen meeting in the meeting_id pref, which is where the hub
        // reads it.
        assertEquals("m2", PrefUtils.getprefUtils().getString("meeting_id", ""));
    }

    /** Meetings n0 … n11 of 1002, starting after m2, so that the list has a second page. */
    private void addTwelveMeetings() {
        for (int i = 0; i < 12; i++) {
            // Each n meeting starts 1440 + i minutes from now and ends 60 minutes later, so n0
            // starts a day ahead and n11 eleven minutes after it, all before m2 a week out; the
            // 待开会议 tab grows from 1 to 13 meetings.
            backend.add("meetings", "{meeting_id:'n" + i + "', meeting_theme:'会议" + i + "', meeting_starttime:'"
                    + at(1440 + i) + "', meeting_endtime:'" + at(1500 + i) + "'}");
            backend.add("meetingMembers", "{meeting_id:'n" + i + "', user_id:'1002'}");
        }
    }

    @Test
    public void loadMoreAddsTheNextPageAndAnEmptyTabSaysSo() {
        addTwelveMeetings();
        // Dropping 1002's membership of m1 leaves the 进行会议 tab with no meetings, which the end of
        // the test checks.
        backend.store().all("meetingMembers").removeIf(m -> "m1".equals(m.get("meeting_id").getAsString()));
        ConferenceActivity activity = meetings();
        ConferencePageFragment first = page(activity, 0);
        // The first page holds 10 of the 13 pending meetings; autoLoadmore requests the remaining
        // 3.
        Backend.waitFor(() -> first.getView().findViewById(R.id.rv_list) != null && rows(first).getData().size() == 10);
        ((SmartRefreshLayout) first.getView().findViewById(R.id.sr_refresh)).autoLoadmore();
        Backend.waitFor(() -> rows(first).getData().size() == 13);
        // A row of page 2 opens its own meeting (the latest start first: m2, n11 … n0).
        clickRow(first, 12);
        Meetings.started(ConferenceMangerActivity.class);
        assertEquals("n0", PrefUtils.getprefUtils().getString("meeting_id", ""));

        ((TabLayout) activity.findViewById(R.id.cf_table)).getTabAt(1).select();
        ConferencePageFragment running = page(activity, 1);
        // The 进行会议 fragment may have no view until its tab is selected, hence the null check.
        Backend.waitFor(() -> running.getView() != null && textShown(running.getView(), "当前没有您要出席的会议"));
    }

    @Test
    public void backFromAMeetingReloadsTheListFromItsFirstPage() {
        addTwelveMeetings();
        ConferenceActivity activity = meetings();
        ConferencePageFragment first = page(activity, 0);
        Backend.waitFor(() -> first.getView().findViewById(R.id.rv_list) != null && rows(first).getData().size() == 10);
        ((SmartRefreshLayout) first.getView().findViewById(R.id.sr_refresh)).autoLoadmore();
        Backend.waitFor(() -> rows(first).getData().size() == 13);

        // What a meeting's detail posts when the user goes back from it.
        EventBus.getDefault().post(new ChangeMessage(""));
        // The reload replaces the 13 rows with a first page of 10, and row 0 opens m2 again,
        // showing the list restarted at its top.
        Backend.waitFor(() -> rows(first).getData().size() == 10);
        clickRow(first, 0);
        Meetings.started(ConferenceMangerActivity.class);
        assertEquals("m2", PrefUtils.getprefUtils().getString("meeting_id", ""));
    }

    private static boolean textShown(View root, String text) {
        // Depth-first search: a TextView, including subclasses such as EditText, matches only if
        // it is visible and holds exactly the text; a ViewGroup is searched only when it is itself
        // visible, so text inside a hidden container never counts, and any other view gives false.
        if (root instanceof android.widget.TextView) {
            return root.getVisibility() == View.VISIBLE && text.equals(((android.widget.TextView) root).getText().toString());
        }
        if (root instanceof android.view.ViewGroup && root.getVisibility() == View.VISIBLE) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (textShown(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void hubShowsTheMeetingAndTheServersMenus() {
        Meetings.login();
        ConferenceMangerActivity hub = Meetings.hub();
        assertEquals("年度工作会议", Meetings.text(hub, R.id.tv_cf_title));
        assertEquals("13800000003", Meetings.text(hub, R.id.tv_cofphone));
        android.widget.GridView grid = hub.findViewById(R.id.mygridview);
        // One cell for each of the 12 entries in Meetings.MENUS that m1 carries.
        assertEquals(12, grid.getAdapter().getCount());

        Meetings.tapMenu(hub, "会议座位");
        Intent seat = Meetings.started(PhotoBrowserActivity.class);
        // The seat image is m1's meeting_seat path with the backend's base address in front of it.
        assertArrayEquals(new String[]{"http://backend.example:9900/files/seat.png"}, seat.getStringArrayExtra("imageUrls"));
        // Opening a menu records it on 1002's membership p1; "9" is the key of 会议座位 in MENUS, and
        // the wait covers the write arriving after the tap.
        Backend.waitFor(() -> "9".equals(Store.str(backend.record("meetingMembers", "p1"), "read_menus")));

        Meetings.tapMenu(hub, "会议导航");
        // meeting_ll is known, but no map app is installed here.
        Backend.waitFor(() -> "未安装地图应用".equals(ShadowToast.getTextOfLatestToast()));

        hub.findViewById(R.id.tv_cofphone).performClick();
        // Tapping the contact phone hands m1's meeting_contacts_phone to ConfsCallPhoneActivity.
        assertEquals("13800000003", Meetings.started(ConfsCallPhoneActivity.class).getStringExtra("phone"));
    }

    @Test
    public void aMeetingNoticeOpensTheHubAndAnUnusableMeetingFails() {
        Meetings.login();
        // As MessageLVAdapter opens a 会议通知 row: meeting_id from its bzid, extra message "hy".
        PrefUtils.getprefUtils().putString("meeting_id", "m2");
        // Only the message extra is set, with no state, and the hub still loads the meeting the
        // pref names.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConferenceMangerActivity.class).putExtra("message", "hy");
        ConferenceMangerActivity hub = Robolectric.buildActivity(ConferenceMangerActivity.class, intent).setup().get();
        Meetings.waitForText(hub, R.id.tv_cf_title, "下周座谈会");

        // A meeting without menus, or one the server no longer has, shows the error page.
        backend.store().find("meetings", "m1").remove("menu_map");
        for (String id : new String[]{"m1", "gone"}) {
            PrefUtils.getprefUtils().putString("meeting_id", id);
            ConferenceMangerActivity failed = Robolectric.buildActivity(ConferenceMangerActivity.class, intent).setup().get();
            Backend.waitFor(() -> textShown(failed.getWindow().getDecorView(), "加载失败，点击重试"));
            // The failed page never shows the menu grid.
            assertTrue(failed.findViewById(R.id.mygridview) == null);
        }
    }
}
