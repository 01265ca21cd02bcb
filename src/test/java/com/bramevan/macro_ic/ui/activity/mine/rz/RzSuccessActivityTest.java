/*
 * Robolectric tests for the screen shown after a passed 非公人士 application, plus two helpers that
 * RzJgryActivityTest also uses: pickPicture answers an image picker and grantCamera grants the
 * photo permissions. The Backend rule is seeded with a member base whose shzw is set to ZSZW-01.
 * It also holds a memberJoins record for user 1001 in state HYSP-02 with memberId 20001. That
 * memberId is the rzid the screen stores and the key the saves are read back under. One test edits
 * the applicant's data. The other goes through the two-step company introduction with its logo and
 * introduction guards.
 */
package com.bramevan.macro_ic.ui.activity.mine.rz;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.mine.Mine;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的认证 after a passed 非公人士 application: the data, opened for editing, and the company
 * introduction (企业介绍) with its logo.
 */
@RunWith(RobolectricTestRunner.class)
public class RzSuccessActivityTest {

    /**
     * The replace fills the base's empty shzw with ZSZW-01; the form later shows it as 常务理事.
     */
    @Rule
    public Backend backend = Rz.backend().add("memberBases", RzFgrsBaseActivityTest.BASE.replace("shzw:''", "shzw:'ZSZW-01'"))
            .add("memberJoins", "{joinId:'j1', createUserId:'1001', memberType:'HYLX-04', joinObjId:'2', memberId:'20001',"
                    + " position:'ZSZW-01', state:'HYSP-02'}");

    /** Answers the image picker the activity started last with a small picture. */
    static void pickPicture(Activity activity) throws IOException {
        // Must run after the activity has started the picker; with none pending, Robolectric
        // returns null and reading picker.intent throws.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // A real 40×30 PNG is written to the cache directory so the returned file URI points at a
        // readable image; try-with-resources closes the stream before the result is delivered.
        File picked = new File(activity.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers RESULT_OK with the file URI to the activity's onActivityResult, as the picker
        // would.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    }

    static void grantCamera() {
        // Granted on the application, so every activity in the test sees the camera and both
        // storage permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void theDataOpensForEditing() {
        RzSuccessActivity passed = Rz.drawn(Rz.fromTheTab(RzSuccessActivity.class));
        assertEquals("我的认证", Rz.text(passed, R.id.tool_bar_tv_title));
        // Waiting until the rzid preference holds memberId 20001 shows the screen's load has
        // answered before the data row is tapped.
        Backend.waitFor(() -> "20001".equals(PrefUtils.getprefUtils().getString("rzid", "")));
        Mine.click(passed, R.id.rl_member_rzzl);
        final RzFgrsBaseActivity form = Mine.next(RzFgrsBaseActivity.class);
        Backend.waitFor(() -> "制造业".equals(Rz.text(form, R.id.tv_rz_sshy)));
        assertEquals("常务理事", Rz.text(form, R.id.tv_rz_shzw));
        assertEquals("明远科技", Rz.text(form, R.id.et_rz_qymc));
        // When editing passed data, the 商会性质 and 商会职务 rows are hidden, though 商会职务 is still filled
        // in.
        assertEquals(View.GONE, form.findViewById(R.id.ll_rz_shxz).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.ll_rz_shzw).getVisibility());
        Mine.type(form, R.id.et_rz_qymc, "明远集团");
        // Clearing the phone number triggers the required-field toast, and nothing is sent.
        Mine.type(form, R.id.et_rz_lxdh, "");
        Mine.click(form, R.id.tv_rz_tjrz);
        assertEquals("必填资料不能为空", ShadowToast.getTextOfLatestToast());
        Mine.type(form, R.id.et_rz_lxdh, "13800000009");
        Mine.click(form, R.id.tv_rz_tjrz);
        Backend.waitFor(form::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The base is updated in place under 20001: edited fields change, hyfl keeps HYFL-01, and
        // no second base appears.
        JsonObject base = backend.record("memberBases", "20001");
        assertEquals("明远集团", base.get("qymc").getAsString());
        assertEquals("13800000009", base.get("lxrlxfs").getAsString());
        assertEquals("HYFL-01", base.get("hyfl").getAsString());
        assertEquals(1, backend.records("memberBases").size());
    }

    @Test
    public void theCompanyIntroductionNeedsALogoAndAnIntroduction() throws IOException {
        RzSuccessActivity passed = Rz.drawn(Rz.fromTheTab(RzSuccessActivity.class));
        assertEquals(View.VISIBLE, passed.findViewById(R.id.rl_member_qyjs).getVisibility());
        Mine.click(passed, R.id.rl_member_qyjs);
        final RzQyInfoActivity intro = Mine.next(RzQyInfoActivity.class);
        // the name is the one of the applicant's data, read-only
        Backend.waitFor(() -> "明远科技".equals(Rz.text(intro, R.id.et_rz_qymc)));
        // The company name comes from the applicant's data and cannot be edited here.
        assertFalse(intro.findViewById(R.id.et_rz_qymc).isFocusable());
        Mine.type(intro, R.id.et_rz_qyjc, "明远");
        // The first tap on the right title only moves to step two: the title turns into 保存 and the
        // second section appears.
        Mine.click(intro, R.id.tool_bar_title_right);
        assertEquals("保存", Rz.text(intro, R.id.tool_bar_title_right));
        assertEquals(View.VISIBLE, intro.findViewById(R.id.ll_rz_qyjs_two).getVisibility());
        Mine.click(intro, R.id.tool_bar_title_right);
        // Saving without a logo is refused before the introduction is checked.
        assertEquals("请上传企业logo", ShadowToast.getTextOfLatestToast());

        grantCamera();
        Mine.click(intro, R.id.iv_rz_qylogo);
        pickPicture(intro);
        // the progress dialog stays up until the upload has answered
        Backend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        Mine.click(intro, R.id.tool_bar_title_right);
        // With the logo uploaded, the missing introduction is the next refusal.
        assertEquals("请填写企业简介", ShadowToast.getTextOfLatestToast());
        Mine.type(intro, R.id.et_rz_qyjj, "一家做机械的企业");
        Mine.click(intro, R.id.tool_bar_title_right);
        Backend.waitFor(intro::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The introduction is stored under the applicant's memberId 20001, with the logo as an
        // uploaded /files/ path.
        JsonObject saved = backend.record("memberIntros", "20001");
        assertEquals("一家做机械的企业", saved.get("company_describe").getAsString());
        assertEquals("明远", saved.get("company_short_name").getAsString());
        assertTrue(saved.get("company_logo").getAsString().startsWith("/files/"));
    }
}
