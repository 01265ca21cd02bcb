/*
 * Robolectric tests of 我的商会, opened from the 我的 tab after logging in as applicant 1001. myChambers
 * gives that user an officer role in the store, logs in, waits for the chamber list and returns it
 * laid out so that rows can be read and clicked. The tests then act on the passed chamber j1 or
 * the refused chamber j2, or join a further chamber, and check the toast and the join records the
 * backend holds.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.mine.Mine;
import com.bramevan.macro_ic.ui.fragment.mine.MeNewFragment;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 我的商会 from the 我的 tab: the member's chambers with their states, a refused application sent
 * again or given up, and 继续加入商会.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberChambersTest {

    /**
     * One personal member, 30001, with two joins: j1 passed (HYSP-02) and j2 refused (HYSP-03)
     * with a reason.
     */
    @Rule
    public Backend backend = Members.backend().add("memberBases", Members.PERSON)
            .add("memberJoins", "{joinId:'j1', createUserId:'1001', memberType:'HYLX-01', joinObjId:'11',"
                            + " joinObjName:'江北区商会', memberId:'30001', position:'QTSHZW-07', state:'HYSP-02'}",
                    "{joinId:'j2', createUserId:'1001', memberType:'HYLX-01', joinObjId:'12', joinObjName:'渝北区商会',"
                            + " memberId:'30001', position:'QTSHZW-06', state:'HYSP-03', approve_fail_reason:'职务不符'}");

    /** 我的商会 on the 我的 tab, shown to a chamber officer (RYJSLX_02) once logged in. */
    private MemberDetailActivity myChambers() {
        // The role must be set before login so that the 我的商会 row is shown after the login
        // completes.
        backend.store().find("users", "1001").addProperty("userRoleType", "RYJSLX_02");
        final MeNewFragment tab = Mine.meTab();
        Mine.logIn(tab, "13800000001");
        Backend.waitFor(() -> tab.getView().findViewById(R.id.rl_me_wdsh).isShown());
        tab.getView().findViewById(R.id.rl_me_wdsh).performClick();
        final MemberDetailActivity chambers = Members.drawn(Mine.next(MemberDetailActivity.class));
        // The wait for both joins comes before layout, so view holders exist for rows 0 and 1.
        Backend.waitFor(() -> ((RecyclerView) chambers.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 2);
        Members.layout(chambers);
        return chambers;
    }

    private static View row(MemberDetailActivity chambers, int position, int id) {
        return ((RecyclerView) chambers.findViewById(R.id.rv_list)).findViewHolderForAdapterPosition(position)
                .itemView.findViewById(id);
    }

    private static String text(MemberDetailActivity chambers, int position, int id) {
        return ((TextView) row(chambers, position, id)).getText().toString();
    }

    @Test
    public void theChambersShowTheirStatesAndARefusalIsSentAgain() {
        MemberDetailActivity chambers = myChambers();
        assertEquals("我的商会", Members.text(chambers, R.id.tool_bar_tv_title));
        assertEquals("江北区商会", text(chambers, 0, R.id.tv_mem_detail_sh));
        assertEquals("已加入", text(chambers, 0, R.id.tv_mem_detail_state));
        // j1's post code, QTSHZW-07, is shown as the label 会员.
        assertEquals("我的职务: 会员", text(chambers, 0, R.id.tv_mem_detail_zw));
        assertEquals("王秘书", text(chambers, 0, R.id.tv_mem_detail_name));
        // Re-applying is hidden on a chamber that has already been joined.
        assertEquals(View.GONE, row(chambers, 0, R.id.tv_mem_detail_zcsq).getVisibility());
        assertEquals("未通过", text(chambers, 1, R.id.tv_mem_detail_state));
        assertEquals("职务不符", text(chambers, 1, R.id.tv_mem_detail_faild_reason));
        // Re-applying asks for confirmation, which Members.sure accepts. The screen then closes
        // and j2 goes back to HYSP-01.
        row(chambers, 1, R.id.tv_mem_detail_zcsq).performClick();
        Members.sure();
        Backend.waitFor(chambers::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("HYSP-01", backend.record("memberJoins", "j2").get("state").getAsString());
    }

    @Test
    public void aRefusedApplicationIsGivenUp() {
        MemberDetailActivity chambers = myChambers();
        // Giving up j2 deletes its join, which leaves only j1.
        row(chambers, 1, R.id.tv_mem_detail_giveup).performClick();
        Backend.waitFor(chambers::isFinishing);
        assertEquals("请求成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.records("memberJoins").size());
    }

    @Test
    public void aMemberJoinsOneMoreChamberWithAPost() {
        MemberDetailActivity chambers = myChambers();
        Mine.click(chambers, R.id.tv_member_jxjr);
        final MemberOrganizationActivity list = Members.drawn(Mine.next(MemberOrganizationActivity.class));
        // The organization list holds one group. Tapping it fills the second list, and that list's
        // first row opens the join form for 汽车商会.
        Backend.waitFor(() -> ((RecyclerView) list.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 1);
        Members.tapRow(list, R.id.rv_list, 0);
        Members.tapRow(list, R.id.rv_list_two, 0);
        MemberContinuAdd more = Members.drawn(Mine.next(MemberContinuAdd.class));
        assertEquals("汽车商会", Members.text(more, R.id.tv_mem_shmc));
        Mine.click(more, R.id.tv_member_tj);
        // Submitting without a post is refused, and picking 理事 is all the form still needs.
        assertEquals("数据未填写完整", ShadowToast.getTextOfLatestToast());
        Members.pick(more, R.id.rl_mem_shzw, "理事");
        Mine.click(more, R.id.tv_member_tj);
        Backend.waitFor(more::isFinishing);
        assertEquals("已提交申请", ShadowToast.getTextOfLatestToast());
        // The new join is appended after j1 and j2. It takes joinObjId 21 from the picked chamber,
        // QYZW-02 from 理事, and the member's existing id and type, and starts as HYSP-01.
        JsonObject join = backend.records("memberJoins").get(2);
        assertEquals("21", join.get("joinObjId").getAsString());
        assertEquals("QYZW-02", join.get("position").getAsString());
        assertEquals("30001", join.get("memberId").getAsString());
        assertEquals("HYLX-01", join.get("memberType").getAsString());
        assertEquals("HYSP-01", join.get("state").getAsString());
        assertTrue(backend.records("memberJoins").size() == 3);
    }
}
