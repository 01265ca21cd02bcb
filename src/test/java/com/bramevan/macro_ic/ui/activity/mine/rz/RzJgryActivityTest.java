/*
 * Robolectric tests drive the 机关人员认证 form against a fresh Backend built by Rz.backend(), then
 * check the record the form saved and the preferences it wrote. The first test starts at the
 * MyRzActivity hub and checks the guard toasts. It then fills department and position through
 * dialogs, uploads both ID photos through the image picker and submits. The other two tests seed
 * one record from RECORD with a chosen state: a refused one (HYSP-03) is corrected through
 * RzFaildActivity, and a pending one (HYSP-01) must open read-only.
 */
package com.bramevan.macro_ic.ui.activity.mine.rz;

import android.view.View;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.mine.Mine;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.google.gson.JsonObject;

import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 机关人员认证: a new certification from the hub (department and position, both ID photos), a refused
 * one corrected from the failure screen, and a pending one shown read-only.
 */
@RunWith(RobolectricTestRunner.class)
public class RzJgryActivityTest {

    /**
     * Template for a seeded record, filled by String.format with its state: HYSP-03 gives the
     * refused case and HYSP-01 the pending one. rzid 'r9' is the key the correction test later
     * reads back.
     */
    static final String RECORD = "{rzid:'r9', user_id:'1001', real_name:'张三', dept_id:'d1', dept_name:'统战部',"
            + " position_id:'p1', position_name:'科员', identity_positive:'/files/a.png', identity_negative:'/files/b.png',"
            + " contact_sex:'XB-01', contact_phone:'13800000001', contact_email:'zs@example.com', contact_address:'江北区',"
            + " state:'%s', approve_fail_reason:'照片不清'}";

    /**
     * JUnit builds a new test instance, and so a new Backend, for each test, so records added by
     * one test are not seen by the others.
     */
    @Rule
    public Backend backend = Rz.backend();

    /**
     * The click must come first: pickPicture answers the picker that the click started. The wait
     * then lasts until the upload's progress dialog closes, so a following tap never runs during
     * an upload.
     */
    private static void upload(RzJgryActivity form, int id) throws IOException {
        Mine.click(form, id);
        RzSuccessActivityTest.pickPicture(form);
        Backend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aNewCertificationFromTheHub() throws IOException {
        Mine.loggedIn();
        MyRzActivity hub = Robolectric.buildActivity(MyRzActivity.class).setup().get();
        Mine.click(hub, R.id.ll_rzrk_jgry);
        RzJgryActivity form = Mine.next(RzJgryActivity.class);
        assertEquals("机关人员认证", Rz.text(form, R.id.tool_bar_tv_title));
        // Tapping position before any department is chosen is refused with a toast; submitting the
        // empty form is refused as well.
        Mine.click(form, R.id.ll_rz_bmzw);
        assertEquals("请先选择所在部门", ShadowToast.getTextOfLatestToast());
        Mine.click(form, R.id.tv_rz_ljbc);
        assertEquals("资料未填写完整", ShadowToast.getTextOfLatestToast());

        // Picking 工商联 here is what the saved dept_id 'd2' is later checked against.
        Rz.clickForDialog(form, R.id.ll_rz_szbm);
        Rz.pick("工商联");
        Rz.clickForDialog(form, R.id.ll_rz_bmzw);
        Rz.pick("主任");
        // Permissions are granted before the photo taps that open the picker.
        RzSuccessActivityTest.grantCamera();
        upload(form, R.id.iv_rz_sfzzm);
        upload(form, R.id.iv_rz_sfzfm);
        Mine.type(form, R.id.et_rz_zsxm, "张三");
        Mine.type(form, R.id.et_rz_zjhm, "13800000001");
        Mine.type(form, R.id.et_rz_lxyx, "zs@example.com");
        Mine.type(form, R.id.et_rz_lxdz, "江北区");
        Mine.click(form, R.id.tv_rz_ljbc);
        // Submitting is asynchronous; the form finishing marks that the save has answered, and
        // only then are the toast and the stored record checked.
        Backend.waitFor(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // This test seeds no jgryrz record, so the new certification is the first and only one.
        JsonObject saved = backend.records("jgryrz").get(0);
        assertEquals("1001", saved.get("user_id").getAsString());
        assertEquals("d2", saved.get("dept_id").getAsString());
        assertEquals("主任", saved.get("position_name").getAsString());
        // A new submission is stored as HYSP-01, the same state the read-only test seeds as
        // pending.
        assertEquals("HYSP-01", saved.get("state").getAsString());
        assertTrue(saved.get("identity_positive").getAsString().startsWith("/files/"));
        assertTrue(saved.get("identity_negative").getAsString().startsWith("/files/"));
        // Two different paths show that the back photo did not overwrite the front one.
        assertFalse(saved.get("identity_positive").equals(saved.get("identity_negative")));
        // The rzid the server assigned and the pending state are both kept in preferences after
        // the save.
        assertEquals(saved.get("rzid").getAsString(), PrefUtils.getprefUtils().getString("rzid", ""));
        assertEquals("HYSP-01", PrefUtils.getprefUtils().getString("shType", ""));
    }

    @Test
    public void aRefusedCertificationIsCorrectedFromTheFailureScreen() {
        backend.add("jgryrz", String.format(RECORD, "HYSP-03"));
        RzFaildActivity failed = Rz.fromTheTab(RzFaildActivity.class);
        Mine.click(failed, R.id.tv_mem_cxrz);
        // Asserted without waiting: the retry tap finishes the failure screen at once.
        assertTrue(failed.isFinishing());
        final RzJgryActivity form = Mine.next(RzJgryActivity.class);
        // The form loads the seeded record asynchronously, so the test waits until the name field
        // holds it.
        Backend.waitFor(() -> "张三".equals(Rz.text(form, R.id.et_rz_zsxm)));
        assertEquals("统战部", Rz.text(form, R.id.tv_rz_szbm));
        // A refused record can be resubmitted, so the submit button stays visible, unlike in the
        // pending case.
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_rz_ljbc).getVisibility());
        Mine.type(form, R.id.et_rz_lxdz, "渝北区");
        Mine.click(form, R.id.tv_rz_ljbc);
        Backend.waitFor(form::isFinishing);
        // Read back under the seeded rzid 'r9': the correction updates that record in place, sets
        // it back to HYSP-01, and adds no second record.
        JsonObject saved = backend.record("jgryrz", "r9");
        assertEquals("渝北区", saved.get("contact_address").getAsString());
        assertEquals("HYSP-01", saved.get("state").getAsString());
        assertEquals(1, backend.records("jgryrz").size());
    }

    @Test
    public void aPendingCertificationIsReadOnly() {
        backend.add("jgryrz", String.format(RECORD, "HYSP-01"));
        // The isMember preference is set before the form is built, so the form reads it on
        // creation.
        PrefUtils.getprefUtils().putString("isMember", "1");
        Mine.loggedIn();
        final RzJgryActivity form = Robolectric.buildActivity(RzJgryActivity.class).setup().get();
        // The null check keeps the wait from failing before the layout holds the field.
        Backend.waitFor(() -> form.findViewById(R.id.et_rz_zsxm) != null && "张三".equals(Rz.text(form, R.id.et_rz_zsxm)));
        // Pending means no submit button, a department row that cannot be tapped and an address
        // field that cannot be focused.
        assertEquals(View.GONE, form.findViewById(R.id.tv_rz_ljbc).getVisibility());
        assertFalse(form.findViewById(R.id.ll_rz_szbm).isClickable());
        assertFalse(form.findViewById(R.id.et_rz_lxdz).isFocusable());
    }
}
