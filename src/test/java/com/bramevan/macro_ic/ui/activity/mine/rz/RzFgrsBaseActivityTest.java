/*
 * Tests the 非公人士 certification form in two modes. For a new application from the 直属商会 label, it
 * checks the refusals for an empty form, a bad phone and a bad ID. It also checks the chamber
 * picked through MemberOrganizationActivity's result, the posts offered for each chamber and the
 * dictionary pickers. It then reads the memberBases and memberJoins records the submit creates. In
 * audit mode the form receives an application as JSON in the "fgrs" extra, must show its
 * dictionary keys as labels, and locks every input.
 */
package com.bramevan.macro_ic.ui.activity.mine.rz;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.home.Member.MemberOrganizationActivity;
import com.bramevan.macro_ic.ui.activity.mine.Mine;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 会员认证, the 非公人士 form: a new application from the 直属商会 label (checks, pickers, the chamber
 * picked in the chamber list, then the data and the join application), and the read-only audit view.
 */
@RunWith(RobolectricTestRunner.class)
public class RzFgrsBaseActivityTest {

    /**
     * A stored application in the shape audit mode reads. Its keys QYLX-01 and HYFL-01 must appear
     * as the labels Rz.backend seeds for them.
     */
    static final String BASE = "{rzid:'20001', userId:'1001', memberType:'HYLX-04', qymc:'明远科技', qylx:'QYLX-01',"
            + " hyfl:'HYFL-01', zczj:'500', qyzcdz:'江北区', xm:'张三', lxdh:'13800000001', zj:'总经理',"
            + " identity:'500105199001011234', lxrxm:'李四', lxrlxfs:'13800000002', xb:'XB-02', gszw:'董事长', shzw:''}";

    @Rule
    public Backend backend = Rz.backend();

