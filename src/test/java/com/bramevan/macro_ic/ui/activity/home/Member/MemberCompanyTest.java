/*
 * Robolectric tests of a company applicant's sections: the three-step 企业基本资料 form, 法人资料 and 企业资料.
 * A new company starts from an empty hub. The other tests go through hubWithTheCompany, which
 * seeds company 30002 with join j2 and waits for the hub to mark the base section as filled. Each
 * test clicks through the form's validation toasts in the order the form checks them, then saves
 * and reads the stored record from the backend.
 */
package com.bramevan.macro_ic.ui.activity.home.Member;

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

/**
 * A company application's sections: 企业基本资料 in three steps, 法人资料 and 企业资料, each with its
 * checks.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberCompanyTest {

    /**
     * Nothing is seeded up front, because the new-company test must start with no base or join
     * record.
     */
    @Rule
    public Backend backend = Members.backend();

    /**
     * The base and join must be added before the hub is built, because the hub's load fills the
     * base state and the qyid preference from them.
     */
    private MemberManagementActivity hubWithTheCompany() {
        backend.add("memberBases", Members.COMPANY).add("memberJoins", "{joinId:'j2', createUserId:'1001',"
                + " memberType:'HYLX-03', joinObjId:'11', memberId:'30002', state:'HYSP-00'}");
        Members.applicant("HYLX-03", "1", "HYSP-00", "j2");
        final MemberManagementActivity application = Members.drawn(
                Robolectric.buildActivity(MemberManagementActivity.class).setup().get());
        Backend.waitFor(() -> "已填写".equals(Members.text(application, R.id.tv_member_qyjbzl_state)));
        // The hub stores the company's member id under qyid, which the section forms use as their
        // key.
        assertEquals("30002", PrefUtils.getprefUtils().getString("qyid", ""));
        return application;
    }

    @Test
    public void aNewCompanyFillsThreeStepsPastItsChecks() {
        // The "0" and empty join id describe an applicant with no saved application yet.
        Members.applicant("HYLX-03", "0", "", "");
        MemberManagementActivity application = Members.drawn(
                Robolectric.buildActivity(MemberManagementActivity.class).setup().get());
        Mine.click(application, R.id.rl_member_qyjbzl);
        MemberCompanyBasicActivity form = Members.drawn(Mine.next(MemberCompanyBasicActivity.class));
        Members.pick(form, R.id.rl_mem_shzw, "会员");
        Mine.type(form, R.id.et_mem_qyname, "明远科技");
        Mine.type(form, R.id.et_mem_tyshxyh, "91500000123456789");
        Members.pick(form, R.id.rl_mem_hyfl, "制造业");
        Members.pick(form, R.id.rl_mem_qylx, "民营企业");
        Mine.type(form, R.id.et_mem_zczj, "500");
        // The toolbar action advances from step one to step two.
        Mine.click(form, R.id.tool_bar_title_right);
        Mine.type(form, R.id.et_mem_qylxrname, "李四");
        Mine.type(form, R.id.et_mem_qylxrphone, "1380000000");
        // The second tap reaches step three, where the action reads 保存.
        Mine.click(form, R.id.tool_bar_title_right);
        assertEquals("保存", Members.text(form, R.id.tool_bar_title_right));
        Mine.click(form, R.id.tool_bar_title_right);
        // The phone is checked first. "1380000000" has ten digits and is rejected before any other
        // check.
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        Mine.type(form, R.id.et_mem_qylxrphone, "13800000002");
        Mine.click(form, R.id.tool_bar_title_right);
        // The credit code is checked next. Seventeen characters are rejected, and the
        // eighteen-character value saved below is accepted.
        assertEquals("统一社会信用证号有误！", ShadowToast.getTextOfLatestToast());
        Mine.type(form, R.id.et_mem_qylxrname, "");
        Mine.click(form, R.id.tool_bar_title_right);
        // Completeness is checked last, after both format checks.
        assertEquals("资料未填写完整", ShadowToast.getTextOfLatestToast());
        Mine.type(form, R.id.et_mem_qylxrname, "李四");
        Mine.type(form, R.id.et_mem_tyshxyh, "91500000123456789X");
        Mine.click(form, R.id.tool_bar_title_right);
        Backend.waitFor(form::isFinishing);

        JsonObject base = backend.records("memberBases").get(0);
        assertEquals("HYLX-03", base.get("memberType").getAsString());
        assertEquals("HYFL-01", base.get("hyfl").getAsString());
        // The registered capital is stored as a number, so "500" comes back as "500.0".
        assertEquals("500.0", base.get("zczj").getAsString());
        // The new base record's rzid becomes the qyid preference.
        assertEquals(base.get("rzid").getAsString(), PrefUtils.getprefUtils().getString("qyid", ""));
        JsonObject join = backend.records("memberJoins").get(0);
        assertEquals("HYLX-03", join.get("memberType").getAsString());
        // The post 会员 picked in step one is stored on the join as QYZW-01.
        assertEquals("QYZW-01", join.get("position").getAsString());
    }

    @Test
    public void theLegalRepresentativeIsCheckedInOrderAndSaved() {
        final MemberManagementActivity application = hubWithTheCompany();
        Mine.click(application, R.id.rl_member_frzl);
        MemberLegalActivity form = Members.drawn(Mine.next(MemberLegalActivity.class));
        // The checks run in this order: phone present, phone format, the remaining fields, then
        // the ID number's length.
        Mine.click(form, R.id.tool_bar_title_right);
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        Mine.type(form, R.id.et_mem_callphone, "1380000");
        Mine.click(form, R.id.tool_bar_title_right);
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        Mine.type(form, R.id.et_mem_callphone, "13800000002");
        Mine.click(form, R.id.tool_bar_title_right);
        assertEquals("资料未填写完整", ShadowToast.getTextOfLatestToast());
        Mine.type(form, R.id.et_mem_name, "李四");
        Mine.type(form, R.id.et_mem_sfzh, "50010519800501123");
        Mine.click(form, R.id.tool_bar_title_right);
        // A seventeen-digit ID number is refused. The eighteen-digit one typed next passes.
        assertEquals("身份证号码必须为18位！", ShadowToast.getTextOfLatestToast());
        Mine.type(form, R.id.et_mem_sfzh, "500105198005011234");
        Members.pick(form, R.id.rl_mem_frmz, "汉族");
        Mine.click(form, R.id.tool_bar_title_right);
        Backend.waitFor(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The legal record is keyed by the company's id, 30002, and stores 汉族 as MZ-01.
        JsonObject legal = backend.record("memberLegals", "30002");
        assertEquals("李四", legal.get("xm").getAsString());
        assertEquals("MZ-01", legal.get("mz").getAsString());
        Backend.waitFor(() -> "已填写".equals(Members.text(application, R.id.tv_member_frzl_state)));
    }

    @Test
    public void theCompanyIntroductionOpensFromItsRowAndNeedsTheIntroduction() {
        final MemberManagementActivity application = hubWithTheCompany();
        // No introduction record is seeded, so this section starts as 未填写.
        assertEquals("未填写", Members.text(application, R.id.tv_member_qyzl_state));
        Mine.click(application, R.id.rl_member_qyzl);
        MemberCompanyInfoActivity form = Members.drawn(Mine.next(MemberCompanyInfoActivity.class));
        assertEquals("企业资料", Members.text(form, R.id.tool_bar_tv_title));
        Mine.click(form, R.id.tool_bar_title_right);
        assertEquals("请填写企业简介", ShadowToast.getTextOfLatestToast());
        Mine.type(form, R.id.et_mem_qyjj, "专注工业软件");
        // Only the introduction is required. The culture field is filled, but it is not what the
        // earlier refusal asked for.
        Mine.type(form, R.id.et_mem_qywh, "务实");
        Mine.click(form, R.id.tool_bar_title_right);
        Backend.waitFor(form::isFinishing);
        // The introduction is saved under the company's id, and the hub's state then switches to
        // 已填写.
        JsonObject intro = backend.record("memberIntros", "30002");
        assertEquals("专注工业软件", intro.get("qyjj").getAsString());
        Backend.waitFor(() -> "已填写".equals(Members.text(application, R.id.tv_member_qyzl_state)));
    }
}
