/*
 * Robolectric tests for the talent detail screen (PersonnelDelActivity), run against a fake
 * backend rule that holds one talent record. Each test opens the page with the same intent a board
 * row sends, then waits for the asynchronous load before it checks the views. From there the tests
 * drive two flows. The first unlocks contacts: without a user_id the page sends the user to login,
 * and with one it asks for a picture code. The second is the complaint menu, which leads into
 * TouSuActivity, its field checks, its submission and a refusal from the server. The backend
 * store, the user_id preference and the seeded DialogUtils Random are shared between these steps.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.mine.LoginActivity;
import com.bramevan.macro_ic.utils.DialogUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A talent's page (人才详情): what each board shows, unlocking the contacts with the picture code,
 * and the complaint or appeal form opened from its menu.
 */
@RunWith(RobolectricTestRunner.class)
public class TalentDetailTest {

    /**
     * The backend holds only talent s1, so any other id, such as s9, takes the server's not-found
     * path. recommend_index 3.5 is the value the rating bar must show, and phone_number and qq_WX
     * stay hidden until the contacts are unlocked.
     */
    @Rule
    public Backend backend = new Backend().add("talents",
            "{id:'s1', this_type:'3', talent_name:'孙工', recommend_company:'明远科技', recommend_direction:'工业软件',"
                    + " reason:'经验丰富', location:'重庆', recommend_index:3.5, email:'sun@example.com', qq_WX:'wx_sun',"
                    + " phone_number:'13900000009'}");

    /**
     * Pops the next started intent from the application's shadow and checks its target class. Each
     * call uses up one entry, so two starts in a row need two calls.
     */
    private static Intent started(Class<? extends Activity> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The page as a row of the boards opens it (PersonnelActivity). */
    private static PersonnelDelActivity talent(String id) {
        // The type and personnel_id extras match what a board row puts on the intent, so the page
        // loads the record with that id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonnelDelActivity.class)
                .putExtra("type", "3").putExtra("personnel_id", id);
        // setup() runs the lifecycle through resume, but the record arrives asynchronously, so
        // callers must wait with Backend.waitFor before reading any views.
        return Robolectric.buildActivity(PersonnelDelActivity.class, intent).setup().get();
    }

    /** The code the next picture check draws: DialogUtils draws from its Random, seeded here. */
    private static String nextCode(long seed) throws Exception {
        // getDeclaredField with setAccessible reaches DialogUtils' static RANDOM even when it is
        // not public. Reseeding it is what makes the dialog's code predictable.
        Field field = DialogUtils.class.getDeclaredField("RANDOM");
        field.setAccessible(true);
        ((Random) field.get(null)).setSeed(seed);
        // A second Random with the same seed gives the same sequence, so four nextInt(32) draws
        // from this alphabet replay the code. This holds only if DialogUtils draws the same way
        // and nothing uses its Random between the seeding and the dialog.
        Random same = new Random(seed);
        String chars = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(chars.charAt(same.nextInt(chars.length())));
        }
        return code.toString();
    }