    private static void layout(View view) {
        // RecyclerView creates its row views only during layout, so the window is measured and
        // laid out at a fixed 1080x1920 before getChildAt can find a row.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Picks the chamber in the list the form opens, as a tap on its group and then on it does. */
    private static void pickChamber(RzFgrsBaseActivity form, int child) {
        Mine.click(form, R.id.ll_rz_shxz);
        // The form asks for the chamber through startActivityForResult with "from" set to
        // "directly". The test builds that activity itself from the same intent.
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        assertEquals("directly", request.intent.getStringExtra("from"));
        MemberOrganizationActivity chambers = Robolectric.buildActivity(MemberOrganizationActivity.class,
                request.intent).setup().get();
        final RecyclerView groups = chambers.findViewById(R.id.rv_list);
        // Waits until the single seeded group, 市级商会 (id 1), has loaded.
        Backend.waitFor(() -> groups.getAdapter().getItemCount() == 1);
        layout(chambers.getWindow().getDecorView());
        // Tapping the group fills rv_list_two with its children in seed order: 0 is 市总商会 and 1 is
        // 江北区商会. A second layout creates those rows.
        groups.getChildAt(0).performClick();
        RecyclerView list = chambers.findViewById(R.id.rv_list_two);
        layout(chambers.getWindow().getDecorView());
        list.getChildAt(child).performClick();
        assertTrue(chambers.isFinishing());
        // The data Intent handed back is empty, yet the form shows the chosen chamber afterwards.
        shadowOf(form).receiveResult(request.intent, shadowOf(chambers).getResultCode(), new Intent());
    }

    private static void submitRefused(RzFgrsBaseActivity form, String toast) {
        // These refusals show at once as a toast, with no wait.
        Mine.click(form, R.id.tv_rz_tjrz);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewApplicationFromTheLabelSendsTheDataAndJoinsTheChamber() {
        Mine.loggedIn();
        Mine.tapApp("直属商会");
        RzFgrsBaseActivity form = Mine.next(RzFgrsBaseActivity.class);
        assertEquals("会员认证", Rz.text(form, R.id.tool_bar_tv_title));
        submitRefused(form, "资料未填写完整");
        // The post picker refuses until a chamber has been chosen.
        Mine.click(form, R.id.ll_rz_shzw);
        assertEquals("请先选择商会", ShadowToast.getTextOfLatestToast());

        pickChamber(form, 0);
        assertEquals("市总商会", Rz.text(form, R.id.tv_rz_shxz));
        // the 市总商会 (id 2) offers the 总商会 posts
        Rz.clickForDialog(form, R.id.ll_rz_shzw);
        Rz.pick("常务理事");
        // The labels picked here are stored as keys: 民营企业 becomes QYLX-01 and 服务业 becomes HYFL-02.
        Rz.clickForDialog(form, R.id.ll_rz_qylx);
        Rz.pick("民营企业");
        Rz.clickForDialog(form, R.id.ll_rz_sshy);
        Rz.pick("服务业");
        assertEquals("服务业", Rz.text(form, R.id.tv_rz_sshy));
        // The phone has 10 digits and the ID 17, each one short, so the submit is refused for each
        // in turn, phone first.
        String[][] fields = {{"et_rz_qymc", "明远科技"}, {"et_rz_zczj", "500"}, {"et_rz_qydz", "江北区"},
                {"et_rz_qyfzr", "张三"}, {"et_rz_sjhm", "1380000000"}, {"et_rz_zjhm", "总经理"},
                {"et_rz_sfzh", "50010519900101123"}, {"et_rz_qylxr", "李四"}, {"et_rz_lxdh", "13800000002"},
                {"et_rz_gszw", "董事长"}};
        for (String[] field : fields) {
            // Ids are looked up by name, so one loop fills every field.
            Mine.type(form, form.getResources().getIdentifier(field[0], "id", form.getPackageName()), field[1]);
        }
        submitRefused(form, "手机号码格式错误");
        Mine.type(form, R.id.et_rz_sjhm, "13800000001");
        submitRefused(form, "身份证号格式错误");
        Mine.type(form, R.id.et_rz_sfzh, "500105199001011234");
        // Choosing woman stores xb as XB-02.
        Mine.click(form, R.id.rb_rz_woman);
        Mine.click(form, R.id.tv_rz_tjrz);
        Backend.waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Rz.backend seeds neither table, so the first record in each is the one this submit
        // created.
        JsonObject base = backend.records("memberBases").get(0);
        assertEquals("HYLX-04", base.get("memberType").getAsString());
        assertEquals("QYLX-01", base.get("qylx").getAsString());
        assertEquals("HYFL-02", base.get("hyfl").getAsString());
        assertEquals("XB-02", base.get("xb").getAsString());
        // The registered capital typed as "500" is stored as the number 500.
        assertEquals(500.0, base.get("zczj").getAsDouble(), 0);
        JsonObject join = backend.records("memberJoins").get(0);
        assertEquals("1001", join.get("createUserId").getAsString());
        assertEquals("2", join.get("joinObjId").getAsString());
        // The post is stored as its key. The join's memberId links it to the base's rzid, and the
        // pending state HYSP-01 and the joinId are also kept in prefs.
        assertEquals("ZSZW-01", join.get("position").getAsString());
        assertEquals(base.get("rzid").getAsString(), join.get("memberId").getAsString());
        assertEquals("HYSP-01", join.get("state").getAsString());
        assertEquals("HYSP-01", PrefUtils.getprefUtils().getString("shType", ""));
        assertEquals(join.get("joinId").getAsString(), PrefUtils.getprefUtils().getString("joinId", ""));
    }

    @Test
    public void anOtherChamberOffersTheOtherPosts() {
        Mine.loggedIn();
        RzFgrsBaseActivity form = Robolectric.buildActivity(RzFgrsBaseActivity.class).setup().get();
        // Child 1 is 江北区商会 (id 3). Its post picker offers 会员, which is seeded under 4.2.9, not the
        // 4.2.8 list that holds 常务理事.
        pickChamber(form, 1);
        assertEquals("江北区商会", Rz.text(form, R.id.tv_rz_shxz));
        Rz.clickForDialog(form, R.id.ll_rz_shzw);
        Rz.pick("会员");
        assertEquals("会员", Rz.text(form, R.id.tv_rz_shzw));
    }

    @Test
    public void anAuditShowsTheApplicationReadOnly() {
        // Audit mode takes isAudit "1" and the application wrapped as {base:{data:...}} in "fgrs";
        // no login is set up for it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RzFgrsBaseActivity.class)
                .putExtra("isAudit", "1").putExtra("fgrs", "{base:{data:" + BASE + "}}");
        final RzFgrsBaseActivity form = Robolectric.buildActivity(RzFgrsBaseActivity.class, intent).setup().get();
        // The labels come from the sysParams answer, which arrives asynchronously, so the test
        // waits for the trade label first.
        Backend.waitFor(() -> "制造业".equals(Rz.text(form, R.id.tv_rz_sshy)));
        assertEquals("民营企业", Rz.text(form, R.id.tv_rz_qylx));
        assertEquals("明远科技", Rz.text(form, R.id.et_rz_qymc));
        // Read-only means no submit button, an unfocusable ID field and an unclickable radio. Back
        // still finishes the form.
        assertEquals(View.GONE, form.findViewById(R.id.tv_rz_tjrz).getVisibility());
        assertFalse(form.findViewById(R.id.et_rz_sfzh).isFocusable());
        assertFalse(form.findViewById(R.id.rb_rz_man).isClickable());
        Mine.click(form, R.id.tool_bar_iv);
        assertTrue(form.isFinishing());
    }
}
