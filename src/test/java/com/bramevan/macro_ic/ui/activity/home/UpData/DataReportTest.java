/*
 * Robolectric tests for data reporting, run against a fake backend. The pending list is opened
 * from a 数据上报 message row, paged with load-more and refresh, and linked to a template introduction
 * page served by the backend. The three-step UpDataDetailActivity form is checked field by field,
 * and its submission must update both the task record and a new data record, after which the list
 * reloads. Two more paths are covered: the history opens a past report read-only, and the server
 * refuses a report whose period has ended. The backend seeds one pending task r1 and one reported
 * task h1 with its data d1; setUp adds eleven more pending tasks and stores the user_id that every
 * screen reads.
 */
package com.bramevan.macro_ic.ui.activity.home.UpData;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.adapter.MessageLVAdapter;
import com.bramevan.macro_ic.bean.MessageInfo;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.webview.WebViewActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Collections;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Data reports (数据上报): the pending list with its template introduction, the three-step form
 * and its checks, and the history with one past report.
 */
@RunWith(RobolectricTestRunner.class)
public class DataReportTest {

    /**
     * Shared fields added to every task, so all tasks belong to user 1001 and enterprise q1. The
     * HY-01 industry code in them is shown on the form as its name from sysParams.
     */
    private static final String COMPANY = "user_id:'1001', qy_id:'q1', tyshxydm:'91500000MA5U000001', qymc:'明远科技', hyfl:'HY-01'";

    /**
     * r1 is pending, with report_state "0" and an empty data_report_id. h1 is reported, with "1"
     * and a link to data d1. Both HY codes share one p_param_id group, and the form's industry
     * picker lists that group.
     */
    @Rule
    public Backend backend = new Backend()
            .add("dataReports", "{id:'r1', template_id:'t1', template_title:'2024年度经营数据', start_time:'2025-01-02',"
                    + " end_time:'2099-12-31', report_state:'0', data_report_id:'', " + COMPANY + "}",
                    "{id:'h1', template_id:'t0', template_title:'2023年度经营数据', start_time:'2024-01-01',"
                            + " end_time:'2024-12-31', report_state:'1', data_report_id:'d1', " + COMPANY + "}")
            .add("dataReportData", "{data_report_id:'d1', qy_id:'q1', template_id:'t0', zyywly1:'HY-02', zyywly2:'',"
                    + " zyywly3:'', zyszebl1:'100.0', zyszebl2:'0.0', zyszebl3:'0.0', zycp:'工业软件', bndysze:'1200.0',"
                    + " bndnmygrs:'85'}")
            .add("dataTemplates", "{template_id:'t1', template_title:'2024年度经营数据', template_introduce:'填报说明'}")
            .add("sysParams", "{param_key:'HY-01', p_param_id:'4.3.5', param_value:'制造业'}",
                    "{param_key:'HY-02', p_param_id:'4.3.5', param_value:'软件和信息技术服务业'}");

    @Before
    public void setUp() {
        // i runs from 10 to 20, which adds 11 pending tasks. With r1 that makes 12 pending, enough
        // for a first page of 10 and a second page of 2. This must run before pendingReports,
        // which waits for exactly 10 rows.
        for (int i = 10; i < 21; i++) {
            backend.add("dataReports", "{id:'p" + i + "', template_id:'t" + i + "', template_title:'季度数据" + i + "',"
                    + " start_time:'2025-01-01', end_time:'2099-12-31', report_state:'0', " + COMPANY + "}");
        }
        // Every screen here reads this user_id to load the company's tasks.
        PrefUtils.getprefUtils().putString("user_id", "1001");
    }

