/*
 * Checks PersonalActivity for the logged-in USER. It covers the loaded fields, the sex dialog, the
 * name check, and saving, which must update the stored record and post one ChangeMessage on the
 * default EventBus. It also covers uploading a picked picture as the avatar and opening the QR
 * picture only when a path is stored. open() writes the session and waits until the name field
 * shows 张三, so each test starts from data loaded from the server. The test object registers itself
 * as a subscriber and counts the messages it receives.
 */
package com.bramevan.macro_ic.ui.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal info screen (我的 tab, the user's row): its fields, saving them, the avatar and the
 * QR code picture.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {

    /**
     * The screen loads this user record, and saving or uploading updates it.
     */
    @Rule
    public Backend backend = new Backend().add("users", Mine.USER);

    /**
     * onChange adds one entry per ChangeMessage received; a single save must add exactly one.
     */
    private final List<String> changes = new ArrayList<>();

    @Subscribe
    public void onChange(ChangeMessage message) {
        changes.add("change");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Waits for the server's name, so later reads see loaded data rather than what the layout
     * shows before loading.
     */
    private PersonalActivity open() {
        Mine.loggedIn();
        final PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        Backend.waitFor(() -> personal.findViewById(R.id.et_personal_name) != null
                && "张三".equals(text(personal, R.id.et_personal_name)));
        return personal;
    }

    @Test
    public void editAndSaveThePersonalInfo() {
        // A stale name in the prefs must be replaced on load by the server's 张三.
        PrefUtils.getprefUtils().putString("user_name", "旧名");
        PersonalActivity personal = open();
        assertEquals("张三", PrefUtils.getprefUtils().getString("user_name", ""));
        // user_sex 0 shows as 男; the empty user_email is checked through the field's hint, 未填写.
        assertEquals("男", text(personal, R.id.tv_personal_sex));
        assertEquals("13800000001", text(personal, R.id.tv_personal_phone));
        assertEquals("未填写", ((TextView) personal.findViewById(R.id.et_personal_email)).getHint().toString());
        assertEquals("江北区", text(personal, R.id.et_personal_address));

        Mine.click(personal, R.id.rl_personal_sex);
        // The dialog's content view holds the list of sexes; item 1 is 女, which is saved as
        // user_sex 1.
        ListView sexes = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content))
                .getChildAt(0);
        sexes.performItemClick(null, 1, 1);
        assertEquals("女", text(personal, R.id.tv_personal_sex));
        // An empty name is refused with a toast.
        Mine.type(personal, R.id.et_personal_name, "");
        Mine.click(personal, R.id.bt_personal_bc);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());

        // Registers only now, so the refused attempt above cannot count as a change.
        EventBus.getDefault().register(this);
        Mine.type(personal, R.id.et_personal_name, "张三丰");
        Mine.type(personal, R.id.et_personal_email, "zsf@example.com");
        Mine.click(personal, R.id.bt_personal_bc);
        // After saving, the record must hold the new name, sex 1 and the email, with the address
        // untouched.
        Backend.waitFor(personal::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, changes.size());
        JsonObject user = backend.record("users", "1001");
        assertEquals("张三丰", user.get("user_name").getAsString());
        assertEquals("1", user.get("user_sex").getAsString());
        assertEquals("zsf@example.com", user.get("user_email").getAsString());
        assertEquals("江北区", user.get("address").getAsString());
    }

    @Test
    public void aPickedPictureBecomesTheAvatar() throws Exception {
        PersonalActivity personal = open();
        // With the camera and storage permissions granted up front, tapping the icon starts a
        // picker for result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Mine.click(personal, R.id.civ_personal_icon);
        ShadowActivity.IntentForResult picker = shadowOf(personal).getNextStartedActivityForResult();
        // Writes a real 40x30 PNG into the cache directory so that the returned file Uri points at
        // readable image data.
        File picked = new File(personal.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands the file back as the picker's result; the screen uploads it, and head_img becomes
        // non-empty.
        shadowOf(personal).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Backend.waitFor(() -> !backend.record("users", "1001").get("head_img").getAsString().isEmpty());
        String headImg = backend.record("users", "1001").get("head_img").getAsString();
        assertTrue(headImg.startsWith("/files/"));
        // Reading a byte from the stored path shows that the uploaded file is served.
        try (java.io.InputStream served = new URL("http://backend.example:9900" + headImg).openStream()) {
            assertTrue(served.read() >= 0);
        }
    }

    @Test
    public void theQrCodeRowShowsThePictureUntilTapped() {
        PersonalActivity personal = open();
        // With qr_code_img set, the row opens ShowPictureActivity with the path as imgurl, and
        // tapping the picture closes it.
        Mine.click(personal, R.id.rl_personal_ewm);
        ShowPictureActivity picture = Mine.next(ShowPictureActivity.class);
        assertEquals("/files/qr.png", picture.getIntent().getStringExtra("imgurl"));
        Mine.click(picture, R.id.imv_show_pic);
        assertTrue(picture.isFinishing());

        // Blanks the QR path in the store, then reopens the screen so it loads the empty value.
        backend.store().find("users", "1001").addProperty("qr_code_img", "");
        personal = open();
        Mine.click(personal, R.id.rl_personal_ewm);
        // With no QR picture, the tap starts nothing and the screen stays open.
        assertEquals(null, Mine.started());
        assertFalse(personal.isFinishing());
    }
}
