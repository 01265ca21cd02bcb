/*
 * Checks the home tab's ways out to other screens: the header tiles with their login gate, the
 * version check at start with its download dialog, the scanner's result and the region picker's
 * label. Each test builds MainActivity through HomeScreens.main and clicks views on the tab's
 * page. It checks what opened by taking intents from the application shadow's queue, so each
 * started() call must match the next screen in order. The Backend rule starts empty, and each test
 * adds what it needs, such as a version record or a stored file, before the screen is built.
 * Storage permissions are granted before main() wherever the download path runs.
 */
package com.bramevan.macro_ic.ui.fragment.home;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.MainActivity;
import com.bramevan.macro_ic.ui.activity.ZCFGActivity;
import com.bramevan.macro_ic.ui.activity.circle.AreaActivity;
import com.bramevan.macro_ic.ui.activity.home.ConFerence.ConferenceActivity;
import com.bramevan.macro_ic.ui.activity.home.ConFerence.SigninHyActivity;
import com.bramevan.macro_ic.ui.activity.home.EnterpriseMineActivity;
import com.bramevan.macro_ic.ui.activity.home.EnterpriseSoundsActivity;
import com.bramevan.macro_ic.ui.activity.home.HdManger.HdListActivity;
import com.bramevan.macro_ic.ui.activity.home.NoticeActivity;
import com.bramevan.macro_ic.ui.activity.home.OrganizationActivity;
import com.bramevan.macro_ic.ui.activity.home.SaoMaActivity;
import com.bramevan.macro_ic.ui.activity.home.ShareInfomationActivity;
import com.bramevan.macro_ic.ui.activity.mine.LoginActivity;
import com.bramevan.macro_ic.utils.PrefUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.main;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.next;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.row;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rest of the 首页 tab: its header tiles, the update check with its download, the scan
 * result, and the area label set from the region picker.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * Starts empty, so the version check at start finds an update only in the tests that add a
     * versions record first.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Lays out the home list first, so the header's tiles are measured and drawn before a test
     * clicks them.
     */
    private static View page(MainActivity main) {
        View page = HomeScreens.home(main).getView();
        HomeScreens.layout(HomeScreens.list(page, R.id.rv_home_list));
        return page;
    }

    @Test
    public void headerTilesOpenTheirScreens() {
        MainActivity main = main();
        View page = page(main);
        // With no user id stored yet, tile three sends the user to LoginActivity with a toast,
        // which is why the prefs below are set only after this check.
        page.findViewById(R.id.fr_home_head_menu_three).performClick();
        started(LoginActivity.class);
        assertEquals("您还未登录", ShadowToast.getTextOfLatestToast());

        PrefUtils.getprefUtils().putString("user_id", "1002");
        // The role types are one comma-separated string; with both set and a user id stored, each
        // tile is expected to open its own screen.
        PrefUtils.getprefUtils().putString("userRoleType", "RYJSLX_01,RYJSLX_02");
        // tiles and screens are parallel arrays, so index i of one must pair with index i of the
        // other. Both home_more and menu one lead to ShareInfomationActivity.
        int[] tiles = {R.id.home_more, R.id.fr_home_head_menu_one, R.id.fr_home_head_menu_two, R.id.fr_home_head_menu_three,
                R.id.fr_home_head_menu_four, R.id.fr_home_head_menu_five, R.id.fr_home_head_menu_six,
                R.id.fr_home_head_menu_seven, R.id.fr_home_head_menu_eight};
        Class<?>[] screens = {ShareInfomationActivity.class, ShareInfomationActivity.class, ZCFGActivity.class,
                EnterpriseSoundsActivity.class, EnterpriseMineActivity.class, NoticeActivity.class, ConferenceActivity.class,
                HdListActivity.class, OrganizationActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            page.findViewById(tiles[i]).performClick();
            // asSubclass turns the Class<?> array element back into an Activity type for
            // started().
            started(screens[i].asSubclass(Activity.class));
        }
    }

    /** A forced update: no way out but the download, which is saved and checked before installing. */
    @Test
    public void forcedUpdateDownloadsTheNewVersion() throws Exception {
        // These bytes are only read back byte for byte from Downloads; the test also expects them
        // to be refused for install.
        byte[] apk = "not a signed package".getBytes("UTF-8");
        String name = backend.store().putFile(".apk", apk);
        // is_force '1' is what leaves the dialog without a cancel button, as checked below.
        backend.add("versions", "{channal:'2', version:'9.0.0', is_force:'1', url:'/files/" + name + "', introduce:'修复问题'}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main();
        // The update dialog appears only after the versions reply, so the test waits for it rather
        // than reading it at once.
        Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复问题", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_cancle).getVisibility());

        dialog.findViewById(R.id.btn_sure).performClick();
        // The latest dialog after the click is the progress dialog, and its closing marks the end
        // of the download.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        Backend.waitFor(() -> !progress.isShowing());
        // The file lands as macro_ic.apk in the public Downloads directory.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "macro_ic.apk");
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        // not signed like this app: the installer is not started
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** An optional update can be declined; a failed download offers the browser. */
    @Test
    public void failedDownloadOffersTheBrowser() {
        // The url names no stored file, so the download fails; is_force '0' keeps the cancel
        // button visible.
        backend.add("versions", "{channal:'2', version:'9.0.0', is_force:'0', url:'/files/gone.apk', introduce:'新功能'}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main();
        Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_cancle).getVisibility());
        dialog.findViewById(R.id.btn_sure).performClick();

        Backend.waitFor(() -> "下载新版本失败,请切换其他下载渠道".equals(ShadowToast.getTextOfLatestToast()));
        // The offer after the failure toast is a support-library AlertDialog, hence the cast to
        // the v7 type before its positive button is pressed.
        android.support.v7.app.AlertDialog offer = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.idle();
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The browser gets the backend's base address joined to the record's url path.
        assertEquals(Uri.parse("http://backend.example:9900/files/gone.apk"), browser.getData());
    }

    /** Scans a code: the scanner opens for its result, which the home tab then handles. */
    private static void scan(MainActivity main, String code) {
        // The right toolbar button starts SaoMaActivity for a result. receiveResult answers that
        // request through the intent started() just took from the queue, carrying result_type and
        // the scanned string.
        page(main).findViewById(R.id.tool_bar_title_right_sys).performClick();
        shadowOf(main).receiveResult(started(SaoMaActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("result_type", SaoMaActivity.RESULT_SUCCESS).putExtra("result_string", code));
    }

    /** The scanner's result: a meeting or activity sign-in, a web link, or a code of another app. */
    @Test
    public void scanResultOpensWhatTheCodeNames() {
        MainActivity main = main();
        // A meeting_id code stores the id under its own key with sign_type hy, and an activity_id
        // code does the same with hd; both open SigninHyActivity.
        scan(main, "meeting_id:8001");
        started(SigninHyActivity.class);
        assertEquals("8001", PrefUtils.getprefUtils().getString("meeting_id", ""));
        assertEquals("hy", PrefUtils.getprefUtils().getString("sign_type", ""));
        scan(main, "activity_id:8101");
        started(SigninHyActivity.class);
        assertEquals("8101", PrefUtils.getprefUtils().getString("activity_id", ""));
        assertEquals("hd", PrefUtils.getprefUtils().getString("sign_type", ""));
        // A plain link opens a viewer with the link as its data.
        scan(main, "https://example.org/a");
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Uri.parse("https://example.org/a"), link.getData());
        scan(main, "hello");
        assertEquals("非智能工商联二维码", ShadowToast.getTextOfLatestToast());
        // An unknown code only shows a toast; the null check proves nothing was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A web link that merely mentions a sign-in key is still a link. */
    @Test
    public void scannedLinkWithASignInKeyOpensTheBrowser() {
        MainActivity main = main();
        scan(main, "https://example.org/sign?meeting_id=8001");
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Uri.parse("https://example.org/sign?meeting_id=8001"), link.getData());
        // The empty meeting_id pref shows that no sign-in id was taken out of the link.
        assertEquals("", PrefUtils.getprefUtils().getString("meeting_id", ""));
    }

    @Test
    public void regionPickerSetsTheAreaLabel() {
        MainActivity main = main();
        View page = page(main);
        TextView label = page.findViewById(R.id.tool_bar_iv);
        label.performClick();
        // next() builds AreaActivity from the intent the label's click started, so the picker runs
        // as a real screen.
        AreaActivity area = next(AreaActivity.class);
        RecyclerView grid = area.findViewById(R.id.mRecycleView);
        // The first tap on row 0 sets the province text to 重庆市. Two more taps, row 0 and then row
        // 1, make the picker finish and the home label show 江北区.
        row(grid, 0).performClick();
        assertEquals("重庆市", ((TextView) area.findViewById(R.id.tv_province)).getText().toString());
        row(grid, 0).performClick();
        row(grid, 1).performClick();
        assertTrue(area.isFinishing());
        assertEquals("江北区", label.getText().toString());
    }
}