    private static Intent started(Class<? extends Activity> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The pending list as a 数据上报 message row opens it (MessageLVAdapter). */
    private static UpDataListActivity pendingReports() {
        // A plain host activity gives the adapter a context, so it can start the list the same way
        // a message row does.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MessageLVAdapter adapter = new MessageLVAdapter(host, null);
        adapter.setDataList(Collections.singletonList(new Gson().fromJson("{flowing_id:'f2', message_type:'数据上报',"
                + " message_title:'请按时上报', is_read:'0'}", MessageInfo.MessageBean.class)), 0);
        // The click on ll_message starts UpDataListActivity, and that activity is built from the
        // intent that was started, not from one made by hand.
        adapter.getView(0, null, new FrameLayout(host)).findViewById(R.id.ll_message).performClick();
        final UpDataListActivity list = Robolectric.buildActivity(UpDataListActivity.class,
                started(UpDataListActivity.class)).setup().get();
        // rv_list is null until the first reply arrives, so the wait checks that first and then
        // waits for the first page of 10 rows.
        Backend.waitFor(() -> list.rv_list != null && list.rv_list.getAdapter().getItemCount() == 10);
        return list;
    }

    /**
     * Depth-first search that tests the view itself first, then its children in order, and returns
     * null when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void pendingReportsPageAndOpenTheirFormTheIntroductionAndTheHistory() throws Exception {
        final UpDataListActivity list = pendingReports();
        SmartRefreshLayout refresh = list.mRefresh;
        // Load-more appends the remaining 2 tasks, which makes 12. The refresh after it brings the
        // count back to 10, so a refresh replaces the list rather than adding to it.
        refresh.autoLoadmore();
        Backend.waitFor(() -> list.rv_list.getAdapter().getItemCount() == 12);
        refresh.autoRefresh();
        Backend.waitFor(() -> list.rv_list.getAdapter().getItemCount() == 10);

        RecyclerView rows = list.rv_list;
        // Runs pending main-looper work so the RecyclerView has drawn its rows before
        // getChildAt(0) is read.
        Backend.idle();
        View first = rows.getChildAt(0);
        assertEquals("2024年度经营数据", ((TextView) first.findViewById(R.id.tv_shsb_title)).getText().toString());
        assertEquals("处理", ((TextView) first.findViewById(R.id.tv_shsb_state)).getText().toString());
        first.findViewById(R.id.tv_shsb_js).performClick();
        String introduction = started(WebViewActivity.class).getStringExtra("weburl");
        // The introduction link is Api.UPDATAINFO plus the row's template_id. Opening it reads the
        // page the backend serves for template t1.
        assertEquals(Api.UPDATAINFO + "?template_id=t1", introduction);
        try (Scanner page = new Scanner(new URL(introduction).openStream(), "UTF-8")) {
            // The \A delimiter makes the first token the whole stream, so the entire page is
            // searched for the template's introduction text.
            assertTrue(page.useDelimiter("\\A").next().contains("填报说明"));
        }
        first.performClick();
        Intent form = started(UpDataDetailActivity.class);
        assertEquals("q1", form.getStringExtra("qy_id"));
        assertEquals("t1", form.getStringExtra("template_id"));
        // isEdit "0" opens an editable new report, while the history sends "1" for a read-only
        // one.
        assertEquals("0", form.getStringExtra("isEdit"));

        list.tv_right.performClick();
        started(UpDataHistoryActivity.class);
    }

    /**
     * tv_right moves the form one step forward, or submits on the last step. Idling the looper
     * then runs the work that the click posts.
     */
    private static void next(UpDataDetailActivity form) {
        form.tv_right.performClick();
        Backend.idle();
    }

    @Test
    public void aReportIsFilledInThreeStepsCheckedAndSent() {
        final UpDataListActivity list = pendingReports();
        Backend.idle();
        list.rv_list.getChildAt(0).performClick();
        final UpDataDetailActivity form = Robolectric.buildActivity(UpDataDetailActivity.class,
                started(UpDataDetailActivity.class)).setup().get();
        // tv_updata_hyfl shows the industry name only after HY-01 has been looked up in sysParams,
        // which proves the form has loaded.
        Backend.waitFor(() -> form.tv_updata_hyfl != null && "制造业".equals(form.tv_updata_hyfl.getText().toString()));
        assertEquals("明远科技", form.tv_updata_qymc.getText().toString());

        // Leaving the first step asks first.
        form.iv_back.performClick();
        assertEquals("编辑的数据未提交！\n是否确定离开？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // The shares must add up to 100%; a share like "0.5" counts as 0.5.
        form.et_updata_zyszebl.setText("60");
        form.et_updata_zyszebl2.setText("39");
        next(form);
        assertEquals("营收总额之和必须等于100%", ShadowToast.getTextOfLatestToast());
        form.et_updata_zyszebl3.setText("0.5");
        form.et_updata_zyszebl2.setText("39.5");
        form.rl_updata_zyyw.performClick();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView choices = find(picker.getWindow().getDecorView(), ListView.class);
        // Item 1 of the picker is the second industry listed, and the form must then show HY-02's
        // name.
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        assertEquals("软件和信息技术服务业", form.tv_updata_zyyw.getText().toString());
        next(form);
        assertEquals(View.VISIBLE, form.ll_updata_scend.getVisibility());
        // The third step turns tv_right into a save button.
        next(form);
        assertEquals("保存", form.tv_right.getText().toString());

        form.et_updata_zycp.setText("工业软件");
        // Eleven of the twelve required numbers are filled here. The headcount et_updata_nmhwgyrs
        // is left empty to set off the required-field toast.
        EditText[] required = {form.et_updata_ysze, form.et_updata_lrze, form.et_updata_shjlr, form.et_updata_zcze,
                form.et_updata_gdzcjz, form.et_updata_jzcze, form.et_updata_jsze, form.et_updata_yffy, form.et_updata_ckze,
                form.et_updata_hwsr, form.et_updata_nmygrs};
        for (EditText field : required) {
            field.setText("12.5");
        }
        next(form);
        assertEquals("有必填信息未填写", ShadowToast.getTextOfLatestToast());
        form.et_updata_nmhwgyrs.setText("3");
        next(form);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Pressing btn_sure in the confirmation dialog is what sends the report. The form finishes
        // only after the server has accepted it.
        confirm.findViewById(R.id.btn_sure).performClick();
        Backend.waitFor(form::isFinishing);
        assertEquals("上报成功", ShadowToast.getTextOfLatestToast());

        // Sending the report marks r1 as reported and sets its data_report_id to the new data
        // record, which is looked up through that link.
        JsonObject task = backend.record("dataReports", "r1");
        assertEquals("1", task.get("report_state").getAsString());
        JsonObject sent = backend.record("dataReportData", task.get("data_report_id").getAsString());
        assertEquals("HY-02", sent.get("zyywly1").getAsString());
        assertEquals("0.5", sent.get("zyszebl3").getAsString());
        assertEquals("39.5", sent.get("zyszebl2").getAsString());
        assertEquals("12.5", sent.get("bndysze").getAsString());
        // sndysze is never filled, and it arrives as "0.0".
        assertEquals("0.0", sent.get("sndysze").getAsString());
        assertEquals("3", sent.get("bndnmhwgy").getAsString());
        // The list hears of it (ChangeMessage) and reloads its first page.
        Backend.waitFor(() -> list.rv_list.getChildAt(0) != null && "已上报".equals(((TextView) list.rv_list.getChildAt(0)
                .findViewById(R.id.tv_shsb_state)).getText().toString()));
        // r1 stays first and now shows its reported state, while only the first page is reloaded,
        // so the count stays at 10.
        assertEquals(10, list.rv_list.getAdapter().getItemCount());
    }

    /** Shares of 33.4%, 33.3% and 33.3% make 100% and lead on to the second step. */
    @Test
    public void sharesWithOneDecimalAddUpToAHundred() {
        // Opening the form directly with the four extras a pending row sends skips the list.
        Intent form = new Intent(RuntimeEnvironment.getApplication(), UpDataDetailActivity.class)
                .putExtra("qy_id", "q1").putExtra("template_id", "t1").putExtra("hyfl", "HY-01").putExtra("isEdit", "0");
        final UpDataDetailActivity detail = Robolectric.buildActivity(UpDataDetailActivity.class, form).setup().get();
        Backend.waitFor(() -> detail.tv_updata_hyfl != null);
        detail.et_updata_zyszebl.setText("33.4");
        detail.et_updata_zyszebl2.setText("33.3");
        detail.et_updata_zyszebl3.setText("33.3");
        next(detail);
        assertEquals(View.VISIBLE, detail.ll_updata_scend.getVisibility());
        assertEquals(View.GONE, detail.ll_updata_first.getVisibility());
    }

    @Test
    public void theHistoryShowsAPastReportReadOnly() {
        // The history button on the pending list starts the history screen, which is built from
        // the intent it started.
        pendingReports().tv_right.performClick();
        final UpDataHistoryActivity history = Robolectric.buildActivity(UpDataHistoryActivity.class,
                started(UpDataHistoryActivity.class)).setup().get();
        // Only h1 is reported, so the history lists exactly one row.
        Backend.waitFor(() -> history.rv_list != null && history.rv_list.getAdapter().getItemCount() == 1);
        Backend.idle();
        history.rv_list.getChildAt(0).performClick();
        Intent past = started(UpDataDetailActivity.class);
        assertEquals("1", past.getStringExtra("isEdit"));

        final UpDataDetailActivity view = Robolectric.buildActivity(UpDataDetailActivity.class, past).setup().get();
        Backend.waitFor(() -> view.tv_updata_zyyw != null
                && "软件和信息技术服务业".equals(view.tv_updata_zyyw.getText().toString()));
        // With isEdit "1" the form changes its title, shows step three filled from d1 and hides
        // tv_right, so nothing can be saved.
        assertEquals("数据详情", view.tv_title.getText().toString());
        assertEquals("工业软件", view.et_updata_zycp.getText().toString());
        assertEquals("1200.0", view.et_updata_ysze.getText().toString());
        assertEquals(View.VISIBLE, view.ll_updata_three.getVisibility());
        assertEquals(View.GONE, view.tv_right.getVisibility());
        assertFalse(view.isFinishing());
    }

    @Test
    public void theServerRefusesAReportWhosePeriodHasEnded() {
        // Moving r1's end time into the past after the seeding leaves the already-open form
        // pointed at a task the server now refuses.
        backend.store().find("dataReports", "r1").addProperty("end_time", "2020-01-01");
        // r1 is no longer pending; its form, opened before the period ended, is refused.
        Intent form = new Intent(RuntimeEnvironment.getApplication(), UpDataDetailActivity.class)
                .putExtra("qy_id", "q1").putExtra("template_id", "t1").putExtra("hyfl", "HY-01").putExtra("isEdit", "0");
        final UpDataDetailActivity detail = Robolectric.buildActivity(UpDataDetailActivity.class, form).setup().get();
        Backend.waitFor(() -> detail.tv_updata_hyfl != null);
        // One share of 100 passes the sum check, and two calls to next reach step three.
        detail.et_updata_zyszebl.setText("100");
        next(detail);
        next(detail);
        detail.et_updata_zycp.setText("芯片");
        // All twelve required fields are filled, including the headcount, so only the server's
        // period check can stop the report.
        for (EditText field : new EditText[]{detail.et_updata_ysze, detail.et_updata_lrze, detail.et_updata_shjlr,
                detail.et_updata_zcze, detail.et_updata_gdzcjz, detail.et_updata_jzcze, detail.et_updata_jsze,
                detail.et_updata_yffy, detail.et_updata_ckze, detail.et_updata_hwsr, detail.et_updata_nmygrs,
                detail.et_updata_nmhwgyrs}) {
            field.setText("1");
        }
        detail.rl_updata_zyyw.performClick();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class) != null);
        ListView choices = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
        next(detail);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        Backend.waitFor(() -> "上报已截止".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
        // After the refusal the form stays open and r1 keeps report_state "0".
        assertEquals("0", backend.record("dataReports", "r1").get("report_state").getAsString());
    }
}
