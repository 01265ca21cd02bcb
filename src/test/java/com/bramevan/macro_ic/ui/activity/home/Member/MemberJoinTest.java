/*
 * Walks the way into a new application: from 我的认证 to the chamber picker, then to the hub the
 * picked chamber leads to. The picker lists top-level chambers (empty parentId) and shows a tapped
 * group's children in a second list. Picking a child writes joinObjId and joinObjName to the prefs
 * and finishes the picker. The second test checks the picker with a long list and with no chambers
 * at all.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.mine.Mine;
import com.bramevan.macro_ic.ui.activity.mine.rz.MyRzActivity;
import com.bramevan.macro_ic.ui.activity.mine.rz.RzFgrsActivity;
import com.bramevan.macro_ic.utils.PrefUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 入会: the way from 我的认证's 加入商会 to the chamber list (商会选择) and on to the application hub.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberJoinTest {

    @Rule
    public Backend backend = Members.backend();

    @Test
    public void aNewApplicantPicksAChamberAndGetsAnEmptyApplication() {
        // Empty type, state and joinId with isMember 0 make the hub open as a fresh 入会申请 without
        // the give-up button.
        Members.applicant("", "0", "", "");
        MyRzActivity hub = Robolectric.buildActivity(MyRzActivity.class).setup().get();
        Mine.click(hub, R.id.ll_rzrk_jrsh);
        RzFgrsActivity join = Mine.next(RzFgrsActivity.class);
        Mine.click(join, R.id.rl_member_grrk);
        final MemberOrganizationActivity chambers = Members.drawn(Mine.next(MemberOrganizationActivity.class));
        assertEquals("商会选择", Members.text(chambers, R.id.tool_bar_tv_title));
        final RecyclerView groups = chambers.findViewById(R.id.rv_list);
        // The base chambers have two top-level entries, 10 (区县商会) and 20 (行业商会), so the group list
        // reaches 2.
        Backend.waitFor(() -> groups.getAdapter().getItemCount() == 2);
        Members.tapRow(chambers, R.id.rv_list, 0);
        RecyclerView children = chambers.findViewById(R.id.rv_list_two);
        assertEquals(View.VISIBLE, children.getVisibility());
        assertEquals(2, children.getAdapter().getItemCount());
        // Group 10 has children 11 and 12, so row 1 is 12 (渝北区商会), which the prefs then hold.
        Members.tapRow(chambers, R.id.rv_list_two, 1);
        assertEquals("12", PrefUtils.getprefUtils().getString("joinObjId", ""));
        assertEquals("渝北区商会", PrefUtils.getprefUtils().getString("joinObjName", ""));
        assertTrue(chambers.isFinishing());

        // Even with an empty memberType, the hub shows the three personal sections and hides
        // rl_member_qyjbzl.
        MemberManagementActivity application = Members.drawn(Mine.next(MemberManagementActivity.class));
        assertEquals("入会申请", Members.text(application, R.id.tool_bar_tv_title));
        assertEquals(View.GONE, application.findViewById(R.id.tool_bar_title_right).getVisibility());
        for (int row : new int[]{R.id.rl_member_grzl, R.id.rl_member_zjzl, R.id.rl_member_zyry}) {
            assertEquals(View.VISIBLE, application.findViewById(row).getVisibility());
        }
        assertEquals(View.GONE, application.findViewById(R.id.rl_member_qyjbzl).getVisibility());
        assertEquals("未填写", Members.text(application, R.id.tv_member_grzl_state));
    }

    @Test
    public void aGroupFarDownTheListOpensItsChambersAndNoChambersShowTheEmptyView() {
        // Sixty groups g0 to g59, each with one child c0 to c59, come on top of the two base
        // groups, giving 62 top-level rows.
        for (int i = 0; i < 60; i++) {
            backend.add("chambers", "{joinObjId:'g" + i + "', joinObjName:'组" + i + "', parentId:''}",
                    "{joinObjId:'c" + i + "', joinObjName:'商会" + i + "', parentId:'g" + i + "'}");
        }
        // Only the login step that Members.applicant starts with, so none of the member prefs are
        // set here.
        Mine.loggedIn();
        final MemberOrganizationActivity chambers = Members.drawn(Robolectric.buildActivity(
                MemberOrganizationActivity.class, new Intent()).setup().get());
        final RecyclerView groups = chambers.findViewById(R.id.rv_list);
        Backend.waitFor(() -> groups.getAdapter().getItemCount() == 62);
        Members.tapRow(chambers, R.id.rv_list, 0);
        // Row 61 lies far below a 1920-pixel layout, so it is scrolled to first. tapRow only finds
        // holders for rows that are laid out.
        groups.scrollToPosition(61);
        // Row 61 is the last group, g59, whose one child is 商会59.
        Members.tapRow(chambers, R.id.rv_list, 61);
        // Fewer child views than rows shows that the list recycles its views rather than inflating
        // all 62.
        assertTrue(groups.getChildCount() < 62);
        RecyclerView children = chambers.findViewById(R.id.rv_list_two);
        assertEquals(1, children.getAdapter().getItemCount());
        // The child list needs a fresh layout before its first holder exists.
        Members.layout(chambers);
        assertEquals("商会59", ((TextView) children.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_item_memberorg_title)).getText().toString());

        // With the chambers store emptied, a picker opened with from=industry shows empty_view
        // once the empty answer arrives.
        backend.store().all("chambers").clear();
        final MemberOrganizationActivity none = Members.drawn(Robolectric.buildActivity(
                MemberOrganizationActivity.class, new Intent().putExtra("from", "industry")).setup().get());
        Backend.waitFor(() -> none.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }
}
