/*
 * Tests the two-step personal form MemberPersonInfoActivity. The toolbar's right button reads 下一步
 * on the first step and 保存 on the second, and each tap on it either moves on or saves. Chosen
 * texts are saved as dictionary codes from Members.backend, for instance 土家族 as MZ-02 and 理事 as
 * QYZW-02, and saved codes are shown back as texts. A new form creates a memberBases and a
 * memberJoins record, while a form with saved data updates record 30001 in place.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

import android.widget.RadioButton;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.mine.Mine;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 基本资料 of a personal application (two steps): a new one from the empty hub, its checks, and an
 * edit of saved data.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberPersonTest {

    @Rule
    public Backend backend = Members.backend();

    /**
     * The applicant starts with no joinId, and the missing mobile number is caught only on the 保存
     * tap. Once it is added, the save creates both records and stores the new joinId in the prefs.
     * The still-open hub then turns the section to 已填写.
     */
    @Test
    public void aNewPersonFillsBothStepsAndTheHubShowsTheSectionFilled() {
        Members.applicant("HYLX-01", "0", "", "");
        final MemberManagementActivity application = Members.drawn(
                Robolectric.buildActivity(MemberManagementActivity.class).setup().get());
        Mine.click(application, R.id.rl_member_grzl);
        MemberPersonInfoActivity form = Members.drawn(Mine.next(MemberPersonInfoActivity.class));
        assertEquals("下一步", Members.text(form, R.id.tool_bar_title_right));
        Members.pick(form, R.id.rl_mem_shzw, "理事");
        Mine.type(form, R.id.et_mem_name, "张三");
        // rb_mem_woman is saved as XB-02.
        Mine.click(form, R.id.rb_mem_woman);
        // Month 5 is May: Members.date passes 4 to the zero-based DatePicker, and the form shows
        // 1980-05-01.
        Members.date(form, R.id.rl_mem_birth, 1980, 5, 1);
        assertEquals("1980-05-01", Members.text(form, R.id.tv_personal_birth));
        Mine.type(form, R.id.et_mem_jg, "重庆");
        Members.pick(form, R.id.rl_mem_mz, "土家族");
        // rb_mem_yh is saved as hyzk HY-02.
        Mine.click(form, R.id.rb_mem_yh);
        Members.pick(form, R.id.rl_mem_zjlx, "身份证");
        Mine.type(form, R.id.et_mem_zjbm, "500105198005011234");
        Mine.click(form, R.id.tool_bar_title_right);
        assertEquals("保存", Members.text(form, R.id.tool_bar_title_right));
        Mine.click(form, R.id.tool_bar_title_right);
        // The first step let the form through without a mobile number; the check of the whole form
        // comes on saving.
        assertEquals("资料未填写完整", ShadowToast.getTextOfLatestToast());
        Mine.type(form, R.id.et_mem_callphone, "13800000001");
        Mine.click(form, R.id.tool_bar_title_right);
        Backend.waitFor(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        JsonObject base = backend.records("memberBases").get(0);
        assertEquals("HYLX-01", base.get("memberType").getAsString());
        assertEquals("XB-02", base.get("xb").getAsString());
        assertEquals("MZ-02", base.get("mz").getAsString());
        assertEquals("HY-02", base.get("hyzk").getAsString());
        JsonObject join = backend.records("memberJoins").get(0);
        // The join points at the base record through memberId, which equals the base's rzid.
        assertEquals(base.get("rzid").getAsString(), join.get("memberId").getAsString());
        assertEquals("QYZW-02", join.get("position").getAsString());
        assertEquals("HYSP-00", join.get("state").getAsString());
        assertEquals(join.get("joinId").getAsString(), PrefUtils.getprefUtils().getString("joinId", ""));
        Backend.waitFor(() -> "已填写".equals(Members.text(application, R.id.tv_member_grzl_state)));
        assertEquals("未填写", Members.text(application, R.id.tv_member_zjzl_state));
    }

    /**
     * Saved codes come back as texts: MZ-01 as 汉族, ZJLX-01 as 身份证, and the shzw pref QYZW-01 as
     * 会员. HY-02 checks rb_mem_yh.
     */
    @Test
    public void savedDataOpensWithItsTextsAndIsChanged() {
        backend.add("memberBases", Members.PERSON).add("memberJoins", "{joinId:'j1', createUserId:'1001',"
                + " memberType:'HYLX-01', joinObjId:'11', memberId:'30001', position:'QYZW-01', state:'HYSP-00'}");
        Members.applicant("HYLX-01", "1", "HYSP-00", "j1");
        PrefUtils.getprefUtils().putString("shzw", "QYZW-01");
        final MemberManagementActivity application = Members.drawn(
                Robolectric.buildActivity(MemberManagementActivity.class).setup().get());
        Backend.waitFor(() -> "已填写".equals(Members.text(application, R.id.tv_member_grzl_state)));
        assertEquals("入会资料", Members.text(application, R.id.tool_bar_tv_title));
        Mine.click(application, R.id.rl_member_grzl);
        final MemberPersonInfoActivity form = Members.drawn(Mine.next(MemberPersonInfoActivity.class));
        // Polled because the saved data arrives after the form is drawn; 身份证 appears only once it
        // has.
        Backend.waitFor(() -> "身份证".equals(Members.text(form, R.id.tv_mem_zjlx)));
        assertEquals("会员", Members.text(form, R.id.tv_mem_shzw));
        assertEquals("汉族", Members.text(form, R.id.tv_personal_mz));
        assertTrue(((RadioButton) form.findViewById(R.id.rb_mem_yh)).isChecked());
        Mine.type(form, R.id.et_mem_name, "张三丰");
        // Two taps: the first goes to the second step, the second saves.
        Mine.click(form, R.id.tool_bar_title_right);
        Mine.click(form, R.id.tool_bar_title_right);
        Backend.waitFor(form::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject base = backend.record("memberBases", "30001");
        assertEquals("张三丰", base.get("xm").getAsString());
        assertEquals("HY-02", base.get("hyzk").getAsString());
        // There is still one base record, so the edit updated 30001 rather than adding one, and
        // the untouched hyzk kept HY-02.
        assertEquals(1, backend.records("memberBases").size());
    }

    /**
     * With no xb or hyzk in the saved data, the form comes up with rb_mem_woman and rb_mem_wh
     * checked. Saving writes those choices as XB-02 and HY-01.
     */
    @Test
    public void savedDataWithoutSexOrMarriageIsSavedAsTheCheckedButtons() {
        // Each replace call cuts exactly one field, with its leading space and trailing comma, out
        // of PERSON's JSON.
        backend.add("memberBases", Members.PERSON.replace(" xb:'XB-01',", "").replace(" hyzk:'HY-02',", ""))
                .add("memberJoins", "{joinId:'j1', createUserId:'1001', memberType:'HYLX-01', joinObjId:'11',"
                        + " memberId:'30001', position:'QYZW-01', state:'HYSP-00'}");
        Members.applicant("HYLX-01", "1", "HYSP-00", "j1");
        PrefUtils.getprefUtils().putString("shzw", "QYZW-01");
        final MemberManagementActivity application = Members.drawn(
                Robolectric.buildActivity(MemberManagementActivity.class).setup().get());
        Backend.waitFor(() -> "已填写".equals(Members.text(application, R.id.tv_member_grzl_state)));
        Mine.click(application, R.id.rl_member_grzl);
        final MemberPersonInfoActivity form = Members.drawn(Mine.next(MemberPersonInfoActivity.class));
        Backend.waitFor(() -> "身份证".equals(Members.text(form, R.id.tv_mem_zjlx)));
        assertTrue(((RadioButton) form.findViewById(R.id.rb_mem_woman)).isChecked());
        assertTrue(((RadioButton) form.findViewById(R.id.rb_mem_wh)).isChecked());
        Mine.click(form, R.id.tool_bar_title_right);
        Mine.click(form, R.id.tool_bar_title_right);
        Backend.waitFor(form::isFinishing);
        JsonObject base = backend.record("memberBases", "30001");
        assertEquals("XB-02", base.get("xb").getAsString());
        assertEquals("HY-01", base.get("hyzk").getAsString());
    }
}
