/*
 * Covers the chamber-joining screen: which entries it shows for the user's membership, and where
 * each one leads. The screen is reached from the 应用 tab's 异地商会 label or from the hub's first row,
 * and in both cases it reads and rewrites memberType in prefs. A non-member sees all three
 * entries. A company member (isMember "1", HYLX-03) sees only the company entry, which opens
 * member management.
 */
package com.bramevan.macro_ic.ui.activity.mine.rz;

import android.content.Intent;
import android.view.View;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.home.Member.MemberManagementActivity;
import com.bramevan.macro_ic.ui.activity.home.Member.MemberOrganizationActivity;
import com.bramevan.macro_ic.ui.activity.mine.Mine;
import com.bramevan.macro_ic.utils.PrefUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 加入商会: the ways to join a chamber, from the 应用 tab's chamber labels and from the hub.
 */
@RunWith(RobolectricTestRunner.class)
public class RzFgrsActivityTest {

    @Rule
    public Backend backend = Rz.backend();

    @Test
    public void aNonMemberChoosesAKindOfMembershipFromTheLabel() {
        // A stale memberType that opening from the label must clear: afterwards it reads back "",
        // not the "x" default.
        PrefUtils.getprefUtils().putString("memberType", "HYLX-03");
        Mine.tapApp("异地商会");
        RzFgrsActivity join = Mine.next(RzFgrsActivity.class);
        assertEquals("加入商会", Rz.text(join, R.id.tool_bar_tv_title));
        assertEquals("", PrefUtils.getprefUtils().getString("memberType", "x"));
        for (int id : new int[]{R.id.rl_member_qyrk, R.id.rl_member_grrk, R.id.rl_member_tthy}) {
            assertEquals(View.VISIBLE, join.findViewById(id).getVisibility());
        }
        // The group entry starts MemberOrganizationActivity with "from" set to "allopatry", stores
        // memberType HYLX-02 and finishes the joining screen.
        Mine.click(join, R.id.rl_member_tthy);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MemberOrganizationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("allopatry", next.getStringExtra("from"));
        assertEquals("HYLX-02", PrefUtils.getprefUtils().getString("memberType", ""));
        assertTrue(join.isFinishing());
    }

    @Test
    public void aCompanyMemberIsSentToHisMembership() {
        // These prefs are set before login and before the hub is built.
        PrefUtils.getprefUtils().putString("isMember", "1");
        PrefUtils.getprefUtils().putString("memberType", "HYLX-03");
        Mine.loggedIn();
        MyRzActivity hub = Robolectric.buildActivity(MyRzActivity.class).setup().get();
        Mine.click(hub, R.id.ll_rzrk_jrsh);
        RzFgrsActivity join = Mine.next(RzFgrsActivity.class);
        assertEquals(View.VISIBLE, join.findViewById(R.id.rl_member_qyrk).getVisibility());
        assertEquals(View.GONE, join.findViewById(R.id.rl_member_tthy).getVisibility());
        assertEquals(View.GONE, join.findViewById(R.id.rl_member_grrk).getVisibility());
        // The only entry shown leads to MemberManagementActivity.
        Mine.click(join, R.id.rl_member_qyrk);
        assertEquals(MemberManagementActivity.class.getName(), Mine.started());
    }
}
