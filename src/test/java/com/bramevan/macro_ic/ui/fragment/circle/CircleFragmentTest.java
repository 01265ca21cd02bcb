/*
 * Robolectric tests drive the 讯聊 contacts against a Backend seeded with linkmen, a department tree
 * and the people of department 11. open() builds MainActivity, taps the fourth tab and its
 * contacts sub-tab, and waits for the CircleFragment nested in MessageFragment; contacts() first
 * stores user 1001. rows() waits until a list holds an exact number of rows and lays it out so its
 * rows can be read and tapped. next() builds the activity of the next started intent. The tests
 * check filtering, a reload after login, refresh, the organisation tree, and the calls that are
 * recorded and those that are refused.
 */
package com.bramevan.macro_ic.ui.fragment.circle;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.MainActivity;
import com.bramevan.macro_ic.ui.activity.circle.CallPhoneActivity;
import com.bramevan.macro_ic.ui.activity.circle.CircleActivity;
import com.bramevan.macro_ic.ui.activity.circle.ContactsActivity;
import com.bramevan.macro_ic.ui.activity.mine.LoginActivity;
import com.bramevan.macro_ic.ui.activity.mine.Mine;
import com.bramevan.macro_ic.ui.fragment.message.MessageFragment;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The contacts of the 讯聊 tab (商友, CircleFragment) as the app reaches them: the frequent contacts
 * with the name filter and pull to refresh, the organisation tree (CircleActivity), the contact
 * card (ContactsActivity) and a call (CallPhoneActivity) that the server records.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleFragmentTest {

    /**
     * Linkman 3 belongs to owner 1002, so user 1001 sees two contacts; the tree test expects only
     * 机关 and 商会 at the top, with 空部门 not listed.
     */
    @Rule
    public Backend backend = new Backend()
            .add("linkmen",
                    "{id:'1', owner_id:'1001', user_id:'1002', user_name:'李四', mobile_no:'13800000002', dept_name:'办公室', position_name:'主任', flag:'0', last_time:'2019-05-20 11:00:00'}",
                    "{id:'2', owner_id:'1001', user_id:'1004', user_name:'赵六', mobile_no:'13800000004', dept_id:'21', dept_name:'汽车商会', position_name:'会长', flag:'1', last_time:'2019-05-18 16:40:00'}",
                    "{id:'3', owner_id:'1002', user_id:'1003', user_name:'王五', last_time:'2019-05-21 08:00:00'}")
            .add("depts", "{dept_id:'1', dept_name:'机关', dept_order:1}", "{dept_id:'2', dept_name:'商会', dept_order:2}",
                    "{dept_id:'9', dept_name:'空部门', dept_order:3}", "{dept_id:'11', dept_name:'办公室', dept_order:1, pid:'1'}",
                    "{dept_id:'12', dept_name:'财务部', dept_order:2, pid:'1'}", "{dept_id:'21', dept_name:'汽车商会', dept_order:1, pid:'2'}")
            .add("deptMembers", "{dept_id:'11', user_id:'1002', user_name:'李四', position_name:'主任', mobile_no:'13800000002'}",
                    "{dept_id:'11', user_id:'1005', user_name:'钱七', position_name:'科员', mobile_no:'13800000005', email:'q@example.com'}");

    /**
     * Kept so tests can pause and resume the main screen, which makes the contact list reload.
     */
    private ActivityController<MainActivity> controller;

    /** The main screen, 讯聊, then its 商友 page, logged in as 1001. */
    private CircleFragment contacts() {
        // Stored before the screen is built, so its first load is for user 1001.
        PrefUtils.getprefUtils().putString("user_id", "1001");
        return open();
    }

    /** The main screen, 讯聊, then its 商友 page. */
    private CircleFragment open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Backend.waitFor(() -> main.getCommonTabLayout() != null);
        ((ViewGroup) main.getCommonTabLayout().getChildAt(0)).getChildAt(3).performClick();
        Backend.waitFor(() -> main.findViewById(R.id.tv_message_tab_contacts) != null);
        main.findViewById(R.id.tv_message_tab_contacts).performClick();
        // The contacts page is a child fragment of MessageFragment, so the wait polls until it
        // exists, has a view and holds its list.
        Backend.waitFor(() -> circle(main) != null && circle(main).getView() != null
                && circle(main).getView().findViewById(R.id.rv_list_two) != null);
        return circle(main);
    }

    /**
     * Searches MessageFragment's child fragment manager and returns null until the page is
     * attached, which the callers' waits rely on.
     */
    private static CircleFragment circle(MainActivity main) {
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                for (Object child : ((MessageFragment) f).getChildFragmentManager().getFragments()) {
                    if (child instanceof CircleFragment) {
                        return (CircleFragment) child;
                    }
                }
            }
        }
        return null;
    }

    /** The list once it holds n rows, laid out so its rows can be tapped. */
    private static RecyclerView rows(View root, int id, int n) {
        // The count must match exactly, so n = 0 can check an empty list.
        Backend.waitFor(() -> root.findViewById(id) != null
                && ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount() == n);
        RecyclerView list = root.findViewById(id);
        // Measuring and laying out at 480×4000 gives every row a view holder;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    private static String name(RecyclerView list, int i, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString();
    }

    private static void tap(RecyclerView list, int i) {
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /**
     * Fails unless the next intent targets the expected class, and builds the activity with that
     * intent so its extras arrive.
     */
    private static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The user's contacts, newest call first; typing filters them by name; a row opens the card. */
    @Test
    public void contactsAreFilteredByNameAndOpenTheCard() {
        View page = contacts().getView();
        RecyclerView list = rows(page, R.id.rv_list_two, 2);
        // Newest call first: 李四's last_time 2019-05-20 is later than 赵六's 2019-05-18, so 李四 is row
        // 0.
        assertEquals("李四", name(list, 0, R.id.tv_circle_name));

        EditText search = page.findViewById(R.id.et_search);
        // "赵" leaves 赵六 alone, and clearing the text restores both rows, so row 1 is 赵六 again.
        search.setText("赵");
        list = rows(page, R.id.rv_list_two, 1);
        search.setText("");
        list = rows(page, R.id.rv_list_two, 2);
        tap(list, 1);

        ContactsActivity card = next(ContactsActivity.class);
        assertEquals("赵六", ((TextView) card.findViewById(R.id.tv_contacts_name)).getText().toString());
        assertEquals("13800000004", ((TextView) card.findViewById(R.id.tv_contacts_phone)).getText().toString());
        // 赵六's dept 21 has parent 2, 商会, which is the title the card shows.
        assertEquals("商会", ((TextView) card.findViewById(R.id.tv_contacts_bm_title)).getText().toString());
    }

    /** A page made while logged out shows the user's contacts once the user has logged in. */
    @Test
    public void aLoginLoadsTheUsersContacts() {
        // The login screen needs a user to match, so one is seeded while no user_id is stored yet,
        // and the page starts empty.
        backend.add("users", Mine.USER);
        View page = open().getView();
        rows(page, R.id.rv_list_two, 0);
        // Pausing before the login and resuming after it is what lets the page reload for the new
        // user.
        controller.pause();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Mine.type(login, R.id.et_login_name, "13800000001");
        Mine.type(login, R.id.et_login_password, "123456");
        Mine.click(login, R.id.bt_login_dl);
        Backend.waitFor(login::isFinishing);
        controller.resume();
        assertEquals("李四", name(rows(page, R.id.rv_list_two, 2), 0, R.id.tv_circle_name));
    }

    @Test
    public void pullToRefreshShowsNewContacts() {
        View page = contacts().getView();
        rows(page, R.id.rv_list_two, 2);
        // The new contact's last_time is the latest, so after the refresh it is expected first
        // among three rows.
        backend.add("linkmen", "{owner_id:'1001', user_id:'1006', user_name:'孙八', last_time:'2019-06-01 08:00:00'}");
        ((SmartRefreshLayout) page.findViewById(R.id.sr_refresh)).autoRefresh();
        assertEquals("孙八", name(rows(page, R.id.rv_list_two, 3), 0, R.id.tv_circle_name));
    }

    /** 组织: top departments with their departments; a department's people; a person's card. */
    @Test
    public void organisationTreeListsADepartmentsPeople() {
        View page = contacts().getView();
        page.findViewById(R.id.rl_zzjg).performClick();
        CircleActivity tree = next(CircleActivity.class);
        View root = tree.findViewById(android.R.id.content);
        // Tapping 机关 expands its two departments under it, giving 机关, 办公室, 财务部, 商会; row 1, 办公室,
        // then lists department 11's people.
        RecyclerView depts = rows(root, R.id.rv_list, 2);
        assertEquals("机关", name(depts, 0, R.id.tv_circle_lv1_name));
        assertEquals("商会", name(depts, 1, R.id.tv_circle_lv1_name));

        tap(depts, 0);
        depts = rows(root, R.id.rv_list, 4);
        assertEquals("财务部", name(depts, 2, R.id.tv_circle_lv2_name));
        tap(depts, 1);
        RecyclerView people = rows(root, R.id.rv_list_two, 2);
        assertEquals("钱七", name(people, 1, R.id.tv_circle_name));
        tap(people, 1);
        // The card intent is started by the tree activity and carries the department, its name and
        // the person's email as extras.
        Intent card = shadowOf(tree).getNextStartedActivity();
        assertEquals(ContactsActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("11", card.getStringExtra("dept_id"));
        assertEquals("办公室", card.getStringExtra("bm"));
        assertEquals("q@example.com", card.getStringExtra("email"));
    }

    /** A call asks for the phone permission, is recorded on the server, dials, and the list follows. */
    @Test
    public void aCallIsRecordedDialledAndMovesTheContactUp() {
        View page = contacts().getView();
        tap(rows(page, R.id.rv_list_two, 2), 1);
        ContactsActivity card = next(ContactsActivity.class);
        card.findViewById(R.id.rl_contacts_call).performClick();
        CallPhoneActivity call = next(CallPhoneActivity.class);

        // The first tap only asks for CALL_PHONE; the system dialog intent is taken off the queue
        // so the next read gets the dial.
        call.findViewById(R.id.tv_callphone_bd).performClick();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(call).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(call).getNextStartedActivity(); // the system's permission dialog
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Called directly with a granted result, as the framework would after the user allows the
        // permission.
        call.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});

        // The dial is an ACTION_CALL for 赵六's number, and the call screen finishes.
        Intent dial = shadowOf(call).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13800000004", dial.getDataString());
        assertTrue(call.isFinishing());
        // The server stamps linkman 2 with a new last_time; the wait ends once it no longer starts
        // with 2019. The record keeps its other fields, and no linkman is added.
        Backend.waitFor(() -> !backend.record("linkmen", "2").get("last_time").getAsString().startsWith("2019"));
        JsonObject called = backend.record("linkmen", "2");
        assertEquals("会长", called.get("position_name").getAsString());
        assertEquals(3, backend.records("linkmen").size());

        // Pause and resume reload the list, so 赵六, now the latest call, moves to row 0.
        controller.pause().resume();
        Backend.waitFor(() -> name(rows(page, R.id.rv_list_two, 2), 0, R.id.tv_circle_name).equals("赵六"));
    }

    /** An empty number is refused with a toast, and nothing is dialled or recorded. */
    @Test
    public void anEmptyNumberIsRefused() {
        // Granting the permission up front means the tap reaches the number check directly.
        PrefUtils.getprefUtils().putString("user_id", "1001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CallPhoneActivity.class)
                .putExtra("phone", "").putExtra("name", "李四").putExtra("called_id", "1002");
        CallPhoneActivity call = Robolectric.buildActivity(CallPhoneActivity.class, intent).setup().get();
        call.findViewById(R.id.tv_callphone_bd).performClick();
        assertEquals("电话号码为空", ShadowToast.getTextOfLatestToast());
        assertTrue(call.isFinishing());
        assertNull(shadowOf(call).getNextStartedActivity());
        // 李四's linkman keeps its seeded time, so the refused call recorded nothing.
        assertEquals("2019-05-20 11:00:00", backend.record("linkmen", "1").get("last_time").getAsString());
    }
}
