/*
 * Robolectric tests of the three ways into the evaluation screens: the home grid's evaluation
 * label, the message tab's system message while logged out, and the evaluation login screen that
 * message leads to. The Backend rule seeds one user, one home menu and one system message, and
 * each test drives real activities against that seed. The app's gate decisions read PrefUtils
 * values that the tests write before each tap, and server answers are stored there too. So the
 * tests poll with Backend.waitFor instead of asserting straight after a click.
 */
package com.bramevan.macro_ic.ui.activity.home.Evaluate;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.MainActivity;
import com.bramevan.macro_ic.ui.activity.message.MessageListActivity;
import com.bramevan.macro_ic.ui.activity.mine.LoginActivity;
import com.bramevan.macro_ic.ui.fragment.home.HomeScreens;
import com.bramevan.macro_ic.ui.fragment.message.MessageTabTest;
import com.bramevan.macro_ic.utils.PrefUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.item;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.next;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ways into 双向评价: the home label (login, role, institution and user type checks), the
 * 讯聊 tab's system message without a login, and the evaluation login with its checks.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluateGateTest {

    /**
     * The user record is what both logins match, by user_name or by user_phone, and it supplies
     * user_type "2" and institution g1 of type "3". The single menu gives the home grid its
     * evaluation label, and the one system message of that type is the row loginFromMessage opens.
     */
    @Rule
    public Backend backend = new Backend()
            .add("users", "{user_id:'2001', user_phone:'13900000001', login_password:'123456', user_name:'江北区政府',"
                    + " user_type:'2', institution_id:'g1', institution_type:'3'}")
            .add("menus", "{menuId:'5', menuName:'双向评价', pid:'-1', isDefault:'1', sequence:1, fileImg:''}")
            .add("sysMessages", "{id:'1', message_type:'双向评价', message_content:'请评价', send_time:'2019-05-01 08:00:00'}");

    /**
     * Clearing the toast first makes the wait end on this tap's own toast, not one left by an
     * earlier tap. peekNextStartedActivity leaves the intent queued, so started() can still check
     * it afterwards.
     */
    private static void tap(GridView grid) {
        ShadowToast.reset();
        item(grid, "双向评价").performClick();
        // the checks run once the server has given the user type
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    /**
     * Waits until the home pager has exactly one page and lays out the home list so its views
     * exist. It then returns the pager's first child as the grid that holds the menu labels.
     */
    private static GridView homeGrid() {
        MainActivity main = HomeScreens.main();
        View page = HomeScreens.home(main).getView();
        ViewPager pages = page.findViewById(R.id.mXSInnerViewPager);
        Backend.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 1);
        HomeScreens.layout(HomeScreens.list(page, R.id.rv_home_list));
        return (GridView) pages.getChildAt(0);
    }

    @Test
    public void homeLabelNeedsLoginRoleInstitutionAndUserType() {
        GridView grid = homeGrid();

        // No user_id is stored yet, so the tap goes to the login screen.
        tap(grid);
        started(LoginActivity.class);

        // a role that may not evaluate; the tap also asks the server for the user type
        PrefUtils.getprefUtils().putString("user_id", "2001");
        PrefUtils.getprefUtils().putString("userRoleType", "RYJSLX_01");
        PrefUtils.getprefUtils().putString("institution_id", "g1");
        tap(grid);
        // With role RYJSLX_01 alone the tap is refused with a toast. The later taps show that
        // RYJSLX_04 is the role that passes, also inside a comma-separated list.
        assertEquals("无评价邀请", ShadowToast.getTextOfLatestToast());
        // The same tap stored the server's user_type, "2" from the seeded user, and the final tap
        // relies on it.
        Backend.waitFor(() -> "2".equals(PrefUtils.getprefUtils().getString("user_type", "")));

        PrefUtils.getprefUtils().putString("userRoleType", "RYJSLX_01,RYJSLX_04");
        PrefUtils.getprefUtils().putString("institution_id", "");
        // The right role with an empty institution_id is still refused.
        tap(grid);
        assertEquals("无评价邀请", ShadowToast.getTextOfLatestToast());

        PrefUtils.getprefUtils().putString("institution_id", "g1");
        // Role, institution and the stored user type are all present now, so the topics screen
        // opens.
        tap(grid);
        started(EvaluateActivity.class);
    }

    /** The first tap after logging in, with no user type stored yet, waits for the server's. */
    @Test
    public void firstTapAfterLoginOpensTheEvaluationWithTheServersUserType() {
        GridView grid = homeGrid();
        PrefUtils.getprefUtils().putString("user_id", "2001");
        // Unlike the first test, no user_type is stored, so the screen opens only after the
        // server's answer arrives; tap() waits for that start.
        PrefUtils.getprefUtils().putString("userRoleType", "RYJSLX_04");
        PrefUtils.getprefUtils().putString("institution_id", "g1");
        tap(grid);
        started(EvaluateActivity.class);
    }

    /**
     * Logged out, the 讯聊 tab's 系统通知 row lists the cached system message; a 双向评价 one opens the
     * evaluation login.
     */
    private static EvaluateLoginActivity loginFromMessage() {
        // Built without a user_id, so the app is logged out. The tab layout appears later, hence
        // the wait.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.waitFor(() -> main.getCommonTabLayout() != null);
        MessageTabTest.tab(main, 3);
        ListView counts = MessageTabTest.countList(main, 1);
        // The first row of the counts list is the system notice group.
        assertEquals("系统通知", ((TextView) counts.getAdapter().getView(0, null, counts)
                .findViewById(R.id.tv_title)).getText().toString());
        // AdapterView.performItemClick accepts a null view, and the item listener opens the
        // message list for position 0.
        counts.performItemClick(null, 0, 0);
        MessageListActivity list = next(MessageListActivity.class);
        // Waits until the list view exists and its adapter holds the one seeded system message.
        Backend.waitFor(() -> list.findViewById(R.id.lv_message_ms) != null
                && ((ListView) list.findViewById(R.id.lv_message_ms)).getAdapter().getCount() == 1);
        ListView rows = list.findViewById(R.id.lv_message_ms);
        // The row is built straight from the adapter and its ll_message area is clicked. Because
        // the app is logged out, it shows a login prompt and opens the evaluation login instead of
        // the evaluation.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.ll_message).performClick();
        assertEquals("您还未登录账号", ShadowToast.getTextOfLatestToast());
        return next(EvaluateLoginActivity.class);
    }

    /**
     * Both fields are set before the button click, so each call replaces whatever the previous
     * attempt typed.
     */
    private static void login(EvaluateLoginActivity login, String name, String password) {
        ((EditText) login.findViewById(R.id.et_login_name_eva)).setText(name);
        ((EditText) login.findViewById(R.id.et_login_password_eva)).setText(password);
        login.findViewById(R.id.bt_login_dl_eva).performClick();
    }

    @Test
    public void evaluationLoginChecksItsFieldsThenLogsInByName() {
        EvaluateLoginActivity login = loginFromMessage();
        Backend.idle();
        // A single space is rejected as an empty name, so the name is trimmed before the check.
        login(login, " ", "123456");
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());
        login(login, "江北区政府", " ");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // "12345 " has six characters but counts as five, so the password is trimmed before the
        // six-character minimum is applied.
        login(login, "江北区政府", "12345 ");
        assertEquals("密码不能小于6位数!", ShadowToast.getTextOfLatestToast());
        // This passes the local checks, so it reaches the server, which rejects the wrong password
        // asynchronously.
        login(login, "江北区政府", "654321");
        Backend.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        login(login, "江北区政府", "123456");
        // A good login finishes the login screen and opens the topics. The prefs checked below
        // come from the seeded user's institution fields and name.
        Backend.waitFor(login::isFinishing);
        started(EvaluateActivity.class);
        assertEquals("g1", PrefUtils.getprefUtils().getString("institution_id", ""));
        assertEquals("3", PrefUtils.getprefUtils().getString("institution_type", ""));
        assertEquals("江北区政府", PrefUtils.getprefUtils().getString("active_name", ""));
    }

    /** The third way (手机号码) sends the name field as the phone. */
    @Test
    public void thirdLoginTypeIsThePhone() {
        EvaluateLoginActivity login = loginFromMessage();
        Spinner type = login.findViewById(R.id.sp_eva);
        // Position 2 is the third login type. The name field's hint and its empty-field message
        // follow the selection.
        type.setSelection(2);
        // The hint is read only after a layout pass and an idle backend.
        HomeScreens.layout(login.getWindow().getDecorView());
        Backend.idle();
        assertEquals("请输入手机号码", ((EditText) login.findViewById(R.id.et_login_name_eva)).getHint().toString());
        login(login, "", "123456");
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());

        // The name field now matches the user's user_phone rather than user_name.
        login(login, "13900000001", "123456");
        Backend.waitFor(login::isFinishing);
        started(EvaluateActivity.class);
        assertEquals("g1", PrefUtils.getprefUtils().getString("institution_id", ""));
    }
}
