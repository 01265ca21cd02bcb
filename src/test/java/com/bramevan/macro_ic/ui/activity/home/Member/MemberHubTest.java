/*
 * Drives the member application hub, MemberManagementActivity, against the Backend test rule. Each
 * test seeds memberJoins and the applicant prefs, opens the hub and waits for the section states
 * to load. It then submits or withdraws and checks both the stored join record and the prefs. The
 * prefs' joinId has to name an existing memberJoins record, or the submit is refused.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.view.View;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.eventbus.ChangeMessage;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.mine.Mine;
import com.bramevan.macro_ic.ui.activity.mine.rz.MyRzActivity;
import com.bramevan.macro_ic.ui.activity.mine.rz.RzFgrsActivity;
import com.bramevan.macro_ic.utils.PrefUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 入会资料, the application hub: its sections by member type, submitting (and resubmitting after a
 * refusal), and giving up.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberHubTest {

    /**
     * JUnit builds a new test object per test, so this initializer creates a fresh Backend each
     * time and records added in one test never reach another. The two memberFiles use rzid 30001
     * and 30002, the rzid values of PERSON and COMPANY, so both tv_member_zjzl_state sections load
     * as filled.
     */
    @Rule
    public Backend backend = Members.backend().add("memberBases", Members.PERSON, Members.COMPANY)
            .add("memberFiles", "{rzid:'30001', ryzjlx:'ZJZPLX-01', fileUrl:'/files/a.png'}",
                    "{rzid:'30002', ryzjlx:'ZJZPLX-01', fileUrl:'/files/b.png'}");

    /**
     * A personal applicant with basic data and files reaches the hub through 我的认证. One tap on
     * submit moves join j1 from HYSP-00 to HYSP-01 and opens the success screen.
     */
    @Test
    public void aCompletePersonalApplicationIsSubmitted() {
        backend.add("memberJoins", "{joinId:'j1', createUserId:'1001', memberType:'HYLX-01', joinObjId:'11',"
                + " memberId:'30001', state:'HYSP-00'}");
        Members.applicant("HYLX-01", "1", "HYSP-00", "j1");
        // 我的认证's 加入商会 shows a personal member the personal row
        Mine.click(Robolectric.buildActivity(MyRzActivity.class).setup().get(), R.id.ll_rzrk_jrsh);
        RzFgrsActivity join = Mine.next(RzFgrsActivity.class);
        assertTrue(join.findViewById(R.id.rl_member_grrk).isShown());
        Mine.click(join, R.id.rl_member_grrk);
        final MemberManagementActivity application = Members.drawn(Mine.next(MemberManagementActivity.class));
        // Polled because the zjzl state depends on the memberFiles lookup finishing. Once it reads
        // 已填写, the other section states are read straight away.
        Backend.waitFor(() -> "已填写".equals(Members.text(application, R.id.tv_member_zjzl_state)));
        assertEquals("已填写", Members.text(application, R.id.tv_member_grzl_state));
        // No zyry record was seeded, so that section stays 未填写, and the personal submit below
        // still goes through.
        assertEquals("未填写", Members.text(application, R.id.tv_member_zyry_state));
        assertEquals("入会资料", Members.text(application, R.id.tool_bar_tv_title));
        assertEquals("放弃入会", Members.text(application, R.id.tool_bar_title_right));
        assertEquals("提交申请", Members.text(application, R.id.tv_member_tjsq));
        // No confirmation dialog is answered in this personal case, unlike the company test, yet
        // the hub finishes.
        Mine.click(application, R.id.tv_member_tjsq);
        Backend.waitFor(application::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("HYSP-01", backend.record("memberJoins", "j1").get("state").getAsString());
        MemberEditSuccessActivity done = Mine.next(MemberEditSuccessActivity.class);
        assertEquals("资料填写", Members.text(done, R.id.tool_bar_tv_title));
    }

    /**
     * A company join refused with a reason (HYSP-03) shows that reason and the resubmit label.
     * Submitting does nothing until a memberLegals record exists. After that it needs the 确定 of a
     * dialog and writes HYSP-01 both to the record and to the prefs.
     */
    @Test
    public void aRefusedCompanyApplicationIsResubmittedOnlyWhenComplete() {
        backend.add("memberJoins", "{joinId:'j2', createUserId:'1001', memberType:'HYLX-03', joinObjId:'11',"
                + " memberId:'30002', state:'HYSP-03', approve_fail_reason:'缺少法人资料'}");
        Members.applicant("HYLX-03", "1", "HYSP-03", "j2");
        // Set to the same text as the record's approve_fail_reason, so the shown reason matches
        // whichever source the hub reads.
        PrefUtils.getprefUtils().putString("reason", "缺少法人资料");
        final MemberManagementActivity application = Members.drawn(
                Robolectric.buildActivity(MemberManagementActivity.class).setup().get());
        Backend.waitFor(() -> "已填写".equals(Members.text(application, R.id.tv_member_qyjbzl_state)));
        assertEquals("未填写", Members.text(application, R.id.tv_member_frzl_state));
        // Member type HYLX-03 makes the company section rl_member_qyzl visible.
        assertEquals(View.VISIBLE, application.findViewById(R.id.rl_member_qyzl).getVisibility());
        assertEquals("缺少法人资料", Members.text(application, R.id.tv_mem_faild_reason));
        assertEquals("审核未通过，再次提交", Members.text(application, R.id.tv_member_tjsq));
        Mine.click(application, R.id.tv_member_tjsq);
        // With the frzl section still 未填写, the tap opens no dialog, so there is nothing to confirm
        // yet.
        assertNull(ShadowDialog.getLatestDialog());

        backend.add("memberLegals", "{rzid:'30002', frxxzj:'30002', xm:'李四', lxdh:'13800000002'}");
        // Posting a ChangeMessage on the default EventBus makes the open hub reload its section
        // states. This is how it sees the new memberLegals record without being recreated.
        EventBus.getDefault().post(new ChangeMessage(""));
        Backend.waitFor(() -> "已填写".equals(Members.text(application, R.id.tv_member_frzl_state)));
        Mine.click(application, R.id.tv_member_tjsq);
        Members.sure();
        Backend.waitFor(application::isFinishing);
        assertEquals("HYSP-01", backend.record("memberJoins", "j2").get("state").getAsString());
        // After the confirmed submit, the prefs hold the member type and the new state HYSP-01.
        assertEquals("HYLX-03", PrefUtils.getprefUtils().getString("memberType", ""));
        assertEquals("HYSP-01", PrefUtils.getprefUtils().getString("shType", ""));
    }

    /**
     * The prefs name join j1 but no memberJoins record exists, so the submit is refused. The toast
     * reads 提交失败, and shType and isMember keep their earlier values HYSP-00 and 0.
     */
    @Test
    public void aRefusedSubmitLeavesTheApplicationUnsubmitted() {
        // the prefs name an application j1 that the server does not have
        Members.applicant("HYLX-01", "0", "HYSP-00", "j1");
        final MemberManagementActivity application = Members.drawn(
                Robolectric.buildActivity(MemberManagementActivity.class).setup().get());
        Backend.waitFor(() -> "已填写".equals(Members.text(application, R.id.tv_member_zjzl_state)));
        Mine.click(application, R.id.tv_member_tjsq);
        Backend.waitFor(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("HYSP-00", PrefUtils.getprefUtils().getString("shType", ""));
        assertEquals("0", PrefUtils.getprefUtils().getString("isMember", ""));
    }

    /**
     * The toolbar's right button, 放弃入会, withdraws without any dialog being answered. The hub
     * finishes with 请求成功 and join j1 is removed from memberJoins.
     */
    @Test
    public void givingUpWithdrawsTheApplication() {
        backend.add("memberJoins", "{joinId:'j1', createUserId:'1001', memberType:'HYLX-01', joinObjId:'11',"
                + " memberId:'30001', state:'HYSP-00'}");
        Members.applicant("HYLX-01", "1", "HYSP-00", "j1");
        final MemberManagementActivity application = Members.drawn(
                Robolectric.buildActivity(MemberManagementActivity.class).setup().get());
        Mine.click(application, R.id.tool_bar_title_right);
        Backend.waitFor(application::isFinishing);
        assertEquals("请求成功", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.records("memberJoins").isEmpty());
    }
}
