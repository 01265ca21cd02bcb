/*
 * Opens the settings screen as the logged-in Mine.USER (record "1001") and drives its controls
 * against the Backend rule. open() waits until the phone appears, which shows the profile answer
 * has been applied. isPublic reads the backend record, so switch changes are checked where they
 * are stored. One test walks the public switch, cache cleaning, the background-service dialog,
 * sharing and both agreement pages; the other logs out and checks that both the server token and
 * the local prefs are cleared.
 */
package com.bramevan.macro_ic.ui.activity.mine;

import android.app.AlertDialog;
import android.provider.Settings;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.view.PopShare;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings (我的 tab, the gear while logged in): the public-profile switch, the cache, the
 * background service, sharing, the agreement pages and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    @Rule
    public Backend backend = new Backend().add("users", Mine.USER);

    private SetActivity open() {
        Mine.loggedIn();
        // Login is set in prefs first, so the activity's setup loads Mine.USER's profile.
        final SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        // Waiting for the phone makes sure the profile answer has arrived before any control is
        // touched.
        Backend.waitFor(() -> "13800000001".equals(((TextView) set.findViewById(R.id.tv_personal_phone)).getText()
                .toString()));
        return set;
    }

    private String isPublic() {
        // Returns the stored flag as a string ("0" or "1"), so a toggle is checked by what the
        // backend actually holds.
        return backend.record("users", "1001").get("is_public").getAsString();
    }

    @Test
    public void settingsSwitchCacheServiceShareAndAgreements() {
        final SetActivity set = open();
        SwitchButton publicSwitch = set.findViewById(R.id.switch_set_kg);
        // Checked at the start. The first tap stores "0" and the second stores "1" again, each
        // written asynchronously, hence the waits.
        assertTrue(publicSwitch.isChecked());
        Mine.click(set, R.id.switch_set_kg);
        Backend.waitFor(() -> "0".equals(isPublic()));
        Mine.click(set, R.id.switch_set_kg);
        Backend.waitFor(() -> "1".equals(isPublic()));

        // The first clean empties the size label and toasts completion; a second clean, with
        // nothing left to clean, toasts that there is no cache.
        Mine.click(set, R.id.rl_clean);
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) set.findViewById(R.id.tv_clean)).getText().toString());
        Mine.click(set, R.id.rl_clean);
        assertEquals("暂无缓存", ShadowToast.getTextOfLatestToast());

        Mine.click(set, R.id.rl_set_htfw);
        // Tapping the service row writes "openjpush" under the key "closejpush" before the
        // dialog's confirm button opens the system settings.
        assertEquals("openjpush", PrefUtils.getprefUtils().getString("closejpush", ""));
        AlertDialog service = ShadowAlertDialog.getLatestAlertDialog();
        service.findViewById(R.id.btn_sure).performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(set).getNextStartedActivity().getAction());

        Mine.click(set, R.id.re_me_gorz);
        // Sharing shows a PopShare dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PopShare);

        // Each agreement page must show non-empty text. The settings screen stays usable after the
        // first page opens, and back on the policy page finishes it.
        Mine.click(set, R.id.bt_xy);
        UserProtocolActivity protocol = Mine.next(UserProtocolActivity.class);
        assertFalse(((TextView) protocol.findViewById(R.id.tv_userprotocol_yhxy)).getText().toString().isEmpty());
        Mine.click(set, R.id.bt_zhengce);
        PrivacyPolicyActivity policy = Mine.next(PrivacyPolicyActivity.class);
        assertFalse(((TextView) policy.findViewById(R.id.tv_privacypolicy_yszc)).getText().toString().isEmpty());
        Mine.click(policy, R.id.tool_bar_iv);
        assertTrue(policy.isFinishing());
    }

    @Test
    public void logOutClearsTheSessionAndOpensTheLogin() {
        final SetActivity set = open();
        Mine.click(set, R.id.bt_set_loginout);
        Backend.waitFor(set::isFinishing);
        assertEquals("已退出", ShadowToast.getTextOfLatestToast());
        // Logging out empties the token held by the backend record, and removes user_id and token
        // from prefs, so the null defaults come back.
        assertEquals("", backend.record("users", "1001").get("token").getAsString());
        assertNull(PrefUtils.getprefUtils().getString("user_id", null));
        assertNull(PrefUtils.getprefUtils().getString("token", null));
        // LoginActivity is started after the logout.
        Mine.next(LoginActivity.class);
    }
}
