/*
 * Checks LoginActivity against a backend holding USER in three ways: password login from the 我的
 * tab, refusals of bad input or a wrong password, and login by SMS code. A success must finish the
 * screen and leave the session in PrefUtils, and the tab that started the login must redraw. A
 * refusal must leave user_id unset. Local checks are read straight after Mine.click; server
 * answers are awaited with Backend.waitFor.
 */
package com.bramevan.macro_ic.ui.activity.mine;

import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.fragment.mine.MeNewFragment;
import com.bramevan.macro_ic.utils.PrefUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

/**
 * Logging in from the 我的 tab, with the password or with an SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public Backend backend = new Backend().add("users", Mine.USER);

    /**
     * The default is null, so assertNull proves that a key was never written.
     */
    private static String pref(String key) {
        return PrefUtils.getprefUtils().getString(key, null);
    }

    /**
     * In code mode the password field carries the SMS code, so this works for both modes.
     */
    private static void loginWith(LoginActivity login, String phone, String secret) {
        Mine.type(login, R.id.et_login_name, phone);
        Mine.type(login, R.id.et_login_password, secret);
        Mine.click(login, R.id.bt_login_dl);
    }

    @Test
    public void passwordLoginStoresTheSessionAndRedrawsTheTab() {
        final MeNewFragment tab = Mine.meTab();
        // Tapping the user row while logged out starts the login screen, which Mine.next then
        // builds.
        tab.getView().findViewById(R.id.lin_user).performClick();
        final LoginActivity login = Mine.next(LoginActivity.class);
        loginWith(login, "13800000001", "123456");
        Backend.waitFor(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1001", pref("user_id"));
        assertEquals("13800000001", pref("user_phone"));
        assertEquals("张三", pref("active_name"));
        // Compares against the stored token instead of the literal t1, so it matches whatever the
        // record holds.
        assertEquals(backend.record("users", "1001").get("token").getAsString(), pref("token"));
        // The same tab object must show the new name without being rebuilt.
        Backend.waitFor(() -> "张三".equals(tab.getView().<TextView>findViewById(R.id.tv_me_name)
                .getText().toString()));
        // the next login screen offers the phone used
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A fresh login screen must be prefilled with the phone last used.
        assertEquals("13800000001", ((TextView) again.findViewById(R.id.et_login_name)).getText().toString());
    }

    @Test
    public void badInputAndAWrongPasswordAreRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Mine.click(login, R.id.bt_xy);
        assertEquals(UserProtocolActivity.class.getName(), Mine.started());
        Mine.click(login, R.id.bt_zhengce);
        assertEquals(PrivacyPolicyActivity.class.getName(), Mine.started());
        // Ten digits fail the 11-digit check; the next attempt's five characters fail the
        // 6-character minimum.
        loginWith(login, "1380000000", "123456");
        assertEquals("请输入11位手机号!", ShadowToast.getTextOfLatestToast());
        loginWith(login, "13800000001", "12345");
        assertEquals("密码不能小于6位数!", ShadowToast.getTextOfLatestToast());
        // 654321 is well formed but wrong, so only the server's answer can refuse it.
        loginWith(login, "13800000001", "654321");
        Backend.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(pref("user_id"));
    }

    @Test
    public void smsCodeLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches the screen to SMS code login.
        Mine.click(login, R.id.bt_change);
        Mine.type(login, R.id.et_login_name, "13800000001");
        Mine.click(login, R.id.bt_code);
        Backend.waitFor(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code button must be disabled after a successful send.
        assertFalse(login.findViewById(R.id.bt_code).isEnabled());
        String code = backend.smsCode("13800000001");

        Mine.type(login, R.id.et_login_password, "12345");
        Mine.click(login, R.id.bt_login_dl);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Picks a six-digit code that is sure to differ from the issued one: 111111 if the issued
        // code is 000000, otherwise 000000.
        Mine.type(login, R.id.et_login_password, code.equals("000000") ? "111111" : "000000");
        Mine.click(login, R.id.bt_login_dl);
        Backend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(pref("user_id"));

        Mine.type(login, R.id.et_login_password, code);
        Mine.click(login, R.id.bt_login_dl);
        Backend.waitFor(login::isFinishing);
        assertEquals("1001", pref("user_id"));
        // After a code login the stored token must be non-empty.
        assertNotEquals("", pref("token"));
    }
}
