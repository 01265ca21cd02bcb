/*
 * Tests the two-step password change. In step one, ModifyPasswordActivity takes a phone and an SMS
 * code. In step two, ModifyPasswordActivityTwo takes the new password twice and saves it for the
 * phone passed as USERPHONE. One test walks both steps from the settings screen; the others check
 * step one's refusals, reached from 忘记密码 on the login, and step two's refusals when started
 * directly with an unregistered phone. password() reads login_password from the backend store, so
 * both success and failure are judged by what the server holds.
 */
package com.bramevan.macro_ic.ui.activity.mine;

import android.content.Intent;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Changing the password by SMS code in two steps, from the settings (or 忘记密码 on the login).
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordActivityTest {

    @Rule
    public Backend backend = new Backend().add("users", Mine.USER);

    /**
     * Reads user 1001 straight from the store; 123456 is the value seeded by USER.
     */
    private String password() {
        return backend.store().find("users", "1001").get("login_password").getAsString();
    }

    @Test
    public void changeThePasswordFromTheSettings() {
        Mine.loggedIn();
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        Mine.click(set, R.id.tv_personal_password);
        final ModifyPasswordActivity one = Mine.next(ModifyPasswordActivity.class);
        // While logged in, step one is prefilled with the session's phone.
        assertEquals("13800000001", ((TextView) one.findViewById(R.id.et_mofifypasswordone_phone))
                .getText().toString());
        Mine.click(one, R.id.tv_mofifypasswordone_yzm);
        // The code button turns disabled once the code is sent, so by then smsCode has a value.
        Backend.waitFor(() -> !one.findViewById(R.id.tv_mofifypasswordone_yzm).isEnabled());
        Mine.type(one, R.id.et_mofifypasswordone_yzm, backend.smsCode("13800000001"));
        Mine.click(one, R.id.bt_modifypasswordone_xyb);
        // A correct code finishes step one and starts step two, which Mine.next then picks up.
        Backend.waitFor(one::isFinishing);

        final ModifyPasswordActivityTwo two = Mine.next(ModifyPasswordActivityTwo.class);
        Mine.type(two, R.id.et_mofifypasswordtwo_ps, "newpass1");
        Mine.type(two, R.id.et_mofifypasswordtwo_pstwo, "newpass2");
        Mine.click(two, R.id.bt_modifypasswordone_qdxg);
        // Mismatched entries are refused without saving anything.
        assertEquals("确定密码和新密码不统一", ShadowToast.getTextOfLatestToast());
        Mine.type(two, R.id.et_mofifypasswordtwo_pstwo, "newpass1");
        Mine.click(two, R.id.bt_modifypasswordone_qdxg);
        Backend.waitFor(two::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass1", password());
    }

    @Test
    public void stepOneRefusesAShortPhoneOrCodeAndAWrongCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Mine.click(login, R.id.tv_forget_pwd);
        ModifyPasswordActivity one = Mine.next(ModifyPasswordActivity.class);
        // A 10-digit phone: the code button refuses it with 请先输入手机号, while 下一步 gives the 11-digit
        // message.
        Mine.type(one, R.id.et_mofifypasswordone_phone, "1380000000");
        Mine.click(one, R.id.tv_mofifypasswordone_yzm);
        assertEquals("请先输入手机号", ShadowToast.getTextOfLatestToast());
        Mine.click(one, R.id.bt_modifypasswordone_xyb);
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        Mine.type(one, R.id.et_mofifypasswordone_phone, "13800000001");
        // A three-character code is refused with 请输入验证码.
        Mine.type(one, R.id.et_mofifypasswordone_yzm, "123");
        Mine.click(one, R.id.bt_modifypasswordone_xyb);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        Mine.click(one, R.id.tv_mofifypasswordone_yzm);
        // This path does not check the button, so it waits for the issued code itself.
        Backend.waitFor(() -> backend.smsCode("13800000001") != null);
        // Chooses 111111 when the issued code is 000000 and 000000 otherwise, so the code is
        // always wrong.
        Mine.type(one, R.id.et_mofifypasswordone_yzm, backend.smsCode("13800000001").equals("000000") ? "111111" : "000000");
        Mine.click(one, R.id.bt_modifypasswordone_xyb);
        Backend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(one.isFinishing());
        // The wrong code leaves the seeded password unchanged.
        assertEquals("123456", password());
    }

    @Test
    public void stepTwoRefusesAShortOrMissingPasswordAndAnUnknownPhone() {
        // 13700000000 belongs to no stored user.
        ModifyPasswordActivityTwo two = Robolectric.buildActivity(ModifyPasswordActivityTwo.class,
                new Intent().putExtra(ModifyPasswordActivityTwo.USERPHONE, "13700000000")).setup().get();
        // The toasts come in this order: first the length of the new password, then the missing
        // confirmation, and only then the server's answer.
        Mine.type(two, R.id.et_mofifypasswordtwo_ps, "12345");
        Mine.click(two, R.id.bt_modifypasswordone_qdxg);
        assertEquals("密码不能小于6位数", ShadowToast.getTextOfLatestToast());
        Mine.type(two, R.id.et_mofifypasswordtwo_ps, "123456");
        Mine.click(two, R.id.bt_modifypasswordone_qdxg);
        assertEquals("请输入确定密码", ShadowToast.getTextOfLatestToast());
        Mine.type(two, R.id.et_mofifypasswordtwo_pstwo, "123456");
        Mine.click(two, R.id.bt_modifypasswordone_qdxg);
        // Passing the local checks, the submit reaches the server, which refuses the unknown
        // phone, so the screen stays open.
        Backend.waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(two.isFinishing());
    }
}
