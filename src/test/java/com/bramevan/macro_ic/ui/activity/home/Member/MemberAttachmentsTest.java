/*
 * Robolectric tests for the list-style sections of a member application, run against records
 * seeded into the Backend rule. Each test first opens the application hub through hub, which seeds
 * the applicant and waits until the base section reads 已填写. It then clicks into one list screen,
 * fills or edits it, and checks both the toast and the records the backend received. row is the
 * shared way to reach a view inside one RecyclerView row, and it lays the screen out first so the
 * row's view holder exists.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.mine.Mine;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The list sections of an application: 证件资料 (four photos), 主要荣誉 (a person's honours) and
 * 授奖情况 (a company's awards).
 */
@RunWith(RobolectricTestRunner.class)
public class MemberAttachmentsTest {

    /**
     * Seeds both the person and the company base records and a single join, j1, in state HYSP-00,
     * so hub can name j1 for either member type. The award test adds its own honour records on top
     * of these.
     */
    @Rule
    public Backend backend = Members.backend().add("memberBases", Members.PERSON, Members.COMPANY)
            .add("memberJoins", "{joinId:'j1', createUserId:'1001', memberType:'HYLX-01', joinObjId:'11',"
                    + " memberId:'30001', state:'HYSP-00'}");

    /**
     * Opens the hub as an applicant of the given type. The wait watches the personal base state
     * for HYLX-01 and the company base state for any other type, so the matching base record must
     * be seeded or the wait never succeeds.
     */
    private MemberManagementActivity hub(String memberType) {
        Members.applicant(memberType, "1", "HYSP-00", "j1");
        final MemberManagementActivity application = Members.drawn(
                Robolectric.buildActivity(MemberManagementActivity.class).setup().get());
        Backend.waitFor(() -> "已填写".equals(Members.text(application,
                memberType.equals("HYLX-01") ? R.id.tv_member_grzl_state : R.id.tv_member_qyjbzl_state)));
        return application;
    }

    /**
     * findViewHolderForAdapterPosition yields no holder for a row that has not been laid out, so
     * layout runs before every lookup.
     */
    private static View row(Activity screen, int position, int id) {
        Members.layout(screen);
        return ((RecyclerView) screen.findViewById(R.id.rv_list)).findViewHolderForAdapterPosition(position)
                .itemView.findViewById(id);
    }

    @Test
    public void allFourPhotosAreUploadedBeforeTheyAreSaved() throws Exception {
        final MemberManagementActivity application = hub("HYLX-01");
        Mine.click(application, R.id.rl_member_zjzl);
        MemberDocumentsActivity photos = Members.drawn(Mine.next(MemberDocumentsActivity.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The slots are listed in click order, and the order of the saved file records asserted
        // below follows it.
        int[] slots = {R.id.iv_mem_doc1, R.id.iv_mem_doc2, R.id.iv_mem_doc3, R.id.iv_mem_doc4};
        for (int i = 0; i < slots.length; i++) {
            // Saving is tried once before the fourth photo is taken and must be refused, which
            // shows that all four slots are required.
            if (i == 3) {
                Mine.click(photos, R.id.tool_bar_title_right);
                assertEquals("资料未完整", ShadowToast.getTextOfLatestToast());
            }
            Mine.click(photos, slots[i]);
            Members.picture(photos);
            // Each picture shows a dialog, and waiting for it to close keeps the next slot click
            // from overlapping the previous upload.
            Backend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        Mine.click(photos, R.id.tool_bar_title_right);
        Backend.waitFor(photos::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> files = backend.records("memberFiles");
        // There is one file record per slot. Index 0 carries ZJZPLX-01, index 3 carries ZJZPLX-03
        // and index 2 carries pan "2", all set by the save itself.
        assertEquals(4, files.size());
        assertEquals("ZJZPLX-01", files.get(0).get("ryzjlx").getAsString());
        assertEquals("2", files.get(2).get("pan").getAsString());
        assertEquals("ZJZPLX-03", files.get(3).get("ryzjlx").getAsString());
        Backend.waitFor(() -> "已填写".equals(Members.text(application, R.id.tv_member_zjzl_state)));
    }

    @Test
    public void honoursNeedTheirCategory() {
        MemberManagementActivity application = hub("HYLX-01");
        Mine.click(application, R.id.rl_member_zyry);
        MainhonoActivity honours = Members.drawn(Mine.next(MainhonoActivity.class));
        Mine.click(honours, R.id.tv_mem_add);
        Members.layout(honours);
        // After add the list holds two rows, and only row 0 gets a category before the first save.
        assertEquals(2, ((RecyclerView) honours.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        Members.pick(row(honours, 0, R.id.rl_mem_rylb), "劳动模范");
        // This save fails because row 1 still has no category, even though row 0 has one.
        Mine.click(honours, R.id.tool_bar_title_right);
        assertEquals("资料未填写完整！", ShadowToast.getTextOfLatestToast());
        Members.pick(row(honours, 1, R.id.rl_mem_rylb), "劳动模范");
        Members.pick(row(honours, 1, R.id.rl_mem_sjjb), "市级");
        ((TextView) row(honours, 1, R.id.et_mem_bfdw)).setText("市总工会");
        Mine.click(honours, R.id.tool_bar_title_right);
        Backend.waitFor(honours::isFinishing);
        List<JsonObject> saved = backend.records("memberHonors");
        assertEquals(2, saved.size());
        // The picked labels are stored as codes: 劳动模范 becomes RYLB-01 and 市级 becomes SJJB-01.
        assertEquals("RYLB-01", saved.get(1).get("zyrylb").getAsString());
        assertEquals("SJJB-01", saved.get(1).get("ryjb").getAsString());
        assertEquals("市总工会", saved.get(1).get("bfdw").getAsString());
    }

    @Test
    public void savedAwardsOpenForEditingAndTheLastIsDeleted() {
        // Two saved awards for company 30002 are added. The first has level SJJB-01 and the second
        // an empty level. The hub must report the award section as filled from these records
        // alone.
        backend.add("memberHonors", "{id:'h1', rzid:'30002', rymc:'纳税大户', ryjb:'SJJB-01'}",
                "{id:'h2', rzid:'30002', rymc:'守合同重信用', ryjb:''}");
        MemberManagementActivity application = hub("HYLX-03");
        assertEquals("已填写", Members.text(application, R.id.tv_member_sjqk_state));
        Mine.click(application, R.id.rl_member_sjqk);
        final MemberCompanyHJActivity awards = Members.drawn(Mine.next(MemberCompanyHJActivity.class));
        assertEquals("授奖情况", Members.text(awards, R.id.tool_bar_tv_title));
        // Row 0's stored SJJB-01 comes back as the label 市级, so codes are turned back into labels
        // when the list loads.
        assertEquals("市级", ((TextView) row(awards, 0, R.id.tv_mem_sjjb)).getText().toString());
        assertEquals("守合同重信用", ((TextView) row(awards, 1, R.id.et_mem_sjmc)).getText().toString());
        ((TextView) row(awards, 1, R.id.et_mem_sjmc)).setText("");
        Mine.click(awards, R.id.tool_bar_title_right);
        assertEquals("请填写授奖名称", ShadowToast.getTextOfLatestToast());
        assertFalse(awards.isFinishing());
        // Delete removes the last award, h2, and closes the screen, which leaves h1 as the only
        // honour record.
        Mine.click(awards, R.id.tv_mem_delete);
        Backend.waitFor(awards::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.records("memberHonors").size());
        assertEquals("h1", backend.records("memberHonors").get(0).get("id").getAsString());
    }
}
