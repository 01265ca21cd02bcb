/*
 * Tests the project screens of the economy hub: the approved-project list with paging and two
 * spinner filters, the user's own list with its states and the resend of a refused project, and
 * the release form reached from the create menu. The Backend rule holds the industry and
 * cooperation parameters, which turn codes such as XMHY-02 into labels, and three projects
 * covering the approved, pending and refused states. Each flow moves screen to screen by taking
 * the next started activity, hands dialog and picker results back by hand, and ends by reading the
 * record the form wrote on the backend.
 */
package com.bramevan.macro_ic.ui.activity.home.economic;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.home.DialogActivity;
import com.bramevan.macro_ic.utils.DialogUtils;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.webview.WebViewActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.bramevan.macro_ic.ui.activity.home.economic.Eco.count;
import static com.bramevan.macro_ic.ui.activity.home.economic.Eco.find;
import static com.bramevan.macro_ic.ui.activity.home.economic.Eco.forResult;
import static com.bramevan.macro_ic.ui.activity.home.economic.Eco.hub;
import static com.bramevan.macro_ic.ui.activity.home.economic.Eco.next;
import static com.bramevan.macro_ic.ui.activity.home.economic.Eco.row;
import static com.bramevan.macro_ic.ui.activity.home.economic.Eco.started;
import static com.bramevan.macro_ic.ui.activity.home.economic.Eco.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 项目展示 with its filters, 我的项目 with a refused project sent again, and a new project from the
 * home toolbar's 创作 menu.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectsTest {

    /**
     * b1 belongs to user 2 and is approved; m1 and m2 belong to user 1, one pending and one
     * refused, and m2 carries every form field so the resend can be checked for what it keeps.
     */
    @Rule
    public Backend backend = new Backend().add("menus", Eco.MENU)
            .add("sysParams", "{param_key:'XMHY-01', p_param_id:'4.3.12', param_value:'制造业'}",
                    "{param_key:'XMHY-02', p_param_id:'4.3.12', param_value:'服务业'}",
                    "{param_key:'XMHZFS-01', p_param_id:'4.3.13', param_value:'独资'}",
                    "{param_key:'XMHZFS-02', p_param_id:'4.3.13', param_value:'合资'}")
            .add("projects", "{project_id:'b1', user_id:'2', project_name:'物流园', industry_type:'XMHY-02',"
                            + " cooperation_type:'XMHZFS-01,XMHZFS-02', approve_status:'XMSP-02', approve_time:'2024-07-01 10:00:00'}",
                    "{project_id:'m1', user_id:'1', project_name:'新材料', industry_type:'XMHY-01', cooperation_type:'XMHZFS-01',"
                            + " approve_status:'XMSP-01', approve_time:'2024-08-01 10:00:00'}",
                    "{project_id:'m2', user_id:'1', project_name:'冷链仓储', industry_type:'XMHY-02', cooperation_type:'XMHZFS-01,XMHZFS-02',"
                            + " investment_quota:'300.0', contacts:'张三', contact_unit:'张三物流', fixed_phone:'023-6000000',"
                            + " phone_number:'13800000001', email:'zs@example.com', contact_address:'江北区', index_img:'/files/m2.png',"
                            + " project_introduction:'冷库', approve_status:'XMSP-03', approve_fail_reason:'资料不实', approve_time:'2024-07-15 10:00:00'}");

    /**
     * Sets the text of an EditText on the given screen; the id must name an EditText there or the
     * cast fails.
     */
    private static void fill(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private static String shown(Activity screen, int id) {
        // Works for EditTexts too, since they extend TextView, so form fields and labels are read
        // the same way.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void approvedProjectsPageAndFilter() {
        // Eleven approved projects, a10 to a20, from user 2, dated in June; with b1 the list has
        // twelve approved entries and neither of user 1's unapproved ones.
        for (int i = 10; i < 21; i++) {
            backend.add("projects", "{project_id:'a" + i + "', user_id:'2', project_name:'工厂" + i + "', industry_type:'XMHY-01',"
                    + " cooperation_type:'XMHZFS-01', approve_status:'XMSP-02', approve_time:'2024-06-" + i + " 10:00:00'}");
        }
        hub("1").findViewById(R.id.rl_eco_xmzs).performClick();
        EconomicProjectShowActivity projects = next(EconomicProjectShowActivity.class);
        RecyclerView list = find(projects, R.id.rv_eco_xmzs);
        Backend.waitFor(() -> count(list) == 10);
        // b1, approved on 1 July, is newer than every June project, so it leads the list, and its
        // industry code XMHY-02 shows as its label.
        assertEquals("物流园", text(row(list, 0), R.id.tv_eco_title));
        assertEquals("所属行业: 服务业", text(row(list, 0), R.id.tv_eco_sshy));
        ((SmartRefreshLayout) projects.findViewById(R.id.refresh_layout)).autoLoadmore();
        Backend.waitFor(() -> count(list) == 12);
        // Rows 1 to 10 run from a20 down to a11, which leaves a10 for row 11.
        assertEquals("工厂11", text(row(list, 10), R.id.tv_eco_title));
        row(list, 10).performClick();
        // The url carries the project id and the logged-in user 1, not the project owner 2.
        assertEquals("http://backend.example:9900/app/v1/projectManager/projectDetail?project_id=a11&user_id=1",
                started(WebViewActivity.class).getStringExtra("weburl"));

        // a filter starts again at its first page
        Spinner cooperation = projects.findViewById(R.id.sp_eco2);
        // One entry more than the two cooperation parameters.
        assertEquals(3, cooperation.getAdapter().getCount());
        // The listener is called directly with position 2; the only approved project left is b1,
        // the one whose cooperation list includes XMHZFS-02.
        cooperation.getOnItemSelectedListener().onItemSelected(cooperation, null, 2, 2);
        Backend.waitFor(() -> count(list) == 1);
        assertEquals("物流园", text(row(list, 0), R.id.tv_eco_title));
        Spinner industry = projects.findViewById(R.id.sp_eco1);
        // The industry choice is added to the cooperation filter, not swapped for it: b1 alone
        // matched before and nothing matches now, so the empty view shows.
        industry.getOnItemSelectedListener().onItemSelected(industry, null, 1, 1);
        Backend.waitFor(() -> projects.findViewById(R.id.empty_view).isShown());
    }

    @Test
    public void aRefusedProjectIsCorrectedAndSentAgain() {
        hub("1").findViewById(R.id.rl_eco_xmzs).performClick();
        find(next(EconomicProjectShowActivity.class), R.id.tv_eco_my).performClick();
        EconomicMyProjectActivity mine = next(EconomicMyProjectActivity.class);
        RecyclerView list = find(mine, R.id.rv_eco_xmzs);
        // Only user 1's two projects, whatever their state: m1 from August above m2 from July.
        Backend.waitFor(() -> count(list) == 2);
        assertEquals("待审批", text(row(list, 0), R.id.tv_eco_state));
        assertEquals("所属行业: 制造业", text(row(list, 0), R.id.tv_eco_sshy));
        row(list, 0).performClick();
        // A pending project opens nothing when tapped.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("未通过", text(row(list, 1), R.id.tv_eco_state));
        row(list, 1).performClick();

        EconomicFaildActivity refused = next(EconomicFaildActivity.class);
        // The refused screen shows the server's approve_fail_reason for m2.
        assertEquals("资料不实", shown(refused, R.id.tv_eco_reason));
        refused.findViewById(R.id.tv_eco_send_again).performClick();
        // Sending again closes the refusal screen and opens the release form for the same project.
        assertTrue(refused.isFinishing());
        EconomicReleaseProjectActivity form = next(EconomicReleaseProjectActivity.class);
        // The form fills itself from the server, so the test waits for the project name before
        // reading the other fields.
        Backend.waitFor(() -> form.findViewById(R.id.et_eco_xmmc) != null && "冷链仓储".equals(shown(form, R.id.et_eco_xmmc)));
        assertEquals("服务业", shown(form, R.id.tv_eco_sshy));
        // The comma-separated codes XMHZFS-01,XMHZFS-02 come back as their labels joined by 、.
        assertEquals("独资、合资", shown(form, R.id.tv_eco_hzfs));
        fill(form, R.id.et_eco_xmmc, "冷链仓储二期");
        form.findViewById(R.id.tv_eco_tj).performClick();
        // The form finishes only after the save returns, so the wait marks the end of the request.
        Backend.waitFor(form::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = backend.record("projects", "m2");
        assertEquals("冷链仓储二期", saved.get("project_name").getAsString());
        // Saving a corrected project puts it back to XMSP-01, the state shown as 待审批, and keeps
        // the picture path the user did not change.
        assertEquals("XMSP-01", saved.get("approve_status").getAsString());
        assertEquals("/files/m2.png", saved.get("index_img").getAsString());
    }

    /** A pull-to-refresh that brings projects after an empty list shows them. */
    @Test
    public void myProjectsShowTheListOnceThereAreSome() {
        // User 3 has no projects, so the list opens on its empty view.
        hub("3").findViewById(R.id.rl_eco_xmzs).performClick();
        find(next(EconomicProjectShowActivity.class), R.id.tv_eco_my).performClick();
        EconomicMyProjectActivity mine = next(EconomicMyProjectActivity.class);
        Backend.waitFor(() -> mine.findViewById(R.id.empty_view) != null && mine.findViewById(R.id.empty_view).isShown());
        // The new project exists only on the backend; the screen sees it through the
        // pull-to-refresh that follows.
        backend.add("projects", "{project_id:'n1', user_id:'3', project_name:'数据中心', industry_type:'XMHY-01',"
                + " cooperation_type:'XMHZFS-01', approve_status:'XMSP-01', approve_time:'2024-09-01 10:00:00'}");
        ((SmartRefreshLayout) mine.findViewById(R.id.refresh_layout)).autoRefresh();
        RecyclerView list = find(mine, R.id.rv_eco_xmzs);
        Backend.waitFor(() -> count(list) == 1);
        assertEquals("数据中心", text(row(list, 0), R.id.tv_eco_title));
        // Both checks matter: the list must become visible and the empty view hidden, not only
        // refilled behind it.
        assertTrue(list.isShown());
        assertFalse(mine.findViewById(R.id.empty_view).isShown());
    }

    @Test
    public void aNewProjectFromTheCreateMenuChecksItsFormAndUploadsItsPicture() throws Exception {
        PrefUtils.getprefUtils().putString("user_id", "1");
        // The create menu only needs a live activity to show on; its item 1 starts the project
        // form.
        DialogUtils.showChuangZuoDialog(Robolectric.buildActivity(Activity.class).setup().get());
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        EconomicReleaseProjectActivity form = next(EconomicReleaseProjectActivity.class);
        // Each submit shows one toast for the first rule that fails, so the test clears them in
        // order: blanks, phone, amount, cooperation, industry, picture.
        form.findViewById(R.id.tv_eco_tj).performClick();
        assertEquals("资料未填写完整！", ShadowToast.getTextOfLatestToast());
        int[] fields = {R.id.et_eco_xmmc, R.id.et_eco_tzed, R.id.et_eco_lxr, R.id.et_eco_lxdw, R.id.et_eco_gddh,
                R.id.et_eco_sjhm, R.id.et_eco_email, R.id.et_eco_lxdz, R.id.et_eco_xmjs};
        // Two values are bad on purpose, a seven-digit phone number and an amount with two points,
        // and the phone is checked first.
        String[] values = {"智能仓库", "1.2.3", "李四", "李四科技", "023-6111111", "1380000", "ls@example.com", "渝北区", "自动分拣"};
        for (int i = 0; i < fields.length; i++) {
            fill(form, fields[i], values[i]);
        }
        form.findViewById(R.id.tv_eco_tj).performClick();
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        fill(form, R.id.et_eco_sjhm, "13800000002");
        form.findViewById(R.id.tv_eco_tj).performClick();
        assertEquals("投资额度格式不正确", ShadowToast.getTextOfLatestToast());
        // 500 passes as an amount and is later stored as 500.0.
        fill(form, R.id.et_eco_tzed, "500");
        form.findViewById(R.id.tv_eco_tj).performClick();
        assertEquals("请选择合作方式", ShadowToast.getTextOfLatestToast());

        // 合作方式: several, picked in the multi-select dialog
        form.findViewById(R.id.ll_eco_hzfs).performClick();
        // The option dialog is started for a result with request code 666; the test builds that
        // DialogActivity from the same intent to answer it.
        ShadowActivity.IntentForResult asked = forResult(form, 666);
        DialogActivity choose = Robolectric.buildActivity(DialogActivity.class, asked.intent).setup().get();
        RecyclerView options = choose.findViewById(R.id.rv_dialog);
        row(options, 0).performClick();
        row(options, 1).performClick();
        choose.findViewById(R.id.tv_dialog_true).performClick();
        // The dialog's result code and intent go back to the form by hand, paired with the request
        // that asked for them, which is how both picks reach the form.
        shadowOf(form).receiveResult(asked.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("独资、合资", shown(form, R.id.tv_eco_hzfs));
        form.findViewById(R.id.tv_eco_tj).performClick();
        assertEquals("请选择所属行业", ShadowToast.getTextOfLatestToast());

        // 所属行业: one, from a list dialog
        Dialog menu = ShadowDialog.getLatestDialog();
        // The latest dialog was taken before this click, so the wait can tell the industry list
        // apart from the earlier create menu.
        form.findViewById(R.id.ll_eco_sshy).performClick();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != menu);
        // The list dialog's ListView is the first child of its content view; item 0 is 制造业, the
        // first industry parameter.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ListView) content.getChildAt(0)).performItemClick(null, 0, 0);
        assertEquals("制造业", shown(form, R.id.tv_eco_sshy));
        form.findViewById(R.id.tv_eco_tj).performClick();
        assertEquals("请选择上传标题图片", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // With camera and storage permissions granted first, this tap is checked to start a
        // request with code 66.
        form.findViewById(R.id.iv_eco_bttp).performClick();
        ShadowActivity.IntentForResult picker = forResult(form, 66);
        // A real 40 by 30 PNG is written to the cache, so the form has a readable image to upload.
        File picked = new File(form.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file comes back as RESULT_OK with a file Uri, the shape a picker's answer takes.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The latest dialog after the result is the upload progress; once it closes, the upload is
        // done.
        Dialog progress = ShadowDialog.getLatestDialog();
        Backend.waitFor(() -> !progress.isShowing());

        form.findViewById(R.id.tv_eco_tj).performClick();
        Backend.waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The new record is found by its name because its id is assigned by the backend.
        JsonObject sent = backend.store().findBy("projects", "project_name", "智能仓库");
        assertEquals("1", sent.get("user_id").getAsString());
        assertEquals("XMHY-01", sent.get("industry_type").getAsString());
        assertEquals("XMHZFS-01,XMHZFS-02", sent.get("cooperation_type").getAsString());
        assertEquals("500.0", sent.get("investment_quota").getAsString());
        assertEquals("XMSP-01", sent.get("approve_status").getAsString());
        // The uploaded picture's path is set by the backend, so only its prefix is fixed.
        assertTrue(sent.get("index_img").getAsString().startsWith("/files/"));
    }
}
