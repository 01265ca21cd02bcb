/*
 * Drives the failure screen for the refused join j1 seeded by the rule, and for a refused staff
 * certification. Retrying opens the 非公人士 form with the join's id. Giving up removes the record
 * from the backend and finishes the screen with the server's toast; a second give-up finishes with
 * the failure toast instead. Each later step uses a new instance built from the previous intent.
 */
package com.bramevan.macro_ic.ui.activity.mine.rz;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.mine.Mine;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * 认证失败: retrying a refused 非公人士 application, giving up an application or a staff
 * certification, and a give-up the server refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class RzFaildActivityTest {

    /**
     * j1 is a refused HYLX-04 join with a reason, so the tab's check routes to RzFaildActivity.
     */
    @Rule
    public Backend backend = Rz.backend().add("memberJoins", "{joinId:'j1', createUserId:'1001', memberType:'HYLX-04',"
            + " joinObjId:'2', state:'HYSP-03', approve_fail_reason:'资料不全'}");

    @Test
    public void aRefusedApplicationIsRetriedOrGivenUp() {
        RzFaildActivity failed = Rz.fromTheTab(RzFaildActivity.class);
        Mine.click(failed, R.id.tv_mem_cxrz);
        RzFgrsBaseActivity form = Mine.next(RzFgrsBaseActivity.class);
        // The retry passes the refused join's id to the form as the "joinId" extra.
        assertEquals("j1", form.getIntent().getStringExtra("joinId"));

        // A new instance with the same intent, so the give-up runs on a screen that has not
        // already left for the form.
        failed = Robolectric.buildActivity(RzFaildActivity.class, failed.getIntent()).setup().get();
        Mine.click(failed, R.id.tv_mem_fqrz);
        Backend.waitFor(failed::isFinishing);
        assertEquals("请求成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.records("memberJoins").size());

        // nothing left to give up
        failed = Robolectric.buildActivity(RzFaildActivity.class, failed.getIntent()).setup().get();
        // j1 is already removed, so the server refuses this give-up; the screen still finishes,
        // now with the failure toast.
        Mine.click(failed, R.id.tv_mem_fqrz);
        Backend.waitFor(failed::isFinishing);
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedStaffCertificationIsGivenUp() {
        // Emptying joins makes the check fall through to staff certifications. r8 belongs to user
        // 1002 and must survive the give-up.
        backend.store().all("memberJoins").clear();
        backend.add("jgryrz", "{rzid:'r9', user_id:'1001', state:'HYSP-03', approve_fail_reason:'照片不清'}",
                "{rzid:'r8', user_id:'1002', state:'HYSP-03'}");
        RzFaildActivity failed = Rz.fromTheTab(RzFaildActivity.class);
        Mine.click(failed, R.id.tv_mem_fqrz);
        Backend.waitFor(failed::isFinishing);
        assertEquals("请求成功", ShadowToast.getTextOfLatestToast());
        // Only the current user's record r9 is removed.
        assertEquals(1, backend.records("jgryrz").size());
        assertNull(backend.record("jgryrz", "r9"));
    }
}