    /**
     * Types the code into the first EditText in the dialog's view tree, then presses the positive
     * button as a user would.
     */
    private static void answer(AlertDialog check, String code) {
        find((android.view.ViewGroup) check.getWindow().getDecorView()).setText(code);
        check.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * Depth-first search in child order that returns the first EditText it meets, or null when the
     * tree has none.
     */
    private static EditText find(android.view.ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) child;
            }
            if (child instanceof android.view.ViewGroup) {
                EditText found = find((android.view.ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aSharedTalentShowsItsPageAndItsContactsAfterLoginAndThePictureCode() throws Exception {
        final PersonnelDelActivity page = talent("s1");
        Backend.waitFor(() -> "孙工".equals(page.tvName.getText().toString()));
        assertEquals("人才共享", page.toolBarTvTitle.getText().toString());
        assertEquals("明远科技", page.tvInfo.getText().toString());
        assertEquals("工业软件", page.tvGxInfo.getText().toString());
        assertEquals(3.5f, page.ratingBar.getRating(), 0.01);
        // The phone field is empty until the contacts have been unlocked.
        assertEquals("", page.tvMobile.getText().toString());

        // No user_id is stored yet, so the click goes to the login screen rather than the picture
        // check.
        page.btLookLx.performClick();
        started(LoginActivity.class);

        PrefUtils.getprefUtils().putString("user_id", "1001");
        page.btLookLx.performClick();
        AlertDialog check = ShadowAlertDialog.getLatestAlertDialog();
        // "0000" can never match, because the alphabet in nextCode has no 0. The wrong-code path
        // is therefore certain.
        answer(check, "0000");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code keeps the dialog open and leaves the contacts hidden, so it is dismissed by
        // hand before the next try.
        assertTrue(check.isShowing());
        assertEquals("", page.tvMobile.getText().toString());
        check.dismiss();
        // The seeding has to happen before the click that draws the code. Seeding after the dialog
        // appears would not change the code it already shows.
        String code = nextCode(11);
        page.btLookLx.performClick();
        // The code is entered in lower case, which shows the check ignores case.
        answer(ShadowAlertDialog.getLatestAlertDialog(), code.toLowerCase());
        assertEquals("13900000009", page.tvMobile.getText().toString());
        assertEquals("wx_sun", page.tvQqWx.getText().toString());
        assertEquals(View.GONE, page.btLookLx.getVisibility());
    }

    @Test
    public void anUnknownTalentShowsTheServersMessage() {
        // s9 does not exist in the backend, so the page only shows the server's not-found message
        // as a toast.
        talent("s9");
        Backend.waitFor(() -> "该人才信息不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A complaint from the menu of a talent that did not load opens nothing. */
    @Test
    public void aComplaintAboutAnUnknownTalentOpensNothing() {
        final PersonnelDelActivity page = talent("s9");
        Backend.waitFor(() -> "该人才信息不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Item 0 of the toolbar menu is the complaint entry. Because the talent never loaded, the
        // click starts nothing.
        page.ivToobarRight.performClick();
        ListView menu = ShadowAlertDialog.getLatestAlertDialog().getListView();
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aComplaintFromTheMenuIsCheckedAndSentWithTheTypedName() {
        final PersonnelDelActivity page = talent("s1");
        Backend.waitFor(() -> "孙工".equals(page.tvName.getText().toString()));
        page.ivToobarRight.performClick();
        ListView menu = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // The complaint form gets the talent's id as tid and its loaded name as name.
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        Intent intent = started(TouSuActivity.class);
        assertEquals("s1", intent.getStringExtra("tid"));
        assertEquals("孙工", intent.getStringExtra("name"));

        PrefUtils.getprefUtils().putString("user_id", "1001");
        final TouSuActivity form = Robolectric.buildActivity(TouSuActivity.class, intent).setup().get();
        // Each row holds the text typed before a submit and the toast it must give. The first row
        // types nothing because fields[0] is null, so an empty name is checked first. Each later
        // row fills the field the previous toast asked for, in the order name, ID card number,
        // phone, and content is required last.
        String[][] steps = {{null, "请输入姓名"}, {"李四", "请输入身份证号码"}, {"500101199001011234", "请输入联系电话"},
                {"13800000002", "请输入投诉内容"}};
        EditText[] fields = {null, form.etName, form.etIdCard, form.etMobile};
        for (int i = 0; i < steps.length; i++) {
            if (fields[i] != null) {
                fields[i].setText(steps[i][0]);
            }
            form.btSubmit.performClick();
            assertEquals(steps[i][1], ShadowToast.getTextOfLatestToast());
        }
        // Choosing rb_ss changes the kind of complaint, and it is sent as state_this "1" with its
        // own success toast.
        form.findViewById(R.id.rb_ss).performClick();
        form.etContent.setText("榜单信息有误");
        form.btSubmit.performClick();
        // The form finishes only after the server's reply, so the test waits for that before
        // reading the toast.
        Backend.waitFor(form::isFinishing);
        assertEquals("申诉已提交", ShadowToast.getTextOfLatestToast());
        JsonObject sent = backend.records("talentComplaints").get(0);
        assertEquals("李四", sent.get("userName").getAsString());
        assertEquals("s1", sent.get("talentId").getAsString());
        assertEquals("1", sent.get("state_this").getAsString());
        assertEquals("1001", sent.get("userId").getAsString());

        // The server refuses a complaint about a talent it does not know; the form stays.
        backend.store().all("talents").clear();
        final TouSuActivity again = Robolectric.buildActivity(TouSuActivity.class, intent).setup().get();
        again.etName.setText("李四");
        again.etIdCard.setText("500101199001011234");
        again.etMobile.setText("13800000002");
        again.etContent.setText("信息有误");
        again.btSubmit.performClick();
        Backend.waitFor(() -> "该人才信息不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        assertTrue(backend.records("talentComplaints").size() == 1);
    }
}
