/*
 * Robolectric tests of a reviewer's side of member applications, run against a backend seeded with
 * two submitted joins. A reviewer reaches the pending list either by logging in through the 我的 tab
 * or through reviewer, which writes the session straight into PrefUtils. From the pending list the
 * tests open a detail screen and pass or refuse the application there. From the same list they
 * also open the history, which pages, searches and shows a refusal's reasons. Row contents are
 * read through rowText, which lays the list out before looking up a view holder.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.mine.Mine;
import com.bramevan.macro_ic.ui.fragment.mine.MeNewFragment;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * 会员审核 for a reviewer: the submitted applications, inspecting and passing one, refusing one with
 * its sections and reason, and 审核记录 with its paging, search and the refusal's reasons.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberAuditTest {

    /**
     * p1 is a personal application and c1 a company one, both in state HYSP-01. c1 has the later
     * apply_time, so it is listed first wherever the list is ordered newest first.
     */
    @Rule
    public Backend backend = Members.backend().add("memberBases", Members.PERSON, Members.COMPANY)
            .add("memberJoins", "{joinId:'p1', createUserId:'1001', memberType:'HYLX-01', joinObjId:'11',"
                            + " memberId:'30001', position:'QYZW-01', state:'HYSP-01', apply_time:'2024-01-02 10:00:00'}",
                    "{joinId:'c1', createUserId:'1001', memberType:'HYLX-03', joinObjId:'12', memberId:'30002',"
                            + " position:'QYZW-02', state:'HYSP-01', apply_time:'2024-01-03 10:00:00'}");

    /**
     * Writes the reviewer's id, name, phone and token directly into preferences, so screens built
     * with Robolectric see a logged-in user without going through the login form. Call it before
     * building the activity.
     */
    private static void reviewer() {
        PrefUtils.getprefUtils().putString("user_id", "1009");
        PrefUtils.getprefUtils().putString("user_name", "赵审");
        PrefUtils.getprefUtils().putString("user_phone", "13800000009");
        PrefUtils.getprefUtils().putString("token", "t9");
    }

    private static RecyclerView list(android.app.Activity activity) {
        return activity.findViewById(R.id.rv_list);
    }

    /**
     * Lays the list out first, because the view holder at a position exists only after layout.
     */
    private static String rowText(android.app.Activity activity, int position, int id) {
        Members.layout(activity);
        return ((TextView) list(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(id))
                .getText().toString();
    }

    /**
     * Adds count decided company joins. Only d0 is refused (HYSP-03) and the rest are passed
     * (HYSP-02). d<i> gets approval day 10 + i, so d0 is the oldest decision. Every record carries
     * the same failure codes, HYSPZL-01 and HYSPZL-08, and the same reason text.
     */
    private void decided(int count) {
        for (int i = 0; i < count; i++) {
            backend.add("memberJoins", "{joinId:'d" + i + "', memberType:'HYLX-03', memberId:'30002', state:'HYSP-0"
                    + (i == 0 ? 3 : 2) + "', apply_time:'2023-01-01', approval_time:'2023-02-" + (10 + i) + "',"
                    + " approve_fail_info:'HYSPZL-01,HYSPZL-08', approve_fail_reason:'执照模糊'}");
        }
    }

    @Test
    public void aReviewerPassesAnApplicationFromTheMeTab() {
        final MeNewFragment tab = Mine.meTab();
        // The login phone matches the one reviewer writes, and the 会员审核 row appears only after
        // login completes, hence the wait.
        Mine.logIn(tab, "13800000009");
        Backend.waitFor(() -> tab.getView().findViewById(R.id.rl_me_hysh).isShown());
        tab.getView().findViewById(R.id.rl_me_hysh).performClick();
        final MemberAuditListActivity pending = Members.drawn(Mine.next(MemberAuditListActivity.class));
        // The two seeded joins are listed with c1 (企业会员) at row 0 and p1 (个人会员) at row 1.
        Backend.waitFor(() -> list(pending).getAdapter().getItemCount() == 2);
        assertEquals("李氏科技", rowText(pending, 0, R.id.tv_mem_audit_name));
        assertEquals("企业会员", rowText(pending, 0, R.id.tv_mem_audit_type));
        assertEquals("个人会员", rowText(pending, 1, R.id.tv_mem_audit_type));
        Members.tapRow(pending, R.id.rv_list, 1);
        final MemberAuditDetailActivity detail = Members.drawn(Mine.next(MemberAuditDetailActivity.class));
        // The detail screen writes the opened join's id into preferences. Waiting for p1 there
        // shows that the tapped row's join has loaded.
        Backend.waitFor(() -> "p1".equals(PrefUtils.getprefUtils().getString("joinId", "")));
        assertEquals("张三", Members.text(detail, R.id.tv_audit_detail_name));
        // A personal application shows the personal data section and hides the
        // legal-representative section.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_member_grzl).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_member_frzl).getVisibility());
        Mine.click(detail, R.id.rl_member_grzl);
        final MemberPersonInfoActivity data = Members.drawn(Mine.next(MemberPersonInfoActivity.class));
        Backend.waitFor(() -> "汉族".equals(Members.text(data, R.id.tv_personal_mz)));
        // Data opened from the audit detail is read-only, so its save action is hidden.
        assertEquals(View.GONE, data.findViewById(R.id.tool_bar_title_right).getVisibility());
        // The pass button is clicked on the detail screen, which is still alive beneath the data
        // screen.
        Mine.click(detail, R.id.tv_mem_audit_tg);
        Backend.waitFor(detail::isFinishing);
        assertEquals("审批成功", ShadowToast.getTextOfLatestToast());
        assertEquals("HYSP-02", backend.record("memberJoins", "p1").get("state").getAsString());
        // Passing p1 changes its state to HYSP-02, and the pending list drops from two rows to
        // one.
        Backend.waitFor(() -> list(pending).getAdapter().getItemCount() == 1);
    }

    @Test
    public void aRefusalNeedsASectionAndAReason() {
        reviewer();
        // The detail is built directly with the extras the list would pass: type, joinId and
        // member_id.
        MemberAuditDetailActivity detail = Members.drawn(Robolectric.buildActivity(MemberAuditDetailActivity.class,
                new android.content.Intent().putExtra("type", "HYLX-03").putExtra("joinId", "c1")
                        .putExtra("member_id", "30002")).setup().get());
        Mine.click(detail, R.id.tv_mem_audit_btg);
        MemberAuditFaild refusal = Members.drawn(Mine.next(MemberAuditFaild.class));
        assertEquals(View.VISIBLE, refusal.findViewById(R.id.rl_mem_qyjs).getVisibility());
        // The checks run in order: first at least one section must be ticked, then a reason must
        // be typed.
        Mine.click(refusal, R.id.tool_bar_title_right);
        assertEquals("请选择错误资料类别", ShadowToast.getTextOfLatestToast());
        ((CheckBox) refusal.findViewById(R.id.ck_mem_frzl)).setChecked(true);
        ((CheckBox) refusal.findViewById(R.id.ck_mem_zjzl)).setChecked(true);
        Mine.click(refusal, R.id.tool_bar_title_right);
        assertEquals("请填写未通过原因", ShadowToast.getTextOfLatestToast());
        Mine.type(refusal, R.id.et_mem_audit_reason, "法人证件不清");
        Mine.click(refusal, R.id.tool_bar_title_right);
        Backend.waitFor(refusal::isFinishing);
        JsonObject join = backend.record("memberJoins", "c1");
        assertEquals("HYSP-03", join.get("state").getAsString());
        // Each ticked section adds its code, joined by commas in check order. Here 法人资料 gives
        // HYSPZL-04 and 证件资料 gives HYSPZL-08.
        assertEquals("HYSPZL-04,HYSPZL-08", join.get("approve_fail_info").getAsString());
        // The stored reason combines the ticked section labels with the typed text.
        assertEquals("有误资料:【法人资料】 【证件资料】\n\n详细原因: 法人证件不清", join.get("approve_fail_reason").getAsString());
    }

    @Test
    public void thePendingListGrowsPageByPage() {
        // Ten more pending personal joins are added, q<i> applying on day 10 + i, which makes
        // twelve pending in total.
        for (int i = 0; i < 10; i++) {
            backend.add("memberJoins", "{joinId:'q" + i + "', memberType:'HYLX-01', memberId:'30001',"
                    + " state:'HYSP-01', apply_time:'2023-06-" + (10 + i) + "'}");
        }
        reviewer();
        final MemberAuditListActivity pending = Members.drawn(
                Robolectric.buildActivity(MemberAuditListActivity.class).setup().get());
        // The first page stops at ten rows even though twelve are pending.
        Backend.waitFor(() -> list(pending).getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) pending.findViewById(R.id.sr_share_refresh)).autoLoadmore();
        // Loading more appends the remaining two rows.
        Backend.waitFor(() -> list(pending).getAdapter().getItemCount() == 12);
        Members.tapRow(pending, R.id.rv_list, 11);
        // Row 11 is q0, the oldest application, because newer ones come first.
        assertEquals("q0", Mine.next(MemberAuditDetailActivity.class).getIntent().getStringExtra("joinId"));
    }

    @Test
    public void theHistoryPagesSearchesAndShowsARefusalsReasons() {
        // Twelve decided records, so the history needs two pages of ten.
        decided(12);
        reviewer();
        MemberAuditListActivity pending = Members.drawn(Robolectric.buildActivity(MemberAuditListActivity.class)
                .setup().get());
        Mine.click(pending, R.id.tool_bar_title_right);
        final MemberAuditHistoryActivity history = Members.drawn(Mine.next(MemberAuditHistoryActivity.class));
        Backend.waitFor(() -> list(history).getAdapter().getItemCount() == 10);
        // Row 0 is d11, which has the latest approval day and is passed.
        assertEquals("审核通过", rowText(history, 0, R.id.tv_mem_audit_state));
        ((SmartRefreshLayout) history.findViewById(R.id.sr_share_refresh)).autoLoadmore();
        Backend.waitFor(() -> list(history).getAdapter().getItemCount() == 12);
        // Row 11 is d0, the oldest decision and the only refused one.
        assertEquals("审核未通过", rowText(history, 11, R.id.tv_mem_audit_state));
        Members.tapRow(history, R.id.rv_list, 11);
        MemberAuditDetailActivity detail = Members.drawn(Mine.next(MemberAuditDetailActivity.class));
        // A detail opened from the history hides ll_audit_sh.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_audit_sh).getVisibility());
        Mine.click(detail, R.id.tv_mem_audit_ckyy);
        MemberAuditFaildReasonActivity reasons = Members.drawn(Mine.next(MemberAuditFaildReasonActivity.class));
        assertEquals("执照模糊", Members.text(reasons, R.id.et_mem_audit_reason));
        // The two stored codes make the jbxx and zjzl rows visible, while frzl stays hidden.
        assertEquals(View.VISIBLE, reasons.findViewById(R.id.rl_mem_jbxx).getVisibility());
        assertEquals(View.VISIBLE, reasons.findViewById(R.id.rl_mem_zjzl).getVisibility());
        assertEquals(View.GONE, reasons.findViewById(R.id.rl_mem_frzl).getVisibility());

        Mine.click(history, R.id.tv_cz);
        // Searching with an empty box is refused with a toast and no request.
        assertEquals("请输入会员名称", ShadowToast.getTextOfLatestToast());
        // Every decided record so far is a company one, so a passed personal join is added for the
        // name search to find.
        backend.add("memberJoins", "{joinId:'p9', memberType:'HYLX-01', memberId:'30001', state:'HYSP-02',"
                + " approval_time:'2023-01-01'}");
        Mine.type(history, R.id.et_search, "张");
        Mine.click(history, R.id.tv_cz);
        // Only p9 matches 张, so the result has one row.
        Backend.waitFor(() -> list(history).getAdapter().getItemCount() == 1);
        assertEquals("张三", rowText(history, 0, R.id.tv_mem_audit_name));
        // after a company's, a personal applicant's documents show the personal slots
        Members.tapRow(history, R.id.rv_list, 0);
        Mine.click(Members.drawn(Mine.next(MemberAuditDetailActivity.class)), R.id.rl_member_zjzl);
        MemberDocumentsActivity documents = Members.drawn(Mine.next(MemberDocumentsActivity.class));
        assertEquals(View.VISIBLE, documents.findViewById(R.id.ll_document_gr).getVisibility());
        assertEquals(View.GONE, documents.findViewById(R.id.ll_document_company).getVisibility());
    }
}
