/*
 * Checks where the 我的 tab's 会员 entry leads, depending on the membership records the backend holds
 * for user 1001 and on what that check writes to prefs. Rz.backend seeds the shared data; each
 * test adds a memberJoins or jgryrz record, then Rz.fromTheTab taps the entry and expects a given
 * activity. With no application, the hub opens with its three ways active. A join in HYSP-01 locks
 * them, HYSP-02 leads to the success screen, and HYSP-03 leads to the failure screen showing the
 * stored reason, for a staff certification as well.
 */
package com.bramevan.macro_ic.ui.activity.mine.rz;

import android.view.View;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.mine.Mine;
import com.bramevan.macro_ic.utils.PrefUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The 我的 tab's 会员 entry: the certification check routes by what the server holds for the user,
 * and the hub 商会之友 offers the three ways in unless an application is pending.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationEntryTest {

    /**
     * A new rule per test, so each test starts with only Rz.backend's seed.
     */
    @Rule
    public Backend backend = Rz.backend();

    @Test
    public void aUserWithoutApplicationReachesTheHubAndItsThreeWays() {
        MyRzActivity hub = Rz.fromTheTab(MyRzActivity.class);
        // With no application found, the check stores isMember "0".
        assertEquals("0", PrefUtils.getprefUtils().getString("isMember", ""));
        assertEquals("商会之友", Rz.text(hub, R.id.tool_bar_tv_title));
        assertEquals(View.GONE, hub.findViewById(R.id.tv_rz_jrsh_state).getVisibility());
        // The hub's rows start RzFgrsActivity, RzJgryActivity and RzFgrsBaseActivity, in that
        // order.
        Mine.click(hub, R.id.ll_rzrk_jrsh);
        assertEquals(RzFgrsActivity.class.getName(), Mine.started());
        Mine.click(hub, R.id.ll_rzrk_jgry);
        assertEquals(RzJgryActivity.class.getName(), Mine.started());
        Mine.click(hub, R.id.ll_rzrk_fgrs);
        assertEquals(RzFgrsBaseActivity.class.getName(), Mine.started());
    }

    @Test
    public void aPendingApplicationLocksTheHub() {
        // A HYLX-04 join to chamber 2 that is still awaiting a decision.
        backend.add("memberJoins", "{joinId:'j1', createUserId:'1001', memberType:'HYLX-04', joinObjId:'2', state:'HYSP-01'}");
        MyRzActivity hub = Rz.fromTheTab(MyRzActivity.class);
        // The check copies the join's state and member type into prefs.
        assertEquals("HYSP-01", PrefUtils.getprefUtils().getString("shType", ""));
        assertEquals("HYLX-04", PrefUtils.getprefUtils().getString("memberType", ""));
        for (int id : new int[]{R.id.ll_rzrk_jrsh, R.id.ll_rzrk_jgry, R.id.ll_rzrk_fgrs}) {
            assertFalse(hub.findViewById(id).isClickable());
        }
        // The staff row's state label shows, even though this join is HYLX-04.
        assertEquals(View.VISIBLE, hub.findViewById(R.id.tv_rz_jgry_state).getVisibility());
    }

    @Test
    public void passedAndRefusedApplicationsOpenTheirScreens() {
        // A passed join leads to RzSuccessActivity and stores isMember "2".
        backend.add("memberJoins", "{joinId:'j1', createUserId:'1001', memberType:'HYLX-04', joinObjId:'2', state:'HYSP-02'}");
        Rz.fromTheTab(RzSuccessActivity.class);
        assertEquals("2", PrefUtils.getprefUtils().getString("isMember", ""));

        // The same record is edited in place, so the second tap sees the refusal and its reason
        // without any new record.
        backend.store().find("memberJoins", "j1").addProperty("state", "HYSP-03");
        backend.store().find("memberJoins", "j1").addProperty("approve_fail_reason", "资料不全");
        RzFaildActivity failed = Rz.fromTheTab(RzFaildActivity.class);
        assertEquals("资料不全", Rz.text(failed, R.id.tv_rz_reason));
    }

    @Test
    public void aRefusedStaffCertificationShowsItsReason() {
        // A staff certification with no join. The check stores memberType "HYLX-05" and the
        // record's rzid, and the failure screen shows the record's reason.
        backend.add("jgryrz", "{rzid:'r9', user_id:'1001', real_name:'张三', state:'HYSP-03', approve_fail_reason:'照片不清'}");
        RzFaildActivity failed = Rz.fromTheTab(RzFaildActivity.class);
        assertEquals("照片不清", Rz.text(failed, R.id.tv_rz_reason));
        assertEquals("HYLX-05", PrefUtils.getprefUtils().getString("memberType", ""));
        assertEquals("r9", PrefUtils.getprefUtils().getString("rzid", ""));
    }
}
