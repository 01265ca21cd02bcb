/*
 * Drives the registration screen through its three steps against the Backend rule, which starts
 * each test with Mine.USER as the only user. toPasswordStep does the shared walk: it types the
 * phone, requests a code, reads that code back from the backend, types it and waits for the
 * password panel. Each test then checks a different ending. The first reaches registration from
 * the 我的 tab through the login screen and logs in with the new account afterwards. The other two
 * build the activity directly and check refusals, the back button between steps and a phone the
 * server already holds.
 */
package com.bramevan.macro_ic.ui.activity.mine;

import android.view.View;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * Registering a new phone in three steps (phone, code, password), then logging in with it.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistActivityTest {

    /**
     * An 11-digit phone that is not in the seeded store, so registration with it can succeed; the
     * taken-phone case uses 13800000001 instead.
     */
    private static final String PHONE = "13900000009";

    /**
     * JUnit makes a new test instance per test, so every test starts with a new store holding only
     * Mine.USER, and no record carries over from one test to another.
     */
    @Rule
    public Backend backend = new Backend().add("users", Mine.USER);

    /**
     * The same button advances every step, so one helper serves all three.
     */
    private static void next(RegistActivity regist) {
        Mine.click(regist, R.id.bt_regist_zc);
    }

    /** Up to the password step: phone, code requested, code typed. */
    private String toPasswordStep(RegistActivity regist) {
        Mine.type(regist, R.id.et_regist_phone, PHONE);
        next(regist);
        assertEquals(View.VISIBLE, regist.findViewById(R.id.lin_code).getVisibility());
        Mine.click(regist, R.id.tv_regist_yzm);
        // Waits for two things before typing the code: the backend has issued a code, and the
        // request button is disabled, which shows the activity has handled the answer.
        Backend.waitFor(() -> backend.smsCode(PHONE) != null && !regist.findViewById(R.id.tv_regist_yzm).isEnabled());
        // The code is read from the backend rather than assumed, so the test does not depend on
        // how codes are made.
        String code = backend.smsCode(PHONE);
        Mine.type(regist, R.id.et_regist_yzm, code);
        next(regist);
        assertEquals(View.VISIBLE, regist.findViewById(R.id.lin_pwd).getVisibility());
        // Returned so a caller can later type a code that is sure to differ from it.
        return code;
    }

    @Test
    public void registerANewPhoneThenLogInWithIt() {
        // With no login set up, the 我的 tab's user area opens LoginActivity, and its right toolbar
        // title opens registration.
        Mine.meTab().getView().findViewById(R.id.lin_user).performClick();
        LoginActivity login = Mine.next(LoginActivity.class);
        Mine.click(login, R.id.tool_bar_title_right);
        final RegistActivity regist = Mine.next(RegistActivity.class);
        toPasswordStep(regist);
        Mine.type(regist, R.id.et_regist_password, "abc123");
        Mine.type(regist, R.id.et_sure_password, "abc123");
        // The passwords match but the agreement box is not ticked yet, so the form stops with the
        // agreement toast.
        next(regist);
        assertEquals("请阅读勾选用户协议", ShadowToast.getTextOfLatestToast());
        Mine.click(regist, R.id.check_regist_xy);
        next(regist);
        // A successful registration finishes the activity; the new record is then looked up by its
        // phone.
        Backend.waitFor(regist::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        JsonObject user = backend.store().findBy("users", "user_phone", PHONE);
        assertNotNull(user);

        // This is the same LoginActivity instance that opened registration. A password one
        // character off is tried first and must leave no user_id in prefs.
        Mine.type(login, R.id.et_login_name, PHONE);
        Mine.type(login, R.id.et_login_password, "abc124");
        Mine.click(login, R.id.bt_login_dl);
        // The wrong-password answer arrives asynchronously, so the test waits on the toast instead
        // of asserting at once.
        Backend.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(PrefUtils.getprefUtils().getString("user_id", null));
        Mine.type(login, R.id.et_login_password, "abc123");
        Mine.click(login, R.id.bt_login_dl);
        Backend.waitFor(login::isFinishing);
        // The stored user_id must equal the id the backend gave the new record, which shows the
        // login used that record.
        assertEquals(user.get("user_id").getAsString(), PrefUtils.getprefUtils().getString("user_id", null));
    }

    @Test
    public void aConfirmationThatDiffersIsRefused() {
        // Built directly, without the tab and login path, since only the form is under test.
        final RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        toPasswordStep(regist);
        Mine.type(regist, R.id.et_regist_password, "abc123");
        Mine.type(regist, R.id.et_sure_password, "abc124");
        Mine.click(regist, R.id.check_regist_xy);
        next(regist);
        // A differing confirmation is refused: the activity stays open and no user with PHONE is
        // stored.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(regist.isFinishing());
        assertNull(backend.store().findBy("users", "user_phone", PHONE));
    }

    @Test
    public void stepChecksAWrongCodeAndATakenPhoneAreRefused() {
        final RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        // Each agreement link starts its own page, and Mine.started is checked after each click.
        Mine.click(regist, R.id.tv_regist_yhxy);
        assertEquals(UserProtocolActivity.class.getName(), Mine.started());
        Mine.click(regist, R.id.tv_regist_yszc);
        assertEquals(PrivacyPolicyActivity.class.getName(), Mine.started());
        // Ten digits, one short of 11, so the phone step refuses it.
        Mine.type(regist, R.id.et_regist_phone, "1390000000");
        next(regist);
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        // With the same 10-digit phone still in the field, the code button refuses with its own
        // enter-the-phone toast.
        Mine.click(regist, R.id.tv_regist_yzm);
        assertEquals("请先输入手机号", ShadowToast.getTextOfLatestToast());
        Mine.type(regist, R.id.et_regist_phone, PHONE);
        // This next accepts PHONE and shows the code step; the second next, with the code field
        // empty, is refused.
        next(regist);
        next(regist);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // toPasswordStep works from here too, because it only asserts that each panel shows after
        // its next.
        String code = toPasswordStep(regist);
        // Five characters, one short of the six the password step requires.
        Mine.type(regist, R.id.et_regist_password, "abc12");
        next(regist);
        assertEquals("密码不能小于6位数", ShadowToast.getTextOfLatestToast());

        // Back from the password step returns to the code step, and the form goes on from there
        Mine.click(regist, R.id.tool_bar_iv);
        assertEquals(View.VISIBLE, regist.findViewById(R.id.lin_code).getVisibility());
        assertEquals(View.GONE, regist.findViewById(R.id.lin_pwd).getVisibility());
        assertFalse(regist.isFinishing());
        // Types a code that surely differs from the real one: "000000", or "111111" when the real
        // code is "000000".
        Mine.type(regist, R.id.et_regist_yzm, code.equals("000000") ? "111111" : "000000");
        next(regist);
        // The code step does not check the code itself: the password panel shows even for the
        // wrong one.
        assertEquals(View.VISIBLE, regist.findViewById(R.id.lin_pwd).getVisibility());
        Mine.type(regist, R.id.et_regist_password, "abc123");
        Mine.type(regist, R.id.et_sure_password, "abc123");
        Mine.click(regist, R.id.check_regist_xy);
        next(regist);
        // The wrong code is refused only once the registration is submitted, and that answer comes
        // asynchronously.
        Backend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // a phone already registered: the server's message
        Mine.click(regist, R.id.tool_bar_iv);
        // Back at the code step, the phone is replaced with 13800000001 and a new code is
        // requested for it.
        Mine.type(regist, R.id.et_regist_phone, "13800000001");
        Mine.click(regist, R.id.tv_regist_yzm);
        Backend.waitFor(() -> backend.smsCode("13800000001") != null);
        Mine.type(regist, R.id.et_regist_yzm, backend.smsCode("13800000001"));
        next(regist);
        Mine.type(regist, R.id.et_regist_password, "abc123");
        Mine.type(regist, R.id.et_sure_password, "abc123");
        // The agreement box is still ticked from before, so this submit reaches the server, which
        // answers with the taken-phone message.
        next(regist);
        Backend.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(regist.isFinishing());
        // The store still holds only the seeded user: neither the wrong-code attempt nor the
        // taken-phone attempt added a record.
        assertEquals(1, backend.records("users").size());
    }
}
